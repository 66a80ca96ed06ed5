/*
 * Robolectric checks of the ad wiring. For five screens, an AdView must be the first child of the
 * adBar frame, and the bar must turn visible after the banner's load callback runs on the main
 * looper. Offline, no banner is added and the bar stays gone. Leaving CreateToneActivity with back
 * must make the next MyRingtoneActivity load one interstitial and the one after it load none.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.providers.media.MediaProvider;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final Class<?>[] SCREENS = {CreateToneActivity.class, LanguageSelectActivity.class,
            MyRingtoneActivity.class, FolderActivity.class, FoldersAudioActivity.class};

    private static FrameLayout adBar(Class<?> screen) {
        // album_id is the extra FolderActivity passes to FoldersAudioActivity, as AlbumsTest
        // shows. It is set for every screen so that one helper can build all five.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("album_id", "1");
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        return activity.findViewById(R.id.adBar);
    }

    @Test
    public void onlineEveryScreenShowsItsBannerOnceLoaded() {
        // The album screens query the media authority, so the MediaProvider class is registered
        // for it before any screen is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (Class<?> screen : SCREENS) {
            FrameLayout adBar = adBar(screen);
            // Checked before idling, so the banner must exist right after setup even though its
            // load has not been reported yet.
            assertTrue(screen.getSimpleName(), adBar.getChildAt(0) instanceof AdView);
            // Running the looper delivers the posted load callback, then the listener's message to
            // the screen's handler. Only after that may the bar be visible.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getSimpleName(), View.VISIBLE, adBar.getVisibility());
        }
    }

    @Test
    public void offlineNoScreenAddsABanner() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The null network stays in place for every screen of this loop.
        Screens.offline();
        for (Class<?> screen : SCREENS) {
            FrameLayout adBar = adBar(screen);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getSimpleName(), 0, adBar.getChildCount());
            assertEquals(View.GONE, adBar.getVisibility());
        }
    }

    @Test
    public void leavingTheCreateScreenWithBackShowsOneFullScreenAdInMyRingtones() {
        // The flag is static, so a value left by an earlier test would change what
        // MyRingtoneActivity does.
        FullScreenAd.pending = false;
        Robolectric.setupActivity(CreateToneActivity.class).onBackPressed();
        MyRingtoneActivity first = Robolectric.setupActivity(MyRingtoneActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.interstitialAd.isLoaded());
        // A second MyRingtoneActivity gets no interstitial at all, which proves the first one
        // cleared the flag.
        assertNull(Robolectric.setupActivity(MyRingtoneActivity.class).interstitialAd);
    }
}
