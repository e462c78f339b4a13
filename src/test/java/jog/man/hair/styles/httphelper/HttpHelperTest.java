/*
 * Drives each HttpHelper request code against a local FeedServer and checks the list field that
 * code fills, plus the XML text helper getValueFromNode. Requests run inline and their results are
 * delivered by idling the main looper, so each helper has finished when run returns.
 */
package jog.man.hair.styles.httphelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import jog.man.hair.styles.MainActivity;
import jog.man.hair.styles.utils.Constant;
import jog.man.hair.styles.utils.wallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.w3c.dom.Element;

import server.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	private HttpServer server;
	private String feeds;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception 
	{
		server = FeedServer.start(0);
		feeds = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		Constant.Wallpaper_Url = feeds + "manhairstyle.xml";
		Constant.Bollywood_Url = feeds + "bollywood.xml";
		// These URLs are static and shared by every test, so each is reset here; Common_link
		// starts empty so only tests that set it get a subcategory feed.
		Constant.Common_link = "";
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Building the activity already runs its own CODE_WP request against the Wallpaper_Url set
		// above.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() 
	{
		server.stop(0);
	}

	private HttpHelper run(int code) 
	{
		HttpHelper helper = new HttpHelper(code, activity, "Loading");
		helper.execute("");
		shadowOf(Looper.getMainLooper()).idle();
		return helper;
	}

	private static void assertNames(ArrayList<wallpaper> list, String... names) 
	{
		assertEquals(names.length, list.size());
		for (int i = 0; i < names.length; i++)
		{
			assertEquals(names[i], list.get(i).name);
		}
	}

	@Test
	public void clickGridFillsCategories() 
	{
		ArrayList<wallpaper> list = run(Constant.CODE_CLICK_GRID).arr_clickgrid;
		assertNames(list, "Actors", "Cricketers");
		// The link is expected exactly as written in the feed, not joined to the server's address,
		// and applink is expected to be an empty string.
		assertEquals("Actors.xml", list.get(0).link);
		assertEquals("", list.get(0).applink);
	}

	@Test
	public void subcategoryReadsCommonLink() 
	{
		// Subcategory requests take their URL from Common_link rather than a fixed Constant URL,
		// so the test sets the full address first.
		Constant.Common_link = feeds + "Actors.xml";
		assertNames(run(Constant.CODE_CLICK_SUBCAT).arr_wp_subcat, "Amitabh Bachhan", "Salman Khan");
	}

	@Test
	public void subToSubcategoryReadsCommonLink() 
	{
		Constant.Common_link = feeds + "Amitabh_Bachhan.xml";
		assertNames(run(Constant.CODE_CLICK_SUBTOSUBCAT).arr_wp_subtosubcat, "Beard Look", "Grey Side Part");
	}

	@Test
	public void emptyCommonLinkLeavesListEmpty() 
	{
		// With Common_link still empty the request has no URL to reach, and the list is expected
		// to come back empty rather than null.
		assertNames(run(Constant.CODE_CLICK_SUBCAT).arr_wp_subcat);
	}

	@Test
	public void getValueFromNodeJoinsTextAndMissingTagIsEmpty() throws Exception 
	{
		String xml = "<hdwallpaper><name>Side <![CDATA[& Part]]></name></hdwallpaper>";
		Element item = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		HttpHelper helper = new HttpHelper(Constant.CODE_WP, activity, "Loading");
		// The text node and the CDATA section are joined into one value, and a tag the element
		// lacks gives an empty string, not null.
		assertEquals("Side & Part", helper.getValueFromNode(item, "name"));
		assertEquals("", helper.getValueFromNode(item, "id"));
	}
}
