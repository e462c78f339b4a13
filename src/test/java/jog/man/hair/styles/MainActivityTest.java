/*
 * Runs MainActivity against a local FeedServer and checks what its grid shows. Each test sets
 * Constant.Wallpaper_Url from the server's base address before building the activity, because
 * onCreate starts the request at once.
 */
package jog.man.hair.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import jog.man.hair.styles.httphelper.HttpHelper;
import jog.man.hair.styles.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private HttpServer server;
	private String feeds;

	@Before
	public void setUp() throws Exception 
	{
		// Port 0 lets the system pick a free port, which the base URL then reads back from the
		// bound address.
		server = FeedServer.start(0);
		feeds = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// Runs each task's background step on the calling thread, so execute returns with the
		// download done and only its posted result waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() 
	{
		server.stop(0);
	}

	private GridView launch() 
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Idling has delivered the result by now, so the latest dialog, expected to be the loading
		// one, must already be dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return activity.findViewById(R.id.grid);
	}

	@Test
	public void showsFeedNamesInOrder() 
	{
		Constant.Wallpaper_Url = feeds + "manhairstyle.xml";
		GridView grid = launch();
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("Undercut", grid.getAdapter().getItem(0));
		assertEquals("Quiff", grid.getAdapter().getItem(1));
		assertEquals("Crew Cut", grid.getAdapter().getItem(2));
	}

	@Test
	public void missingFeedLeavesGridEmpty() 
	{
		// The server answers 404 for a file missing from stubs/feeds, so the test expects the
		// callback to set an adapter with no rows rather than leave the grid without one.
		Constant.Wallpaper_Url = feeds + "none.xml";
		assertEquals(0, launch().getAdapter().getCount());
	}

	@Test
	public void laterHelperLeavesRunningFeedItsType() 
	{
		Constant.Wallpaper_Url = feeds + "none.xml";
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Constant.Wallpaper_Url = feeds + "manhairstyle.xml";
		new HttpHelper(Constant.CODE_WP, activity, "Loading").execute("");
		// Built but never executed: constructing a helper with another request code must not
		// change how the pending CODE_WP result is delivered.
		new HttpHelper(Constant.CODE_CLICK_GRID, activity, "Loading");
		// Idling delivers both pending results in posting order, the empty none.xml one first, so
		// the grid ends with the three manhairstyle.xml entries.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
	}
}
