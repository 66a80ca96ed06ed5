/*
 * Lists the audio tracks of one album, whose id arrives as the album_id string extra. onCreate
 * binds the list, adds a banner ad when a network is active, reads the extra, queries the media
 * store for that album's tracks sorted by title and hands the cursor to
 * FoldersAudioRecyclerAdapter. The cursor lives in a field so onDestroy can close it. Unlike the
 * album screen it extends plain Activity and runs no split animation.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.ttsringtonemaker.adapter.FoldersAudioRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * This is <b>FoldersAudioActivity</b> class
 */
public class FoldersAudioActivity extends Activity {

    @InjectView(R.id.foldersAudioRecyclerView)
    RecyclerView foldersAudioRecyclerView;

    /**
     * Album id kept as a string, the form the selection argument needs; stays null when the intent
     * has no album_id extra.
     */
    String album_id = null;

    AdView adView;
    Handler bannerHandler;
    FrameLayout adBar;
    /**
     * The track cursor that the list reads; closed when the screen is destroyed.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders_audio);
        ButterKnife.inject(this);

        adBar = findViewById(R.id.adBar);
        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        Intent intent = getIntent();
        if (intent.hasExtra("album_id")) {
            Bundle bundle = intent.getExtras();
            // getString returns the value only when the sender stored it as a String.
            album_id = bundle.getString("album_id");
        }

        // DATA, _ID, TITLE, DISPLAY_NAME and MIME_TYPE are the columns the adapter can read from
        // each row.
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE};
        // The ? is bound to album_id through selectionArgs, so the id is never pasted into the
        // query text; e.g. album_id "7" matches rows whose ALBUM_ID is 7.
        String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
        String[] selectionArgs = {album_id};
        String sortOrder = MediaStore.Audio.Media.TITLE;

        cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);

        foldersAudioRecyclerView.setHasFixedSize(true);
        foldersAudioRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        FoldersAudioRecyclerAdapter recyclerAdapter = new FoldersAudioRecyclerAdapter(cursor);
        foldersAudioRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closing here ties the cursor's life to the screen; the adapter must not read it
        // afterwards.
        cursor.close();
        super.onDestroy();
    }


    private void LoadBannerAd(FrameLayout frame) {

        bannerHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // A message whose what is 121, sent through the banner listener, reveals adBar;
                // returning false lets the Handler's own handleMessage run too.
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
