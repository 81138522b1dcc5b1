/*
 * Sends analytics calls from static methods to a list of plugins, which initialize builds once and
 * later calls iterate in registration order. trackEvent(event) sends to every plugin with the
 * application context. trackEvent(event, context) skips plugins that the event's supported list
 * excludes. Lifecycle callbacks and type lookups walk the same list. Separately, a random distinct
 * id is generated on first request and kept in SharedPreferences until cleared.
 */
package com.ixlevex.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.util.YLog;

import java.util.ArrayList;
import java.util.Random;

public class Analytics {
    private final static String TAG = Analytics.class.getSimpleName();
    private static final String TRACKING_PREFS = "analytics";
    private static final String UNIQUE_TRACKING_ID = "analyticsTrackingId";

    /**
     * initialize reads and sets this flag, so later calls do not register the plugins again.
     */
    private static volatile boolean initialized = false;

    /**
     * Dispatch follows insertion order, and each lookup getter returns the first plugin of its
     * type.
     */
    private static ArrayList<AnalyticsPlugin> plugins = new ArrayList<>();

    public static void initialize(Context context) {
        if (!initialized) {
            registerPlugins(context);
            initialized = true;
        }
    }

    private static void registerPlugins(Context context) {
        MixpanelAnalyticsPlugin mixpanelAnalyticsPlugin = new MixpanelAnalyticsPlugin();
        mixpanelAnalyticsPlugin.initialize(context);
        plugins.add(mixpanelAnalyticsPlugin);

        ComscoreAnalyticsPlugin comscoreAnalyticsPlugin = new ComscoreAnalyticsPlugin();
        comscoreAnalyticsPlugin.initialize(context);
        plugins.add(comscoreAnalyticsPlugin);

        FirebaseAnalyticsPlugin firebaseAnalyticsPlugin = new FirebaseAnalyticsPlugin();
        firebaseAnalyticsPlugin.initialize(context);
        plugins.add(firebaseAnalyticsPlugin);

        GoogleAnalyticsPlugin googleAnalyticsPlugin = new GoogleAnalyticsPlugin();
        googleAnalyticsPlugin.initialize(context);
        plugins.add(googleAnalyticsPlugin);

        IxlevexAnalyticsPlugin ixlevexAnalyticsPlugin = new IxlevexAnalyticsPlugin();
        ixlevexAnalyticsPlugin.initialize(context);
        plugins.add(ixlevexAnalyticsPlugin);

        // The Branch plugin is added without an initialize call in this method.
        BranchAnalyticsPlugin branchAnalyticsPlugin = new BranchAnalyticsPlugin();
        plugins.add(branchAnalyticsPlugin);
    }

    static String getTrackingDistinctId(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the preference file belongs to the app alone.
        SharedPreferences settings = context.getSharedPreferences(TRACKING_PREFS, 0);
        String distinctId = settings.getString(UNIQUE_TRACKING_ID, null);
        if (distinctId == null) {
            distinctId = generateDistinctId();
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(UNIQUE_TRACKING_ID, distinctId);
            // commit writes synchronously, so the new id is stored before it is returned and the
            // next call reads the same value.
            editor.commit();
        }
        return distinctId;
    }

    private static String generateDistinctId() {
        Random random = new Random();
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        // 32 bytes encode to 43 Base64 characters, because padding is dropped and NO_WRAP keeps
        // out line breaks.
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * After removal, the next getTrackingDistinctId call generates and stores a new id.
     */
    static void clearTrackingDistinctId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(TRACKING_PREFS, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(UNIQUE_TRACKING_ID);
        editor.commit();
    }

    public static void trackEvent(AnalyticsEvent event) {
        // This overload does no plugin filtering and always uses the application context, not a
        // caller's.
        Context appContext = IxlevexApp.getProvider().provideAppContext();
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackEvent(event, appContext);
        }
    }

    public static void trackEvent(AnalyticsEvent event, Context context) {
        for (AnalyticsPlugin plugin : plugins) {

            // Plugins outside the event's supported list are skipped and only logged at debug
            // level.
            if (isEventSupportedByPlugin(plugin, event)) {
                plugin.trackEvent(event, context);
            } else {
                YLog.debug(TAG, "Filtering event of type ["+event.getType()+"] for plugin " +plugin.getClass().getSimpleName() );
            }
        }
    }

    public static void activityOnStart(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.activityOnStart(activity);
        }
    }

    public static void activityOnStop(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.activityOnStop(activity);
        }
    }

    // an event without supported plugins goes to every plugin
    private static boolean isEventSupportedByPlugin(AnalyticsPlugin plugin, AnalyticsEvent event) {
        if (event.getSupportedPlugins().size() == 0) {
            return true;
        } else {
            // With a non-empty list, a plugin receives the event only when its own plugin type is
            // in the list.
            return event.getSupportedPlugins().contains(plugin.getAnalyticsPluginType());
        }
    }

    public static MixpanelAnalyticsPlugin getMixPanelAnalyticsPlugin() {
        for (AnalyticsPlugin plugin : plugins) {
            if (plugin instanceof MixpanelAnalyticsPlugin) {
                return (MixpanelAnalyticsPlugin) plugin;
            }
        }
        // Returns null when initialize has not registered the plugins yet.
        return null;
    }

    public static FirebaseAnalyticsPlugin getFirebaseAnalyticsPlugin() {
        for (AnalyticsPlugin plugin : plugins) {
            if (plugin instanceof FirebaseAnalyticsPlugin) {
                return (FirebaseAnalyticsPlugin) plugin;
            }
        }
        return null;
    }

    public static GoogleAnalyticsPlugin getGoogleAnalyticsPlugin() {
        for (AnalyticsPlugin plugin : plugins) {
            if (plugin instanceof GoogleAnalyticsPlugin) {
                return (GoogleAnalyticsPlugin) plugin;
            }
        }
        return null;
    }

    /**
     * update super property of MixpanelAnalyticsPlugin
     */
    public static void updateScheduleSuperProperties() {
        MixpanelAnalyticsPlugin mixpanelAnalyticsPlugin = getMixPanelAnalyticsPlugin();
        // Does nothing when no Mixpanel plugin is registered.
        if (mixpanelAnalyticsPlugin != null) {
            mixpanelAnalyticsPlugin.updateScheduleSuperProperties();
        }
    }

    public static void setFirebaseAnalyticsExperiment(String experiment) {
        for (AnalyticsPlugin plugin : plugins) {
            if (plugin instanceof FirebaseAnalyticsPlugin) {
                ((FirebaseAnalyticsPlugin) plugin).setIxlevexExperiment(experiment);
                // Stops at the first Firebase plugin, so only one plugin receives the experiment
                // value.
                return;
            }
        }
    }
}
