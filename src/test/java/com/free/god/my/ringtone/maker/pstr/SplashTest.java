/*
 * Clicks each menu button in turn and checks that the started intent names the matching screen. It
 * then builds that screen from the intent, so a crash during the screen's startup also fails the
 * test.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // FolderActivity queries the media authority, so the MediaProvider class is registered
        // before that screen is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Splash splash = Robolectric.setupActivity(Splash.class);
        int[] buttons = {R.id.createToneBTN, R.id.selectVoiceBTN, R.id.myRingtonesBTN, R.id.albumsBTN};
        Class<?>[] screens = {CreateToneActivity.class, LanguageSelectActivity.class, MyRingtoneActivity.class, FolderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click.
            Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
