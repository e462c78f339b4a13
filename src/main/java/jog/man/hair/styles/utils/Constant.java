/*
 * Holds shared request codes, server URLs and an XML request template as public static fields.
 */
package jog.man.hair.styles.utils;

public class Constant {

	/**
	 * HttpHelper compares its requestNumber against these codes to choose a URL and a result list.
	 */
	public static int CODE_WP = 100;
	public static int CODE_CLICK_GRID = 200;
	public static int CODE_CLICK_SUBCAT = 300;
	public static int CODE_CLICK_SUBTOSUBCAT = 400;
	
	/**
	 * These are not final, so any code can reassign them; HttpHelper reads Common_link when a
	 * subcategory request runs.
	 */
	public static String Common_link = "";
	public static String Common_Tital="";
	public static String Common_view_link="";
	
	public static String Wallpaper_Url = "https://files.example/s/manhairstyle.xml";
	public static String Bollywood_Url = "https://files.example/s/bollywood.xml";
	
	public static String Actors_Url= "https://files.example/s/Actors.xml";
	public static String Amitabh_Url = "https://files.example/s/Amitabh_Bachhan.xml";
	public static String Ranbir_Url = "https://files.example/s/Ranbir_Kapoor.xml";
	public static String Salman_Url = "https://files.example/s/Salman_Khan.xml";
	public static String Shahid_Url = "https://files.example/s/Shahid_Kapoor.xml";
	public static String Shahrukh_Url = "https://files.example/s/Shahrukh_Khan.xml";

	// Common
	
    public static int REQUIRED_IMG_SIZE = 160;
	/**
	 * A format template with seven %s slots, filled in order: check, id, link, name, images,
	 * applink, applink1.
	 */
	public static String WL_xml_req = "<hdwallpaper>" + 
			"<check>%s</check>"+
			"<id>%s</id>"+
			"<link>%s</link>"+
			"<name>%s</name>"+
			"<images>%s</images>"+
			"<applink>%s</applink>"+
			"<applink1>%s</applink1>"+
			"</hdwallpaper>";

}
