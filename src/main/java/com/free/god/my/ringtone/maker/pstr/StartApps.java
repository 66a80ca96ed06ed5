/*
 * Full-screen start screen with a start button, a privacy policy link and a grid of app thumbnails
 * that open store pages. onCreate fills the static data list, which MoreAppAdapter also reads by
 * position, then sizes the grid to two rows. The start button opens Splash and closes this screen.
 * A grid tap opens the entry's link only when isonline holds, and otherwise shows a No Internet
 * toast.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity {

	/**
	 * Static so MoreAppAdapter.getView can read images from it; it is reassigned each time
	 * fill_with_data runs.
	 */
	public static List<Data> data;
	GridView grid;
	MoreAppAdapter adapter;
	ImageView iv_pp,iv_start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature and fullscreen flag are set before super.onCreate and
		// setContentView, since window features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startapp);
		iv_start = findViewById(R.id.iv_start);
		iv_pp = findViewById(R.id.iv_pp);
		iv_start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Splash.class);
				startActivity(i);
				// finish takes this screen off the back stack, so going back from Splash does not
				// return here.
				finish();
			}
		});
		iv_pp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the privacy policy page in whatever app handles ACTION_VIEW for that web
				// address.
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://privacy.example/privacy-policy/"));

				startActivity(browserIntent);

			}
		});
		


		
		
		// Must be filled before the grid draws, because the adapter's getView reads StartApps.data
		// and not its own list.
		data = fill_with_data();
		grid = findViewById(R.id.startappgrid);
		adapter = new MoreAppAdapter( StartApps.this, data);
		grid.setAdapter(adapter);
		// Columns are half the entries rounded up, giving two rows: 21 entries give ceil(10.5) =
		// 11 columns, laid out as rows of 11 and 10.
		int cols = (int) Math.ceil(data.size() / 2.0);
		grid.setNumColumns(cols);
	
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)

			{
				// The connectivity check runs at tap time, not at startup.
				if (isonline()) {
					Intent in = new Intent(Intent.ACTION_VIEW);
					// The tapped position indexes the same static list, and the entry's getTxt
					// value is parsed as the URI to view.
					in.setData(Uri.parse(data.get(position).getTxt()));
					startActivity(in);
				} else {

					Toast.makeText(StartApps.this, "No Internet",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		

	}

	public List<Data> fill_with_data() {

		// Assigns the static field directly as well as returning it, so the caller's assignment
		// stores the same list.
		data = new ArrayList<Data>();
		// Each entry pairs a thumbnail drawable with a store page address; their order sets grid
		// position, from app1 to app21.
		data.add(new Data(R.drawable.app1,
				"https://play.google.com/store/apps/details?id=com.eac.myvideo.toaudio.converter"));
		data.add(new Data(R.drawable.app2,
				"https://play.google.com/store/apps/details?id=com.eac.photo.contacts.listmaker"));
		data.add(new Data(R.drawable.app3,
				"https://play.google.com/store/apps/details?id=com.eac.love.icaller.screen"));
		data.add(new Data(R.drawable.app4,
				"https://play.google.com/store/apps/details?id=com.eac.birth.photo.frame"));
		data.add(new Data(R.drawable.app5,
				"https://play.google.com/store/apps/details?id=com.eac.garden.photo.frame"));
		data.add(new Data(R.drawable.app6,
				"https://play.google.com/store/apps/details?id=com.eac.caller.name.announcer"));
		data.add(new Data(R.drawable.app7,
				"https://play.google.com/store/apps/details?id=com.eac.god.lockdoor.screen"));
		data.add(new Data(R.drawable.app8,
				"https://play.google.com/store/apps/details?id=com.eac.allgod.live.wallpaper"));
		data.add(new Data(R.drawable.app9,
				"https://play.google.com/store/apps/details?id=com.eac.myname.ringtone.maker"));
		data.add(new Data(R.drawable.app10,
				"https://play.google.com/store/apps/details?id=com.sportgame.basketballsreenlock"));
		data.add(new Data(R.drawable.app11,
				"https://play.google.com/store/apps/details?id=com.eac.book.photo.frame"));
		data.add(new Data(R.drawable.app12,
				"https://play.google.com/store/apps/details?id=com.eac.mynumber.tracker.loactor"));
		data.add(new Data(R.drawable.app13,
				"https://play.google.com/store/apps/details?id=com.cricketmatch.lockscreen"));
		data.add(new Data(R.drawable.app14,
				"https://play.google.com/store/apps/details?id=com.eac.myvideo.cutter.trimmer"));
		data.add(new Data(R.drawable.app15,
				"https://play.google.com/store/apps/details?id=com.lover.couple.photo.suits"));
		data.add(new Data(R.drawable.app16,
				"https://play.google.com/store/apps/details?id=com.fast.mp3ringtone.cutters"));
		data.add(new Data(R.drawable.app17,
				"https://play.google.com/store/apps/details?id=com.eac.hd.movie.player"));
		data.add(new Data(R.drawable.app18,
				"https://play.google.com/store/apps/details?id=com.eac.myphoto.tovideo.converter"));
		data.add(new Data(R.drawable.app19,
				"https://play.google.com/store/apps/details?id=com.footballgame.lockscreen"));
		data.add(new Data(R.drawable.app20,
				"https://play.google.com/store/apps/details?id=com.eacawesome.photosketch"));
		data.add(new Data(R.drawable.app21,
				"https://play.google.com/store/apps/details?id=com.eac.waterfall.photo.frame"));

		return data;
	}

	private boolean isonline() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and is both available and connected; with no
		// active network the first clause already yields false.
		return !(conMgr.getActiveNetworkInfo() == null || !conMgr
				.getActiveNetworkInfo().isAvailable())
				&& (conMgr.getActiveNetworkInfo() != null && conMgr
				.getActiveNetworkInfo().isConnected());

	}


}
