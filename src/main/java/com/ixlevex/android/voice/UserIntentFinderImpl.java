package com.ixlevex.android.voice;

/**
 * Stands in for the cloud intent-detection service: it receives the recognised text of a phrase
 * and, with no service behind it, matches no intent (the callback is never called).
 */
class UserIntentFinderImpl {

    private final SpeechToTextManager.IntentResultCallback callback;
    private final String session;
    private final boolean isEndPointDebug;

    UserIntentFinderImpl(SpeechToTextManager.IntentResultCallback callback, String session, boolean isEndPointDebug) {
        this.callback = callback;
        this.session = session;
        this.isEndPointDebug = isEndPointDebug;
    }

    void findIntent(byte[] audio, int size) {
        // No intent-detection service: nothing is matched.
    }
}
