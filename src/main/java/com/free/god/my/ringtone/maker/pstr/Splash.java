/*
 * Registers itself as the click listener of four buttons. For each one, onClick starts the
 * matching activity through an explicit Intent. Dispatch is by the clicked view's id, so a view
 * with any other id does nothing. The menu is never finished, so back from an opened screen
 * returns here.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Menu reached from the start screen: one button for each of the app's screens.
 */
public class Splash extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, or they return null and setOnClickListener
        // throws.
        setContentView(R.layout.activity_splash);
        findViewById(R.id.createToneBTN).setOnClickListener(this);
        findViewById(R.id.selectVoiceBTN).setOnClickListener(this);
        findViewById(R.id.myRingtonesBTN).setOnClickListener(this);
        findViewById(R.id.albumsBTN).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Switching on R ids needs them to be constant fields, which holds in an app module.
        switch (v.getId()) {
            case R.id.createToneBTN:
                startActivity(new Intent(this, CreateToneActivity.class));
                break;
            case R.id.selectVoiceBTN:
                startActivity(new Intent(this, LanguageSelectActivity.class));
                break;
            case R.id.myRingtonesBTN:
                startActivity(new Intent(this, MyRingtoneActivity.class));
                break;
            case R.id.albumsBTN:
                startActivity(new Intent(this, FolderActivity.class));
                break;
        }
    }
}
