/*
 * Buffers PCM audio for one phrase and hands it to UserIntentFinderImpl.findIntent when the phrase
 * ends. Audio is kept only between startRecognizing and finishRecognizing, and only while sending
 * is switched on. Every method is synchronized on the instance, so audio writes and state changes
 * from different threads don't interleave.
 */
package com.ixlevex.android.voice;

import com.ixlevex.android.voice.utils.logging.Logger;

import java.io.ByteArrayOutputStream;

/**
 * Collects the audio of one spoken phrase and passes it to the {@link UserIntentFinderImpl} when
 * the phrase ends. Audio is only kept while intents are being sent.
 */
class SpeechToTextManager {

    private static final String LOG_TAG = SpeechToTextManager.class.getName();

    interface IntentResultCallback {
        void onIntentDetected(String intentName);
    }

    private final String session;
    private final int sampleRate;
    private final UserIntentFinderImpl userIntentFinder;
    private final ByteArrayOutputStream phrase = new ByteArrayOutputStream();
    private boolean isSendingUserIntent;
    private boolean isRecognizing;

    SpeechToTextManager(String session, int sampleRate, UserIntentFinderImpl userIntentFinder) {
        this.session = session;
        this.sampleRate = sampleRate;
        this.userIntentFinder = userIntentFinder;
    }

    synchronized void startUserIntentBeingSent() {
        isSendingUserIntent = true;
    }

    synchronized void stopUserIntentBeingSent() {
        isSendingUserIntent = false;
    }

    synchronized void startRecognizing() {
        phrase.reset();
        isRecognizing = true;
    }

    /**
     * Only the first size bytes of data are copied, so the caller can reuse its read buffer. Calls
     * outside a started phrase, or while sending is off, drop the audio.
     */
    synchronized void recognize(byte[] data, int size) {
        if (isRecognizing && isSendingUserIntent && size > 0) {
            phrase.write(data, 0, size);
        }
    }

    synchronized void finishRecognizing() {
        if (isRecognizing && isSendingUserIntent && phrase.size() > 0) {
            Logger.d(LOG_TAG, "finishRecognizing: " + phrase.size() + " bytes at " + sampleRate + " Hz");
            // findIntent makes its network call on this thread while the lock is held, so other
            // calls on this object wait until it returns.
            userIntentFinder.findIntent(phrase.toByteArray(), phrase.size(), sampleRate);
        }
        // The buffer is reset whether or not the phrase was sent, so the next phrase starts empty.
        phrase.reset();
        isRecognizing = false;
    }

    synchronized void shutdown() {
        phrase.reset();
        isRecognizing = false;
        isSendingUserIntent = false;
    }
}
