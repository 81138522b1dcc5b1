// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): keeps its settings and user; no push or messaging service here.
package com.iterable.iterableapi;

import android.content.Context;

public class IterableApi {

    private static final IterableApi INSTANCE = new IterableApi();

    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String email;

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

    public void registerForPush() {
        IterableLogger.d("IterableApi", "registerForPush: no push service on this host");
    }

    public void disablePush() {
        IterableLogger.d("IterableApi", "disablePush: no push service on this host");
    }
}
