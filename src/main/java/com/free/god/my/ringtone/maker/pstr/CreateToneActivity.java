/*
 * Lets the user type text, hear it spoken through the iSpeech SpeechSynthesis engine and save the
 * spoken audio as an mp3 in the My Name Ringtone folder on external storage. onCreate binds the
 * views, shows a banner when online, wires both buttons to onClick and sets up the engine's stream
 * and voice. Saving runs in steps: onClick opens a file name dialog, CustomClickListener checks
 * the name and stores it in saveFileName, and DownloadRingTask downloads the audio off the UI
 * thread, writes the file and turns its progress dialog, kept in pDialog, into the outcome. An
 * interstitial ad starts loading on each save request.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.ttsringtonemaker.utils.ActivitySplitAnimationUtil;
import com.example.ttsringtonemaker.utils.PreferenceHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ispeech.SpeechSynthesis;
import org.ispeech.SpeechSynthesisEvent;
import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class CreateToneActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "My Name Ringtone";

    @InjectView(R.id.playBTN)
    ImageView playBTN;

    @InjectView(R.id.saveBTN)
    ImageView saveBTN;

    @InjectView(R.id.ringtext)
    EditText ttsText;

    SpeechSynthesis synthesis;

    /**
     * Created by DownloadRingTask.onPreExecute and later turned into the success or error dialog
     * by onPostExecute; null until the first save.
     */
    SweetAlertDialog pDialog = null;
    /**
     * Trimmed name typed in the save dialog, without the .mp3 extension; CustomClickListener sets
     * it before starting DownloadRingTask, which builds the output file from it.
     */
    String saveFileName = null;

    AdView adView;
    Handler bannerHandler;
    FrameLayout adBar;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animation preparation runs before the layout is set, and animate runs only after the
        // views are bound; onStop cancels it.
        ActivitySplitAnimationUtil.prepareAnimation(this);

        setContentView(R.layout.activity_create_tone);
        ButterKnife.inject(this);

        ActivitySplitAnimationUtil.animate(this, 1000);

        // The banner container is looked up directly, and the banner is built only when a network
        // is active at creation time.
        adBar = findViewById(R.id.adBar);

        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        setClickListeners();

        prepareTTSEngine();
        // prepareTTSEngine leaves synthesis null when the API key is rejected and has already
        // called finish, so the stream and voice setup is skipped.
        if (synthesis == null) {
            return;
        }

        // Speech plays on the music stream, so its volume follows the media volume.
        synthesis.setStreamType(AudioManager.STREAM_MUSIC);
        Log.e("TAG", PreferenceHelper.getValue(getApplicationContext(), "selected-language", "usenglishmale"));
        // The voice comes from the selected-language preference and falls back to usenglishfemale
        // when none is stored.
        synthesis.setVoiceType(PreferenceHelper.getValue(getApplicationContext(), "selected-language", "usenglishfemale"));
    }


    /**
     * Set onClick Listeners to buttons to perform clicked events
     */
    private void setClickListeners() {
        playBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);
    }

    /**
     * Prepare TTS Engine
     */
    private void prepareTTSEngine() {
        // Only InvalidApiKeyException is caught; it is reported with a short toast, synthesis is
        // not assigned and the screen closes, as it cannot speak without the engine.
        try {
            synthesis = SpeechSynthesis.getInstance(this);
            // The listener only logs, except onPlayFailed, which shows an error dialog.
            synthesis.setSpeechSynthesisEvent(new SpeechSynthesisEvent() {
                public void onPlaySuccessful() {
                    Log.i(TAG, "onPlaySuccessful");
                }

                @Override
                public void onPlayStopped() {
                    Log.i(TAG, "onPlayStopped");
                }

                public void onPlayFailed(Exception e) {
                    Log.e(TAG, "onPlayFailed");
                    SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Oops...");
                    alertDialog.setConfirmText("OK");
                    // Keeps the text after the first colon of the exception text, e.g.
                    // "SomeException: timed out" becomes " timed out"; with no colon indexOf gives
                    // -1, so the whole text is shown.
                    alertDialog.setContentText(e.toString().substring(e.toString().indexOf(":") + 1));
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }

                @Override
                public void onPlayStart() {
                    Log.i(TAG, "onPlayStart");
                }

                @Override
                public void onPlayCanceled() {
                    Log.i(TAG, "onPlayCanceled");
                }
            });
        } catch (InvalidApiKeyException e) {
            Log.e(TAG, "Invalid API key" + "\n" + e.getStackTrace());
            Toast.makeText(getApplicationContext(), "ERROR: Invalid API key", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in setClickListeners arrive here; any other id falls
        // through the switch with no action.
        switch (v.getId()) {
            case R.id.playBTN:
                // Play checks for empty text first, then for a network, and only then asks the
                // engine to speak; each failed check shows a non-cancelable error dialog.
                if (ttsText.getText().toString().isEmpty()) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Oops...");
                    alertDialog.setConfirmText("OK");
                    alertDialog.setContentText("Text is Empty!");
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else if (!isNetworkAvailable()) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Oops...");
                    alertDialog.setConfirmText("OK");
                    alertDialog.setContentText("Connect to Internet");
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    // Engine errors raised by speak are shown as short toasts rather than dialogs.
                    try {
                        synthesis.speak(ttsText.getText().toString());
                    } catch (BusyException e) {
                        Log.e(TAG, "SDK is busy");
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "ERROR: SDK is busy", Toast.LENGTH_SHORT).show();

                    } catch (NoNetworkException e) {
                        Log.e(TAG, "Network is not available" + "\n" + e.getStackTrace());
                        Toast.makeText(getApplicationContext(), "ERROR: Network is not available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.saveBTN:
                // Save checks only for empty text here; network problems surface later as the
                // download task's result.
                if (ttsText.getText().toString().isEmpty()) {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Oops...");
                    alertDialog.setConfirmText("OK");
                    alertDialog.setContentText("Text is Empty!");
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    // The interstitial loads now and shows itself whenever it finishes,
                    // independent of the file name dialog.
                    loadFullScreenAd();
                    // Makes sure the My Name Ringtone folder exists; the name check in
                    // CustomClickListener and the later write both use this folder.
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/My Name Ringtone");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Save File");
                    builder.setMessage("Enter file name.");
                    View view = LayoutInflater.from(this).inflate(R.layout.file_name_dialog_layout, null);
                    builder.setView(view);
                    builder.setCancelable(false);

                    // A null listener still creates the SAVE button so it can be fetched after
                    // show; CANCEL simply closes the dialog.
                    builder.setPositiveButton("SAVE", null);
                    builder.setNegativeButton("CANCEL", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                    // getButton returns the button only once the dialog is shown, and replacing
                    // its listener stops the automatic dismiss, so CustomClickListener decides
                    // when the dialog closes.
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CustomClickListener(alert, view));
                }
                break;
        }
    }

    /**
     * This class is used to set the actions on alert dialog buttons
     */
    class CustomClickListener implements View.OnClickListener {

        private final Dialog dialog;
        private final View view;

        public CustomClickListener(Dialog dialog, View view) {
            this.dialog = dialog;
            this.view = view;
        }

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            EditText fileName = view.findViewById(R.id.file_name);
            // saveFileName is stored before the checks, so it holds the latest entry even when
            // that entry is rejected.
            saveFileName = fileName.getText().toString().trim();
            // Example: entering "  hello " gives hello.mp3 inside the My Name Ringtone folder, the
            // same path the download task writes to.
            File ringtone = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/My Name Ringtone/" + saveFileName + ".mp3");

            // Each branch dismisses the name dialog first; an empty name or the name of an
            // existing file shows an error, so nothing is overwritten and the user must tap Save
            // again.
            if (fileName.getText().toString().trim().equals("")) {
                dialog.dismiss();
                SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Oops...");
                alertDialog.setConfirmText("OK");
                alertDialog.setContentText("Enter file name.");
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else if (ringtone.exists()) {
                dialog.dismiss();
                SweetAlertDialog alertDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Oops...");
                alertDialog.setConfirmText("OK");
                alertDialog.setContentText("File is exist with same name!");
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else {
                dialog.dismiss();
                // A fresh task is created for each save, since an AsyncTask instance can run only
                // once.
                new DownloadRingTask().execute();
            }
        }
    }

    /**
     * Download the synthesized speech and save it as an mp3 file
     */
    private class DownloadRingTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download; the progress dialog is kept in pDialog so
            // onPostExecute can reuse the same dialog for the outcome, and the user cannot dismiss
            // it meanwhile.
            pDialog = new SweetAlertDialog(CreateToneActivity.this, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Downloading..");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(final String... args) {

            // The result is a string code that onPostExecute turns into a dialog: 1 success, 2
            // empty text, 3 engine busy, 4 no network or no audio returned, 5 write failure; 5 is
            // also the starting value.
            String result = "5";
            try {
                // The download uses the text field's content at this moment, not the value checked
                // when Save was pressed.
                final byte[] byteArray = synthesis.downloadByteArray(ttsText.getText().toString());

                if (byteArray != null) {
                    Log.d("DEBUG", "SUCESSSSSSSS!!!!!");
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/My Name Ringtone");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The name comes from saveFileName, which CustomClickListener set before
                    // starting this task.
                    final File ttsFile = new File(dir, saveFileName + ".mp3");

                    final FileOutputStream fos = new FileOutputStream(ttsFile);
                    // close runs in finally so the stream is released even when write throws; that
                    // IOException then yields code 5.
                    try {
                        fos.write(byteArray);
                    } finally {
                        fos.close();
                    }
                    result = "1";
                } else {
                    Log.d("DEBUG", "FAILURE :( ");
                    // A null download with empty text gives code 2; otherwise it is treated like a
                    // network failure, code 4.
                    result = ttsText.getText().toString().isEmpty() ? "2" : "4";
                }

            } catch (BusyException e) {
                Log.e(TAG, "SDK is busy");
                result = "3";
            } catch (NoNetworkException e) {
                Log.e(TAG, "Network is not available" + "\n" + e.getStackTrace());
                result = "4";
            } catch (IOException e) {
                result = "5";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread and converts the progress dialog in place into a success or
            // error dialog; doInBackground returns only codes 1 to 5, so one case always matches.
            switch (result) {
                case "1":
                    pDialog.setTitleText("Success!")
                            .setConfirmText("OK")
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    break;
                case "2":
                    pDialog.setTitleText("Oops...")
                            .setConfirmText("OK")
                            .setContentText("Text is Empty!")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
                case "3":
                    pDialog.setTitleText("Oops...")
                            .setConfirmText("OK")
                            .setContentText("SDK is busy!")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
                case "4":
                    pDialog.setTitleText("Oops...")
                            .setConfirmText("OK")
                            .setContentText("Connect to Internet")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
                case "5":
                    pDialog.setTitleText("Oops...")
                            .setConfirmText("OK")
                            .setContentText("Something went wrong!")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
            }
        }
    }

    /**
     * Check Internet Connection is Active or Not
     *
     * @return true if Active and false if Not
     */
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo is null without a network, and the short-circuit then skips the
        // next two calls; a network that exists but is not connected also gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    protected void onPause() {
        // Stops any speech still playing when the screen loses focus.
        synthesis.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Cancels the split animation started in onCreate.
        ActivitySplitAnimationUtil.cancel();
        super.onStop();
    }

    private void LoadBannerAd(FrameLayout frame) {

        // The banner listener is given this handler; a message whose what is 121 reveals adBar,
        // and returning false lets the Handler's own handleMessage run too.
        bannerHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    adBar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        adView = new AdView(this);

        adView.setAdUnitId(getResources().getString(R.string.admob_banner));

        // The smart banner size follows the screen width, and the view is centred horizontally in
        // the frame.
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new BannerAdListner(this, bannerHandler));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

        frame.addView(adView, params);

        adView.loadAd(new AdRequest.Builder().build());

        System.out.println("admob called");
        Log.e("error", "admob called");

    }

    private void loadFullScreenAd() {

        // A new InterstitialAd is built on each Save press, replacing any earlier one in the
        // field.
        interstitialAd = new InterstitialAd(CreateToneActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new FullAdListener(CreateToneActivity.this) {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shown as soon as it loads, which may be while the file name dialog is still
                // open.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures go to FullAdListener, which ignores them, so saving carries on
                // without an ad.
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Raises the FullScreenAd.pending flag as this screen closes.
        FullScreenAd.pending = true;
        finish();
    }

}
