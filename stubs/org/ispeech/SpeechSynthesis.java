// Stand-in for the iSpeech SDK's text-to-speech engine (the SDK is not served by any registry
// here). It hands the real work on to Debian's espeak-ng (speech, in the voice's language and a
// female or male variant) and lame (mp3), and plays speech through Android's AudioTrack.
package org.ispeech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes speech with local espeak-ng and lame processes and never throws InvalidApiKeyException or
 * NoNetworkException. Only one speak runs at a time, guarded by speaking, and the speaking thread
 * and stop() share track under the object lock.
 */
public class SpeechSynthesis {

    /** Language part of a voice id (the id less "female" or "male") and espeak-ng's language. */
    private static final String[] LANGUAGES = {
            "usenglish", "en-us", "ukenglish", "en-gb", "auenglish", "en-gb", "caenglish", "en-us",
            "usspanish", "es-419", "eurspanish", "es", "chchinese", "cmn", "hkchinese", "yue",
            "jpjapanese", "ja", "krkorean", "ko", "huhungarian", "hu", "brportuguese", "pt-br",
            "eurportuguese", "pt", "eurcatalan", "ca", "eurczech", "cs", "eurdanish", "da",
            "eurfinnish", "fi", "eurfrench", "fr-fr", "cafrench", "fr-fr", "eurnorwegian", "nb",
            "eurdutch", "nl", "eurpolish", "pl", "euritalian", "it", "eurturkish", "tr",
            "eurgerman", "de", "rurussian", "ru", "swswedish", "sv"};
    private static final Map<String, String> ESPEAK_LANGUAGES = new HashMap<>();
    private static final int WAV_HEADER = 44;

    static {
        for (int i = 0; i < LANGUAGES.length; i += 2) {
            ESPEAK_LANGUAGES.put(LANGUAGES[i], LANGUAGES[i + 1]);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SpeechSynthesisEvent event;
    private int streamType = AudioManager.STREAM_MUSIC;
    private String voiceType = "usenglishfemale";
    private volatile boolean speaking;
    /** The playback under way, or null; taken under the lock by whoever ends it. */
    private AudioTrack track;

    /**
     * Ignores the context and gives a new instance on every call.
     */
    public static SpeechSynthesis getInstance(Context context) throws InvalidApiKeyException {
        return new SpeechSynthesis();
    }

    public void setSpeechSynthesisEvent(SpeechSynthesisEvent event) {
        this.event = event;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    /**
     * Speaks text on the stream type set, in the background: onPlayStart, then onPlaySuccessful
     * or onPlayFailed. Only one text is spoken at a time.
     */
    public void speak(final String text) throws BusyException, NoNetworkException {
        if (speaking) {
            throw new BusyException();
        }
        speaking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    play(synthesize(text));
                } catch (final Exception e) {
                    report(new Runnable() {
                        @Override
                        public void run() {
                            event.onPlayFailed(e);
                        }
                    });
                } finally {
                    speaking = false;
                }
            }
        }).start();
    }

    /**
     * The mp3 bytes of text spoken in the voice set, or null when it could not be made.
     */
    public byte[] downloadByteArray(String text) throws BusyException, NoNetworkException {
        // Ignores the busy flag and blocks the caller's thread until both processes end.
        try {
            return run(synthesize(text), "lame", "--quiet", "-", "-");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stops the speech under way, if any, and reports onPlayStopped.
     */
    public void stop() {
        synchronized (this) {
            if (track == null) {
                return;
            }
            track.pause();
            track.flush();
            track = null;
        }
        report(new Runnable() {
            @Override
            public void run() {
                event.onPlayStopped();
            }
        });
    }

    private void play(byte[] wav) throws InterruptedException {
        int rate = ByteBuffer.wrap(wav, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int bufferSize = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack audio = new AudioTrack(streamType, rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        synchronized (this) {
            track = audio;
        }
        report(new Runnable() {
            @Override
            public void run() {
                event.onPlayStart();
            }
        });
        audio.play();
        boolean finished = true;
        for (int at = WAV_HEADER; at < wav.length && finished; at += bufferSize) {
            audio.write(wav, at, Math.min(bufferSize, wav.length - at));
            synchronized (this) {
                finished = track == audio;
            }
        }
        synchronized (this) {
            finished = track == audio;
            track = null;
        }
        if (finished) {
            // A streaming track plays out what it still holds after stop(), at most one buffer.
            audio.stop();
            // Waits one buffer's play time for 16-bit mono audio: bufferSize / 2 samples at rate
            // Hz, so 4096 bytes at 22050 Hz wait 92 ms.
            Thread.sleep(bufferSize * 500L / rate);
            report(new Runnable() {
                @Override
                public void run() {
                    event.onPlaySuccessful();
                }
            });
        }
        audio.release();
    }

    /** The WAV bytes that espeak-ng makes of text in the voice set. */
    private byte[] synthesize(String text) throws IOException {
        // An unknown voice falls back to en-us with the suffix's variant, so "xxmale" speaks
        // en-us+m3.
        String language = voiceType.replaceFirst("(fe)?male$", "");
        String variant = voiceType.endsWith("female") ? "+f3" : "+m3";
        String espeakLanguage = ESPEAK_LANGUAGES.containsKey(language) ? ESPEAK_LANGUAGES.get(language) : "en-us";
        return run(text.getBytes(StandardCharsets.UTF_8), "espeak-ng", "-v", espeakLanguage + variant, "-b", "1", "--stdout");
    }

    private void report(Runnable callback) {
        if (event != null) {
            mainHandler.post(callback);
        }
    }

    /** Runs command with input on its standard input and gives back its standard output. */
    private static byte[] run(final byte[] input, String... command) throws IOException {
        final Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (OutputStream stdin = process.getOutputStream()) {
                    stdin.write(input);
                } catch (IOException ignored) {
                    // The command ended before reading all of its input; its exit code tells.
                }
            }
        }).start();
        byte[] output = process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                throw new IOException(command[0] + " failed with exit code " + process.exitValue());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return output;
    }
}
