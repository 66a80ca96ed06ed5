/*
 * Lists the audio albums known to the media store in a RecyclerView. onCreate prepares the split
 * animation, adds a banner ad when a network is active, binds the list, queries the id and name of
 * every album and hands that cursor to FolderRecyclerAdapter. The cursor is kept in a field
 * because the adapter reads it while the screen lives, and onDestroy closes it. onStop cancels the
 * split animation.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.ttsringtonemaker.adapter.FolderRecyclerAdapter;
import com.example.ttsringtonemaker.utils.ActivitySplitAnimationUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * This is <b>FolderActivity</b> class
 */
public class FolderActivity extends AppCompatActivity {

    @InjectView(R.id.foldersRecyclerView)
    RecyclerView foldersRecyclerView;

    AdView adView;
    Handler bannerHandler;
    FrameLayout adBar;
    /**
     * The album cursor that the list reads; closed when the screen is destroyed.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Animation preparation comes before super.onCreate, and animate runs only after the views
        // are bound.
        ActivitySplitAnimationUtil.prepareAnimation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        adBar = findViewById(R.id.adBar);
        // adBar is found with findViewById, so the banner can be set up before ButterKnife binds
        // the list.
        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        ButterKnife.inject(this);

        ActivitySplitAnimationUtil.animate(this, 1000);

        // Only the album _ID and ALBUM columns are read; null selection and sort order give every
        // album in the provider's default order.
        String[] projection = {MediaStore.Audio.Albums._ID, MediaStore.Audio.AlbumColumns.ALBUM};
        cursor = getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, null, null, null);

        // setHasFixedSize tells the list that its own size does not depend on the adapter's
        // contents, so it can skip re-measuring on changes.
        foldersRecyclerView.setHasFixedSize(true);
        foldersRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        FolderRecyclerAdapter recyclerAdapter = new FolderRecyclerAdapter(cursor);
        foldersRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closed here rather than in onStop because the adapter keeps using the cursor while the
        // activity is merely stopped.
        cursor.close();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        ActivitySplitAnimationUtil.cancel();
        super.onStop();
    }

    private void LoadBannerAd(FrameLayout frame) {

        bannerHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // A message whose what is 121, sent through the banner listener, reveals adBar;
                // returning false lets the Handler's own handleMessage run as well.
                if (msg.what == 121) {
                    adBar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        adView = new AdView(this);

        adView.setAdUnitId(getResources().getString(R.string.admob_banner));

        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new BannerAdListner(this, bannerHandler));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

        frame.addView(adView, params);

        adView.loadAd(new AdRequest.Builder().build());

        System.out.println("admob called");
        Log.e("error", "admob called");

    }

    /**
     * Check Internet Connection is Active or Not
     *
     * @return true if Active and false if Not
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first, then the network must be both available and connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }
}
