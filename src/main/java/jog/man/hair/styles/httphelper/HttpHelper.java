/*
 * Runs one background request that posts an XML body to a server and turns the reply into a list
 * of wallpaper entries for MainActivity. The constructor fixes the request code, the activity and
 * the loading text. AsyncTask then calls onPreExecute on the UI thread to show the progress
 * dialog, doInBackground on a worker thread to fetch and parse, and onPostExecute back on the UI
 * thread to dismiss the dialog and hand results over. Each request code has its own URL and its
 * own result list, filled through getValueFromNode.
 */
package jog.man.hair.styles.httphelper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import jog.man.hair.styles.MainActivity;
import jog.man.hair.styles.utils.Constant;
import jog.man.hair.styles.utils.wallpaper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HttpHelper extends AsyncTask <String, Integer, Long>{
	
	private ProgressDialog dialog;
	private MainActivity activity_MainActivity;
	/**
	 * Set by the constructor; picks the branch this task takes in doInBackground and onPostExecute.
	 */
	public int requestNumber; 
	private WebAPIRequest webAPIRequest;
	private Document response_xml;
	
	String Register_massage;
	private String loadingMessage;
	wallpaper wp=new wallpaper();
	 /**
	  * One result list per request code; the matching branch of doInBackground replaces its list
	  * with a fresh one before filling it, and the other lists stay empty.
	  */
	 ArrayList<wallpaper> arr_wp_subtosubcat=new ArrayList<wallpaper>();
	 ArrayList<wallpaper> arr_wp_subcat=new ArrayList<wallpaper>();
	 ArrayList<wallpaper> arr_wp=new ArrayList<wallpaper>();
	 ArrayList<wallpaper> arr_clickgrid=new ArrayList<wallpaper>();
	

	/**
	 * Builds the dialog with the activity as its context and makes it non-cancelable, so the back
	 * key cannot close it while the request runs; msg is only stored until onPreExecute shows it.
	 */
	public HttpHelper(int request_num, MainActivity activity, String msg) {

		webAPIRequest = new WebAPIRequest();
		this.activity_MainActivity = activity;
		requestNumber=request_num;
		
        dialog = new ProgressDialog(activity_MainActivity);
        dialog.setCancelable(false);
		
		loadingMessage = msg;
	}
	
	@Override
	protected void onPreExecute() 
	{
		if(dialog != null )
		{
			dialog.setMessage(loadingMessage);
			dialog.show();
		}
	}
	
	// Call after onPreExecute method
	@Override
	protected Long doInBackground(String... value) {

		// value[0] is the request body, so execute must be given at least one string. CODE_WP and
		// CODE_CLICK_GRID post to fixed URLs, while both subcategory codes post to
		// Constant.Common_link as it stands when this runs; an unmatched code does nothing.
		if (requestNumber == Constant.CODE_WP) 
		{
			String request = value[0];
			response_xml = webAPIRequest.performPost(Constant.Wallpaper_Url, request);
			
			if (response_xml != null) 
			{
				
				// getElementsByTagName searches all descendants in document order, so only the
				// first list element is used, and every hdwallpaper under it, at any depth,
				// becomes one entry.
				NodeList root = response_xml.getElementsByTagName("list");
				Element childnode_root = (Element)root.item(0);

				arr_wp=new ArrayList<wallpaper>();
				
				NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");

				for(int i = 0;i < nodelist_hdwallpaper.getLength();i++)
				{
					wallpaper mainwp=new wallpaper();

					Element ch_node1 = (Element)nodelist_hdwallpaper.item(i);
					try
					{


						mainwp.check = getValueFromNode(ch_node1,"check");
						mainwp.id = getValueFromNode(ch_node1,"id");
						mainwp.link= getValueFromNode(ch_node1,"link");
						mainwp.name = getValueFromNode(ch_node1,"name");
						mainwp.images = getValueFromNode(ch_node1,"images");
						// Only this branch reads applink; the other branches leave it at the
						// wallpaper default.
						mainwp.applink= getValueFromNode(ch_node1,"applink");

						arr_wp.add(mainwp);

					} catch (Exception e) 
					{
						e.printStackTrace();
						continue;
					}

				}
			}
		}
		else if (requestNumber == Constant.CODE_CLICK_GRID) 
		{
			String request = value[0];
			response_xml = webAPIRequest.performPost(Constant
					.Bollywood_Url, request);
			
			if (response_xml != null) 
			{
				
				NodeList root = response_xml.getElementsByTagName("list");
				Element childnode_root = (Element)root.item(0);

				arr_clickgrid=new ArrayList<wallpaper>();
				
				NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");

				for(int i = 0;i < nodelist_hdwallpaper.getLength();i++)
				{
					wallpaper clickgrid=new wallpaper();

					Element ch_node1 = (Element)nodelist_hdwallpaper.item(i);
					try
					{

						clickgrid.check = getValueFromNode(ch_node1,"check");
						clickgrid.id = getValueFromNode(ch_node1,"id");
						clickgrid.link= getValueFromNode(ch_node1,"link");
						clickgrid.name = getValueFromNode(ch_node1,"name");
						clickgrid.images = getValueFromNode(ch_node1,"images");

						arr_clickgrid.add(clickgrid);

					} catch (Exception e) 
					{
						e.printStackTrace();
						continue;
					}

				}
			}
		}

		else if (requestNumber == Constant.CODE_CLICK_SUBCAT) 
		{
			
			String request = value[0];
			response_xml = webAPIRequest.performPost(Constant.Common_link, request);
			
			if (response_xml != null) 
			{
				
				NodeList root = response_xml.getElementsByTagName("list");
				Element childnode_root = (Element)root.item(0);

				arr_wp_subcat=new ArrayList<wallpaper>();
				
				NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");

				for(int i = 0;i < nodelist_hdwallpaper.getLength();i++)
				{
					wallpaper subcat=new wallpaper();

					Element ch_node1 = (Element)nodelist_hdwallpaper.item(i);
					try
					{

						subcat.check = getValueFromNode(ch_node1,"check");
						subcat.id = getValueFromNode(ch_node1,"id");
						subcat.link= getValueFromNode(ch_node1,"link");
						subcat.name = getValueFromNode(ch_node1,"name");
						subcat.images = getValueFromNode(ch_node1,"images");

						arr_wp_subcat.add(subcat);

					} catch (Exception e) 
					{
						e.printStackTrace();
						continue;
					}

				}
			}
		}
		else if (requestNumber == Constant.CODE_CLICK_SUBTOSUBCAT) 
		{
			
			String request = value[0];
			response_xml = webAPIRequest.performPost(Constant.Common_link, request);
			
			if (response_xml != null) 
			{
				
				NodeList root = response_xml.getElementsByTagName("list");
				Element childnode_root = (Element)root.item(0);

				arr_wp_subtosubcat=new ArrayList<wallpaper>();
				
				NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");

				for(int i = 0;i < nodelist_hdwallpaper.getLength();i++)
				{
					wallpaper sub2cat=new wallpaper();

					Element ch_node1 = (Element)nodelist_hdwallpaper.item(i);
					try
					{
						sub2cat.check = getValueFromNode(ch_node1,"check");
						sub2cat.id = getValueFromNode(ch_node1,"id");
						sub2cat.link=getValueFromNode(ch_node1,"link");
						sub2cat.name=getValueFromNode(ch_node1,"name");
						sub2cat.images = getValueFromNode(ch_node1,"images");

						arr_wp_subtosubcat.add(sub2cat);

					} catch (Exception e) 
					{
						e.printStackTrace();
						continue;
					}

				}
			}
		}
		// onPostExecute ignores this Long; results travel through the list fields instead.
		return null;
	}
	// Call After doInBackground method
	@Override
	protected void   onPostExecute(Long result) {
		if (dialog != null)
		dialog.dismiss();
		
		// Only the CODE_WP list is handed to the activity here, together with the request code.
		if (requestNumber == Constant.CODE_WP) 
		{
			this.activity_MainActivity.setBackApiResponse(requestNumber,arr_wp);
		}
	}

	/**
	 * Joins the values of all child nodes of the first tagName descendant, so <name>Fade</name>
	 * gives "Fade". Any exception, such as an absent tag, is swallowed, and the text gathered so
	 * far is returned, which is "" when nothing was read.
	 */
	String  getValueFromNode(Element childNode,String tagName){
		String strValue = "";
		try{
			Element node = (Element)childNode.getElementsByTagName(tagName).item(0);
			
			for(int i = 0; i < node.getChildNodes().getLength();i++){
				strValue = strValue.concat(node.getChildNodes().item(i).getNodeValue());
			}	
			return strValue;
		}catch(Exception e){
		}
		
		return strValue;
	}
	
	/**
	 * Returns 0 for null or empty input; any other text goes to Integer.parseInt, which throws
	 * NumberFormatException on text such as "12a".
	 */
	int parseIntValue(String strValue){
		int value = 0;
		if(strValue != null && strValue.length() > 0 ){
			value = Integer.parseInt(strValue);
		}
		return value;
	}
	
	/**
	 * Same rule as parseIntValue: "" gives 0, "2.5" gives 2.5f.
	 */
	float parseFloatValue(String strValue){
		float value = 0;
		if(strValue != null && strValue.length() > 0 ){
			value = Float.parseFloat(strValue);
		}
		return value;
	}
	
	/**
	 * Same rule again: "" gives 0.0, "2.5" gives 2.5.
	 */
	double parseDoubleValue(String strValue){
		double value = 0;
		if(strValue != null && strValue.length() > 0 ){
			value = Double.parseDouble(strValue);
		}
		return value;
	}
	
		

}
