/*
 * Checks MyRingtoneActivity against the My Name Ringtone folder on external storage. Two empty
 * .mp3 files must give two rows showing their names, in any order. With no folder, and then with
 * an empty one, an alert must report the list empty, and its confirm button must finish the
 * screen.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRingtoneActivityTest {

    /**
     * The same folder that CreateToneActivityTest saves into.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "My Name Ringtone");

    @Test
    public void listsTheSavedRingtones() throws Exception {
        folder.mkdirs();
        // Empty files are enough, since only the names are shown.
        new File(folder, "birthday.mp3").createNewFile();
        new File(folder, "welcome.mp3").createNewFile();

        RecyclerView list = Robolectric.setupActivity(MyRingtoneActivity.class).myRingtoneRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Compared as a set because the order of the folder listing is not fixed.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Each row view is itself the TextView.
            shown.add(((TextView) Screens.row(list, i)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("birthday.mp3", "welcome.mp3")), shown);
    }

    @Test
    public void aMissingOrEmptyFolderSaysSoAndOkClosesTheScreen() {
        // The first pass runs with no folder. The mkdirs at the end makes the second pass cover a
        // folder that exists but is empty.
        for (int i = 0; i < 2; i++) {
            MyRingtoneActivity activity = Robolectric.setupActivity(MyRingtoneActivity.class);
            assertEquals("MyRingtone is Empty!", Screens.alert().getContentText());
            // The confirm button's id comes from the SweetAlert library's own R class.
            Screens.alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            assertTrue(activity.isFinishing());
            folder.mkdirs();
        }
    }
}
