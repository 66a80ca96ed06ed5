/*
 * Lists the files in the My Name Ringtone folder on external storage in a vertical RecyclerView,
 * with a banner ad when online and a full-screen ad when FullScreenAd.pending is set. onCreate
 * binds the views and starts the ads, then fills myRingToneList in initializeData before giving
 * that list to the adapter. When the folder cannot be listed or holds no plain files, an error
 * dialog appears whose OK button closes the activity.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.ttsringtonemaker.adapter.MyRingToneRecyclerAdapter;
import com.example.ttsringtonemaker.utils.ActivitySplitAnimationUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class MyRingtoneActivity extends AppCompatActivity {

    @InjectView(R.id.myRingtoneRecyclerView)
    RecyclerView myRingtoneRecyclerView;
    /**
     * Holds the absolute paths of the listed files; the adapter is given this same list object.
     */
    private ArrayList<String> myRingToneList = new ArrayList<>();
    AdView adView;
    FrameLayout adBar;
    Handler bannerHandler;
    /**
     * Created only when loadFullScreenAd runs; otherwise it stays null.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplitAnimationUtil.prepareAnimation(this);
        setContentView(R.layout.activity_my_ringtone);
        ButterKnife.inject(this);
        adBar = findViewById(R.id.adBar);

        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }
        // The flag is cleared before loading, so the full-screen ad loads once until something
        // sets FullScreenAd.pending again.
        if (FullScreenAd.pending) {
            FullScreenAd.pending = false;
            loadFullScreenAd();
        }

        ActivitySplitAnimationUtil.animate(this, 1000);
        myRingtoneRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        myRingtoneRecyclerView.setLayoutManager(mLayoutManager);
        // Runs before the adapter is built; even after the empty dialog is shown, the adapter is
        // still created with the empty list behind it.
        initializeData();
        MyRingToneRecyclerAdapter recyclerAdapter = new MyRingToneRecyclerAdapter(myRingToneList);
        myRingtoneRecyclerView.setAdapter(recyclerAdapter);
    }
    private void initializeData(){
        // Cleared first so a repeat call rebuilds the list instead of appending to it.
        myRingToneList.clear();
        try {
            String path = Environment.getExternalStorageDirectory().toString()+"/My Name Ringtone";
            File myRingTonePath = new File(path);
            File[] listFile = myRingTonePath.listFiles();
            // A missing folder (null listing) and an empty one both end up in the dialog below
            if (listFile.length == 0) {
                throw new NullPointerException();
            }
            for (int x = 0; x < listFile.length; x++) {
                // Subfolders are skipped.
                if (!listFile[x].isDirectory()) {
                    myRingToneList.add(listFile[x].getAbsolutePath());
                }
            }
            // A folder holding only subfolders takes the same dialog path.
            if (myRingToneList.isEmpty()) {
                throw new NullPointerException();
            }
        }catch (NullPointerException ex) {
            SweetAlertDialog pDialog = new SweetAlertDialog(MyRingtoneActivity.this,SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("Oops...");
            pDialog.setConfirmText("OK");
            pDialog.setContentText("MyRingtone is Empty!");
            // The dialog cannot be dismissed with back or an outside touch, so OK and its finish()
            // call is the way out.
            pDialog.setCancelable(false);
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    finish();
                }
            });
            pDialog.show();

        }
    }
    @Override
    protected void onStop() {
        ActivitySplitAnimationUtil.cancel();
        super.onStop();
    }
    private void LoadBannerAd(FrameLayout frame) {
        // Created on the main thread in onCreate, so its callback runs there and can change adBar.
        bannerHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Only what == 121 reveals the ad bar; returning false also lets the Handler's own
                // handleMessage see the message.
                if (msg.what == 121) {

                    adBar.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        // The listener gets bannerHandler, the only path in this class that makes adBar visible.
        adView.setAdListener(new BannerAdListner(this, bannerHandler));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frame.addView(adView, lp);
        // Loading starts once the view is attached to the frame and has its listener.
        adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
        Log.e("error", "admob called");
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and is both available and connected; a null
        // active network yields false at the first clause.
        return !(connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable()) && (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());

    }
    private void loadFullScreenAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached right after loadAd; this subclass passes the activity to
        // FullAdListener and adds showing on load.
        interstitialAd.setAdListener(new FullAdListener(this){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad as soon as it loads, checking isLoaded first so show is never
                // called on an unloaded ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load only runs FullAdListener's own handling; nothing is retried here.
                super.onAdFailedToLoad(errorCode);
            }
        });

    }
}
