/*
 * Starts the hairstyle feed request as soon as the activity is created. When HttpHelper calls back
 * with the parsed entries, it shows their names in the grid, one row each in feed order.
 */
package jog.man.hair.styles;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import jog.man.hair.styles.httphelper.HttpHelper;
import jog.man.hair.styles.utils.Constant;
import jog.man.hair.styles.utils.wallpaper;

/**
 * The app's start: loads the hairstyle feed and shows each entry's name in the grid.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The feed is a static file, so the posted request is empty.
		new HttpHelper(Constant.CODE_WP, this, getString(R.string.loading)).execute("");
	}

	// Called by HttpHelper with the parsed CODE_WP list.
	public void setBackApiResponse(int requestNumber, ArrayList<wallpaper> list) 
	{
		// requestNumber is never checked, so every callback replaces the grid's whole adapter; an
		// empty list leaves an adapter with no rows.
		ArrayList<String> names = new ArrayList<String>();
		for (wallpaper wp : list)
		{
			names.add(wp.name);
		}
		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
