/*
 * Shows a vertical list of language and voice entries, each with a label, a code string and a flag
 * image, and adds a banner ad when the device is online. onCreate sets the layout and binds the
 * recycler view through ButterKnife. It attaches the banner only if isNetworkAvailable holds, then
 * builds the list in initializeData and hands it to the adapter. The banner handler, which is
 * passed only to the banner's ad listener, reveals the ad bar when a message with what 121 reaches
 * it. onStop cancels the split animation.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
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

import com.example.ttsringtonemaker.adapter.LanguageData;
import com.example.ttsringtonemaker.adapter.LanguageRecyclerAdapter;
import com.example.ttsringtonemaker.utils.ActivitySplitAnimationUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectActivity extends AppCompatActivity {

    /**
     * Filled by the generated injector during ButterKnife.inject, so it is null until that call.
     */
    @InjectView(R.id.languageRecyclerView)
    RecyclerView languageRecyclerView;
    /**
     * Built by initializeData and passed straight to the adapter; it is null before onCreate
     * reaches that step.
     */
    private List<LanguageData> languages;
    /**
     * Created only when the network check passes, so adView and bannerHandler stay null after an
     * offline start.
     */
    AdView adView;
    /**
     * Container the banner is added to; in this class it becomes VISIBLE only through the banner
     * handler.
     */
    FrameLayout adBar;
    Handler bannerHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The split animation is prepared before the layout is set, and started only once the
        // views exist and are injected.
        ActivitySplitAnimationUtil.prepareAnimation(this);
        setContentView(R.layout.activity_language_select);
        // Injection needs the content view set first, because the injector looks up
        // languageRecyclerView by id among this activity's views.
        ButterKnife.inject(this);

        ActivitySplitAnimationUtil.animate(this, 1000);

        adBar = findViewById(R.id.adBar);

        // When offline, no banner view is added at all and adBar keeps whatever visibility the
        // layout gives it.
        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // remeasuring its own bounds.
        languageRecyclerView.setHasFixedSize(true);
        // LinearLayoutManager lays items out as a vertical list by default.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        languageRecyclerView.setLayoutManager(mLayoutManager);
        // Must run before the adapter is built, since the adapter takes the languages reference
        // and that reference is null until this call.
        initializeData();
        LanguageRecyclerAdapter recyclerAdapter = new LanguageRecyclerAdapter(languages);
        languageRecyclerView.setAdapter(recyclerAdapter);
    }
    private void initializeData(){

        // A new list is made on each call, so calling this again replaces the entries instead of
        // duplicating them; the order added here is the order handed to the adapter.
        languages = new ArrayList<>();
        // Each entry holds a display label, a lowercase code string and a flag drawable; several
        // entries share a drawable, such as the two US English voices.
        languages.add(new LanguageData("US English Female ", "usenglishfemale", R.drawable.us));
        languages.add(new LanguageData("US English Male", "usenglishmale", R.drawable.us));
        languages.add(new LanguageData("UK English Female","ukenglishfemale", R.drawable.uk));
        languages.add(new LanguageData("UK English Male", "ukenglishmale", R.drawable.uk));
        languages.add(new LanguageData("Australian English Female", "auenglishfemale", R.drawable.australian_english));
        languages.add(new LanguageData("US Spanish Female", "usspanishfemale", R.drawable.us_spanish));
        languages.add(new LanguageData("US Spanish Male", "usspanishmale", R.drawable.us_spanish));
        languages.add(new LanguageData("Chinese Female", "chchinesefemale", R.drawable.chinese));
        languages.add(new LanguageData("Hong Kong Cantonese Female","hkchinesefemale", R.drawable.hongkong));
        languages.add(new LanguageData("Japanese Female", "jpjapanesefemale",  R.drawable.japanese));
        languages.add(new LanguageData("Korean Female", "krkoreanfemale",  R.drawable.korean));
        languages.add(new LanguageData("Canadian English Female", "caenglishfemale",  R.drawable.canadian_english));
        languages.add(new LanguageData("Hungarian Female", "huhungarianfemale", R.drawable.hungarian));
        languages.add(new LanguageData("Brazilian Portuguese Female","brportuguesefemale", R.drawable.brazilian_portugese));
        languages.add(new LanguageData("European Portuguese Female", "eurportuguesefemale", R.drawable.european_portuguese));
        languages.add(new LanguageData("European Portuguese Male", "eurportuguesemale", R.drawable.european_portuguese));
        languages.add(new LanguageData("European Spanish Female","eurspanishfemale", R.drawable.european_spanish));
        languages.add(new LanguageData("European Spanish Male", "eurspanishmale", R.drawable.european_spanish));
        languages.add(new LanguageData("European Catalan Female", "eurcatalanfemale", R.drawable.european_catalan));
        languages.add(new LanguageData("European Czech Female", "eurczechfemale",  R.drawable.european_czech));
        languages.add(new LanguageData("European Danish Female", "eurdanishfemale",  R.drawable.european_danish));
        languages.add(new LanguageData("European Finnish Female","eurfinnishfemale", R.drawable.european_finnish));
        languages.add(new LanguageData("European French Female", "eurfrenchfemale", R.drawable.european_french));
        languages.add(new LanguageData("European French Male", "eurfrenchmale", R.drawable.european_french));
        languages.add(new LanguageData("European Norwegian Female","eurnorwegianfemale",  R.drawable.european_norwegian));
        languages.add(new LanguageData("European Dutch Female", "eurdutchfemale", R.drawable.european_dutch));
        languages.add(new LanguageData("European Polish Female", "eurpolishfemale", R.drawable.european_polish));
        languages.add(new LanguageData("European Italian Female", "euritalianfemale", R.drawable.european_italian));
        languages.add(new LanguageData("European Italian Male","euritalianmale",  R.drawable.european_italian));
        languages.add(new LanguageData("European Turkish Female", "eurturkishfemale", R.drawable.european_turkish));
        languages.add(new LanguageData("European Turkish Male", "eurturkishmale", R.drawable.european_turkish));
        languages.add(new LanguageData("European German Female", "eurgermanfemale",  R.drawable.european_german));
        languages.add(new LanguageData("European German Male", "eurgermanmale", R.drawable.european_german));
        languages.add(new LanguageData("Russian Female", "rurussianfemale",  R.drawable.russian));
        languages.add(new LanguageData("Russian Male", "rurussianmale",  R.drawable.russian));
        languages.add(new LanguageData("Swedish Female", "swswedishfemale", R.drawable.swedish));
        languages.add(new LanguageData("Canadian French Female", "cafrenchfemale", R.drawable.canadian_french));
        languages.add(new LanguageData("Canadian French Male", "cafrenchmale", R.drawable.canadian_french));
    }
    @Override
    protected void onStop() {
        // Cancels the split animation before the activity's own stop handling runs.
        ActivitySplitAnimationUtil.cancel();
        super.onStop();
    }
    private void LoadBannerAd(FrameLayout frame) {
        // A Handler built without a Looper uses the current thread's, here the main thread from
        // onCreate, so the callback may touch adBar.
        bannerHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Only what == 121 shows the ad bar; any other message is ignored here.
                if (msg.what == 121) {

                    adBar.setVisibility(View.VISIBLE);

                }

                // Returning false lets the Handler's own handleMessage see the message as well.
                return false;
            }
        });

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));

        // SMART_BANNER sizes the ad to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);

        // The listener receives bannerHandler, the only place in this class where adBar is made
        // visible.
        adView.setAdListener(new BannerAdListner(this, bannerHandler));

        // The ad wraps its own size and is centred horizontally in the frame.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

        frame.addView(adView, lp);

        // Loading starts after the view is attached and its listener set, so the listener sees the
        // result of this request.
        adView.loadAd(new AdRequest.Builder().build());

        System.out.println("admob called");
        Log.e("error", "admob called");

    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports both available and connected; with
        // no active network the first clause already yields false and connection is never checked.
        return !(connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable()) && (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());

    }
}
