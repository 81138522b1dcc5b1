/*
 * Wraps one lazily created Firebase Remote Config client. The constructor sets a minimum fetch
 * interval of one hour, a fetch timeout and in-app defaults from an XML resource. fetch starts an
 * asynchronous fetch-and-activate. When that finishes, a success passes the experiment value to
 * analytics; in either outcome the activated flag is set and a local broadcast tells listening
 * screens that they can read values. The typed getters read whatever values are currently active,
 * falling back to the XML defaults.
 */
package com.ixlevex.android.abtesting;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.Analytics;

public class FirebaseRC {
    private static final String REMOTE_CONFIG_TAG = "IxlevexRemoteConfig";

    // Remote config key of the experiment reported to analytics
    private static final String IXLEVEX_EXPERIMENT = "ixlevex_experiment";

    /**
     * Local broadcast used to inform activities that remote config has finished fetching
     */
    public static final String REMOTE_CONFIG_FETCH_ACTION = "com.ixlevex.android.REMOTE_CONFIG_FETCH";

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static FirebaseRC instance;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    public static final String CONNECT_SCREEN_HEADER_TEXT = "connect_screen_header_text";
    public static final String CONNECT_SCREEN_BACKGROUND_COLOR = "connect_screen_background_color";
    public static final String CONNECT_SCREEN_CONNECT_SMART_THERMO_BUTTON_TEXT = "connect_screen_connect_smart_thermo_button_text";
    public static final String CONNECT_SCREEN_SKIP_BUTTON_TEXT = "connect_screen_skip_button_text";
    public static final String CONNECT_SCREEN_HIDE_SKIP_BUTTON = "connect_screen_hide_skip_button";
    public static final String CONNECT_SCREEN_CHANGE_CONTEXTUAL_SCREEN_TO_DEFAULT ="connect_screen_change_contextual_screen_to_default";
    public static final String CONNECT_SCREEN_CONNECT_BUTTONS = "connect_screen_connect_buttons";
    public static final String CONNECT_SCREEN_SIGNUP_BUTTON_TEXT = "connect_screen_signup_button_text";
    public static final String CONNECT_SCREEN_DISABLE_REMOTE_CONFIG = "connect_screen_disable_remote_config";

    /**
     * Becomes true once the first fetch attempt completes, whether it succeeded or failed; nothing
     * in this class sets it back to false.
     */
    private boolean isFirebaseActivated = false;

    private FirebaseRC() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        //Set the interval between 2 fetch requests (the served Remote Config has no developer mode, which this
        //copy turned off: an hour, as in the built data.abtesting.FirebaseRC)
        long cacheExpiration = 60 * 60;

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .setFetchTimeoutInSeconds(2000)
            .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // These defaults answer any key that has no fetched and activated value.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);
    }

    public static FirebaseRC getInstance() {
        if (instance == null) {
            instance = new FirebaseRC();
        }

        return instance;
    }

    public void fetch(Context context) {
        // The listener runs once the combined fetch-and-activate task finishes, on success and on
        // failure alike.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                YLog.debug(REMOTE_CONFIG_TAG, "Fetch and activation successful");
                // Read only after a successful activation, so analytics receives the newly active
                // experiment value.
                String experiment = firebaseRemoteConfig.getString(IXLEVEX_EXPERIMENT);
                Analytics.setFirebaseAnalyticsExperiment(experiment);
            } else {
                YLog.debug(REMOTE_CONFIG_TAG, "Fetch failed");
            }

            // The flag is set and the broadcast is sent in both branches, so waiting screens
            // continue after a failed fetch too, using cached or default values.
            isFirebaseActivated = true;
            // LocalBroadcastManager delivers the intent only to receivers registered inside this
            // app for REMOTE_CONFIG_FETCH_ACTION.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(REMOTE_CONFIG_FETCH_ACTION));
        });
    }

    public boolean isFirebaseActivated() {
        return isFirebaseActivated;
    }

    public String getString(String key) {
        return firebaseRemoteConfig.getString(key);
    }

    public boolean getBoolean(String key) {
        return firebaseRemoteConfig.getBoolean(key);
    }

    public int getInt(String key) {
        // Remote Config stores numbers as long. The cast keeps only the low 32 bits, so a value
        // outside the int range wraps: for example, 4294967297 becomes 1.
        long longValue = firebaseRemoteConfig.getLong(key);
        return (int)longValue;
    }
}
