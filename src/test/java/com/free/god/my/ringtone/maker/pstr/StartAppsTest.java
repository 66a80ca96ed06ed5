/*
 * Checks StartApps. The privacy icon opens a VIEW intent to the policy address. The start icon
 * opens Splash and finishes. The grid holds 21 entries, and tapping one opens the entry's text as
 * a URL only while online; offline it shows a toast instead.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {

    @Test
    public void startOpensTheMenuAndPrivacyOpensThePolicy() {
        StartApps activity = Robolectric.setupActivity(StartApps.class);

        activity.iv_pp.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy.example/privacy-policy/", browser.getDataString());

        activity.iv_start.performClick();
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridShowsTheEntriesInTwoRowsAndOpensTheirPagesOnlyOnline() {
        StartApps activity = Robolectric.setupActivity(StartApps.class);
        GridView grid = activity.grid;
        assertEquals(21, grid.getAdapter().getCount());
        // 21 entries in 11 columns lay out as two rows of 11 and 10.
        assertEquals(11, grid.getNumColumns());

        // A null view and id 0 are passed because only the position 20 matters; it is the last
        // entry.
        grid.performItemClick(null, 20, 0);
        assertEquals(activity.data.get(20).getTxt(), shadowOf(activity).getNextStartedActivity().getDataString());

        Screens.offline();
        grid.performItemClick(null, 3, 0);
        // A null next intent means nothing was started while offline.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }
}
