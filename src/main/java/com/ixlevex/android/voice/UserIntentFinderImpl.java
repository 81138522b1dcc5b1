/*
 * Turns a buffer of 16-bit PCM audio into a JSON detectIntent request and posts it synchronously
 * with OkHttp to the endpoint from the app's networking module. It then reads the matched intent's
 * displayName from queryResult.intent. A non-empty name is posted to the callback on the main
 * looper. An unsuccessful response, a missing intent, an empty name or an IO or JSON error only
 * logs or returns.
 */
package com.ixlevex.android.voice;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.voice.utils.logging.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the audio of one spoken phrase to the intent-detection service (its detectIntent call, reached through
 * the app's endpoint setting) and hands the name of the intent the service matched to the callback, on the main
 * thread. A phrase the service matches to no intent, or a failed call, calls nothing.
 */
class UserIntentFinderImpl {

    private static final String LOG_TAG = UserIntentFinderImpl.class.getName();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client is shared by every instance.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final SpeechToTextManager.IntentResultCallback callback;
    private final String session;
    private final boolean isEndPointDebug;

    UserIntentFinderImpl(SpeechToTextManager.IntentResultCallback callback, String session, boolean isEndPointDebug) {
        this.callback = callback;
        this.session = session;
        this.isEndPointDebug = isEndPointDebug;
    }

    void findIntent(byte[] audio, int size, int sampleRate) {
        String endpoint = DataInjector.getRepoProvider().getNetworkingModule().getIxlevexEndpoint();
        try {
            // The audio is sent as base64 without line breaks, limited to its first size bytes,
            // together with the sample rate and a fixed en-US language code.
            JSONObject body = new JSONObject()
                    .put("queryInput", new JSONObject().put("audioConfig", new JSONObject()
                            .put("audioEncoding", "AUDIO_ENCODING_LINEAR_16").put("sampleRateHertz", sampleRate)
                            .put("languageCode", "en-US")))
                    .put("inputAudio", Base64.encodeToString(audio, 0, size, Base64.NO_WRAP));
            // Trailing slashes are trimmed from the endpoint so the path joins with exactly one;
            // for example, a base ending in "api//" becomes "api/v2/projects/...".
            Request request = new Request.Builder()
                    .url(endpoint.replaceAll("/+$", "") + "/v2/projects/-/agent/sessions/" + session + ":detectIntent")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            // execute blocks the calling thread, and try-with-resources closes the response on
            // every path.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Logger.d(LOG_TAG, "detectIntent failed: " + response.code());
                    return;
                }
                // A missing queryResult throws a JSONException that the catch below logs. A
                // missing intent gives null, which becomes an empty name.
                JSONObject intent = new JSONObject(response.body().string()).getJSONObject("queryResult").optJSONObject("intent");
                String intentName = intent == null ? "" : intent.optString("displayName");
                if (!intentName.isEmpty()) {
                    // The callback runs on the main thread whichever thread called findIntent.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onIntentDetected(intentName));
                }
            }
        } catch (IOException | JSONException e) {
            Logger.d(LOG_TAG, "detectIntent failed: " + e.getMessage());
        }
    }
}
