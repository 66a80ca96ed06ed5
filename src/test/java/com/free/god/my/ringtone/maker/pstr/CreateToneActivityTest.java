/*
 * Drives CreateToneActivity through its text field and buttons. Play must speak the text in the
 * voice saved under selected-language, compared byte for byte with espeak-ng output. Save must
 * write an MP3 into the My Name Ringtone folder and refuse a second file of the same name. Empty
 * text, a blank name and a missing network each raise a SweetAlert message.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.example.ttsringtonemaker.utils.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CreateToneActivityTest {

    private static CreateToneActivity typed(String text) {
        // setupActivity completes create, start and resume before the text is typed.
        CreateToneActivity activity = Robolectric.setupActivity(CreateToneActivity.class);
        activity.ttsText.setText(text);
        return activity;
    }

    private static void saveAs(CreateToneActivity activity, String name) {
        activity.saveBTN.performClick();
        // Save opens a plain AlertDialog for the name. The name is typed into it and confirmed
        // with the positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.file_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void playSpeaksTheTextInTheChosenVoice() throws Exception {
        // Stored before typed creates the activity, so the screen sees this voice from its start.
        PreferenceHelper.setValue(RuntimeEnvironment.getApplication(), "selected-language", "eurfrenchmale");
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Called for every PCM write to any AudioTrack. It also checks that each write goes to the
        // music stream.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> {
            assertEquals(AudioManager.STREAM_MUSIC, track.getAudioAttributes().getVolumeControlStream());
            played.write(audio, 0, audio.length);
        });
        typed("Bonjour").playBTN.performClick();
        // Waits, for at most 30 seconds, until the app logs onPlaySuccessful under its tag.
        Screens.await(() -> ShadowLog.getLogsForTag("My Name Ringtone").stream().anyMatch(log -> log.msg.equals("onPlaySuccessful")));

        // Needs espeak-ng on the PATH of the machine running the tests.
        Process espeak = new ProcessBuilder("espeak-ng", "-v", "fr-fr+m3", "--stdout", "Bonjour").start();
        byte[] french = espeak.getInputStream().readAllBytes();
        // --stdout writes a WAV file, and the first 44 bytes skipped here are the canonical WAV
        // header before the PCM samples.
        assertArrayEquals(Arrays.copyOfRange(french, 44, french.length), played.toByteArray());
    }

    @Test
    public void saveWritesTheSpokenTextAsAnMp3Once() throws Exception {
        CreateToneActivity activity = typed("Happy birthday");
        saveAs(activity, "birthday");
        Screens.await(() -> "Success!".equals(activity.pDialog.getTitleText()));
        // Asserted again because Screens.await returns silently on timeout, so only this line
        // makes a stalled save fail.
        assertEquals("Success!", activity.pDialog.getTitleText());

        byte[] mp3 = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "My Name Ringtone/birthday.mp3").toPath());
        // More than 2000 bytes, so the file holds more than a header.
        assertTrue(mp3.length > 2000);
        // Checks the MPEG frame sync: 0xFF, then the top three bits of the next byte set. The file
        // must therefore begin with a frame and not with a tag.
        assertTrue("MPEG audio frame header", mp3[0] == (byte) 0xFF && (mp3[1] & 0xE0) == 0xE0);

        saveAs(activity, "birthday");
        assertEquals("File is exist with same name!", Screens.alert().getContentText());
    }

    @Test
    public void emptyTextNoNetworkAndNoNameAreReported() {
        typed("").playBTN.performClick();
        assertEquals("Text is Empty!", Screens.alert().getContentText());
        typed("").saveBTN.performClick();
        assertEquals("Text is Empty!", Screens.alert().getContentText());

        // A name of one space must count as no name, so the check ignores whitespace.
        saveAs(typed("Hello"), " ");
        assertEquals("Enter file name.", Screens.alert().getContentText());

        // Set after the empty-input checks, so those ran with a network present.
        Screens.offline();
        typed("Hello").playBTN.performClick();
        assertEquals("Connect to Internet", Screens.alert().getContentText());
    }
}
