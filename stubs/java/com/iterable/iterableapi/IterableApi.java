// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): keeps its settings, user and the device's push
// token, and registers that token for the user at the service's API (POST users/registerDeviceToken under the
// configured endpoint). Disabling push only logs; no messaging service here.
package com.iterable.iterableapi;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IterableApi {

    private static final String TAG = "IterableApi";
    private static final IterableApi INSTANCE = new IterableApi();

    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String email;
    private String deviceToken;

    private IterableApi() {
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.apiKey = apiKey;
        INSTANCE.config = config;
    }

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Keeps the push token the messaging service handed the app and registers it. */
    public void registerForPush(String token) {
        deviceToken = token;
        registerForPush();
    }

    /** Registers the kept push token for the current user, in the background; without a token, user or endpoint it waits. */
    public void registerForPush() {
        String token = deviceToken;
        String user = email;
        IterableConfig settings = config;
        if (token == null || user == null || settings == null || settings.endpoint == null) {
            IterableLogger.d(TAG, "registerForPush: no push token, user or endpoint yet");
            return;
        }
        network.execute(() -> {
            try {
                JSONObject device = new JSONObject().put("token", token).put("applicationName", settings.pushIntegrationName);
                JSONObject body = new JSONObject().put("email", user).put("device", device);
                HttpURLConnection connection = (HttpURLConnection) new URL(settings.endpoint + "users/registerDeviceToken").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Api-Key", apiKey == null ? "" : apiKey);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                IterableLogger.d(TAG, "registerDeviceToken: HTTP " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException | JSONException e) {
                IterableLogger.d(TAG, "registerDeviceToken failed: " + e);
            }
        });
    }

    public void disablePush() {
        IterableLogger.d(TAG, "disablePush: no push service on this host");
    }
}
