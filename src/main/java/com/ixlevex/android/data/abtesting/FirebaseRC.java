/*
 * Wraps the Firebase Remote Config client in one shared instance, built on the first getInstance
 * call, which applies fetch settings and XML defaults. fetch runs an asynchronous
 * fetch-and-activate. On success it pushes true to a replaying subject and reports the experiment
 * value to Analytics; on either outcome it marks the instance activated and sends a local
 * broadcast. Callers subscribe to the stream, listen for the broadcast or poll
 * isFirebaseActivated, then read values by the key constants through the typed getters.
 */
package com.ixlevex.android.data.abtesting;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.R;
import com.ixlevex.android.tracking.Analytics;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class FirebaseRC {

    /**
     * Action of the local broadcast sent after every completed fetch, whether it succeeded or
     * failed.
     */
    public static final String REMOTE_CONFIG_FETCH_ACTION = "com.ixlevex.android.REMOTE_CONFIG_FETCH";

    private static final String REMOTE_CONFIG_TAG = "IxlevexRemoteConfig";
    private static final String IXLEVEX_EXPERIMENT = "ixlevex_experiment";

    public static final String CONNECT_SCREEN_BACKGROUND_COLOR = "connect_screen_background_color";
    public static final String CONNECT_SCREEN_HIDE_SKIP_BUTTON = "connect_screen_hide_skip_button";
    public static final String CONNECT_SCREEN_CONNECT_BUTTONS = "connect_screen_connect_buttons";
    public static final String CONNECT_SCREEN_CHANGE_CONTEXTUAL_SCREEN_TO_DEFAULT = "connect_screen_change_contextual_screen_to_default";
    public static final String CONNECT_SCREEN_DISABLE_REMOTE_CONFIG = "connect_screen_disable_remote_config";

    public static final String RECIPE_SECTION_ORDER = "recipe_section_order";
    public static final String VIDEO_SECTION_ORDER = "video_section_order";

    public static final String SHOW_PRO_UPSELL_MEAL_PLANNER_EXPERIMENT = "show_pro_upsell_meal_planner";

    private final FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * A BehaviorSubject replays its last value, so a subscriber that arrives after a successful
     * fetch still receives true. It never carries false, because a failed fetch emits nothing.
     */
    private Subject<Boolean> firebaseRCSynced;

    /**
     * Set once a fetch completes with either outcome, so true does not mean that new values were
     * activated.
     */
    private boolean isFirebaseActivated;

    private static FirebaseRC instance;

    private FirebaseRC(){
        isFirebaseActivated = false;

        firebaseRCSynced = BehaviorSubject.create();

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Remote values are fetched at most once per 3600 seconds (one hour). The fetch timeout is
        // 2000 seconds.
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(2000)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);
    }

    public static FirebaseRC getInstance(){
        if(instance == null){
            instance = new FirebaseRC();
        }
        return instance;
    }

    public void fetch(Context context){
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                YLog.debug(REMOTE_CONFIG_TAG, "Fetch and activation successful");
                firebaseRCSynced.onNext(true);

                String experiment = firebaseRemoteConfig.getString(IXLEVEX_EXPERIMENT);
                Analytics.setFirebaseAnalyticsExperiment(experiment);
            } else {
                YLog.debug(REMOTE_CONFIG_TAG, "Fetch failed");
            }
            isFirebaseActivated = true;

            // The broadcast is sent on both paths, so a listener cannot take it as proof that the
            // fetch succeeded.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(REMOTE_CONFIG_FETCH_ACTION));
        });
    }

    public Flowable<Boolean> getFirebaseRCSyncedObservable(){
        // LATEST keeps only the newest value for a subscriber that falls behind.
        return firebaseRCSynced.toFlowable(BackpressureStrategy.LATEST);
    }

    public boolean isFirebaseActivated(){
        return isFirebaseActivated;
    }

    public String getString(String key){
        return firebaseRemoteConfig.getString(key);
    }

    public boolean getBoolean(String key){ return firebaseRemoteConfig.getBoolean(key); }

    /**
     * The narrowing cast keeps the low 32 bits, so a remote value outside int range wraps:
     * 4294967297 becomes 1.
     */
    public int getInt(String key){ return (int)firebaseRemoteConfig.getLong(key); }
}
