/*
 * Checks the voice list. It has 38 rows, with the first checked when nothing is saved. Tapping row
 * 23 moves the check mark there, stores that position under selected-key and the voice id under
 * selected-language, and a newly created screen shows the check where the preferences put it.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ttsringtonemaker.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    /**
     * Gives the visibility of the check image inside the row at that position.
     */
    private static int checked(RecyclerView list, int position) {
        return Screens.row(list, position).findViewById(R.id.selected_image).getVisibility();
    }

    @Test
    public void tappingAVoiceMovesTheCheckMarkAndKeepsTheChoice() {
        RecyclerView list = Robolectric.setupActivity(LanguageSelectActivity.class).languageRecyclerView;
        assertEquals(38, list.getAdapter().getItemCount());
        // With nothing saved, row 0 is checked, matching the "0" default read below.
        assertEquals(View.VISIBLE, checked(list, 0));

        View frenchMale = Screens.row(list, 23);
        assertEquals("European French Male", ((TextView) frenchMale.findViewById(R.id.lang_name)).getText().toString());
        frenchMale.performClick();
        assertEquals(View.VISIBLE, checked(list, 23));
        assertEquals(View.INVISIBLE, checked(list, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The position is saved as the text "23", because PreferenceHelper stores only strings.
        assertEquals("23", PreferenceHelper.getValue(context, "selected-key", "0"));
        assertEquals("eurfrenchmale", PreferenceHelper.getValue(context, "selected-language", ""));

        // A new activity has only the preferences to go on, so a check on row 23 proves the choice
        // was restored from them.
        RecyclerView reopened = Robolectric.setupActivity(LanguageSelectActivity.class).languageRecyclerView;
        assertEquals(View.VISIBLE, checked(reopened, 23));
        assertEquals(View.INVISIBLE, checked(reopened, 0));
    }
}
