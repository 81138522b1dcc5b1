package com.ixlevex.android.voice;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

import java.util.UUID;

/**
 * Holds what the speech-to-text side needs: the context, the user session and the service key.
 * The current session id is made from the user session and renewed by {@link #resetSession()}.
 */
class SpeechToTextProperties {

    private final Context context;
    private final String userSession;
    private final String privateKey;
    private String currentSession;

    SpeechToTextProperties(Context context, String userSession, String privateKey) throws IOException, JSONException {
        this.context = context;
        this.userSession = userSession;
        this.privateKey = privateKey;
        resetSession();
    }

    String getCurrentSession() {
        return currentSession;
    }

    void resetSession() {
        currentSession = (userSession == null ? "" : userSession) + "-" + UUID.randomUUID();
    }
}
