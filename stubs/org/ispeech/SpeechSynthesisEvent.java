// Stand-in for the iSpeech SDK's playback callbacks (the SDK is not served by any registry here).
package org.ispeech;

/**
 * Told on the main thread how a SpeechSynthesis.speak call goes.
 */
public interface SpeechSynthesisEvent {
    void onPlayStart();

    void onPlaySuccessful();

    void onPlayFailed(Exception e);

    void onPlayStopped();

    /**
     * This stub's SpeechSynthesis never calls it.
     */
    void onPlayCanceled();
}
