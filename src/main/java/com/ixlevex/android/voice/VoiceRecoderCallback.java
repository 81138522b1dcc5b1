package com.ixlevex.android.voice;

/**
 * This interface will need to be implemented to receiving voice input from the user.
 */
public interface VoiceRecoderCallback {
    void onVoiceStart();

    /**
     * Only the first size bytes of data are valid; the same array is refilled by the next read.
     */
    void onVoice(final byte[] data, final int size);

    void onVoiceEnd();

    void onWakeWordDetected();

    /**
     * onDismissFindIntentState handle state after dismiss
     */
    void onDismissFindIntentState(long lastVoiceHeardOnDismiss);
}
