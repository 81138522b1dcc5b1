/*
 * Keeps one static list of analytics plugins and forwards each tracked event only to the plugins
 * the event allows, logging every skipped plugin. Action-based tracking defers building the event
 * to the tracking scheduler and leaves delivery to TrackingSubscriber. Lookup helpers find the
 * Mixpanel or Firebase plugin by class for updates specific to that provider, and each returns or
 * does nothing when the plugin is absent.
 */
package com.ixlevex.android.tracking;

import android.app.Activity;
import android.content.Context;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.branch.BranchAnalyticsPlugin;
import com.ixlevex.android.tracking.crashlytics.CrashlyticsAnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsAction;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.ScheduledData;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.dde.DDEPlugin;
import com.ixlevex.android.tracking.dde2.IxlevexAnalyticsPlugin;
import com.ixlevex.android.tracking.firebase.FirebaseAnalyticsPlugin;
import com.ixlevex.android.tracking.ga.GoogleAnalyticsPlugin;
import com.ixlevex.android.tracking.mixpanel.MixpanelAnalyticsPlugin;
import com.ixlevex.android.tracking.scheduler.TrackingScheduler;
import com.ixlevex.android.tracking.scheduler.TrackingSubscriber;
import com.ixlevex.android.tracking.util.Optional;

import java.util.ArrayList;

import io.branch.referral.Branch;
import io.reactivex.Single;

/**
 * Static fan-out of events to every registered plugin. The plugins list is filled once by
 * initialize and is empty before that.
 */
public class Analytics {
    private final static String TAG = Analytics.class.getSimpleName();

    /**
     * Volatile, so a thread calling initialize sees a flag that another thread has already set.
     */
    private static volatile boolean initialized = false;

    /**
     * Read without locking by trackEvent and by every lookup helper.
     */
    private static ArrayList<AnalyticsPlugin> plugins = new ArrayList<>();

    public static void initialize(Context context, UserUpdatedEventData userUpdatedEventData) {
        if (!initialized) {
            registerPlugins(context, userUpdatedEventData);
            // Set only after every plugin has been constructed, initialized and added.
            initialized = true;
        }
    }

    /**
     * Insertion order is the order in which each plugin receives events. The tracking DI holder
     * must be set up first, since the plugins read their stores from it.
     */
    private static void registerPlugins(Context context, UserUpdatedEventData userUpdatedEventData) {
        MixpanelAnalyticsPlugin mixpanelAnalyticsPlugin = new MixpanelAnalyticsPlugin(context);
        mixpanelAnalyticsPlugin.initialize(userUpdatedEventData);
        plugins.add(mixpanelAnalyticsPlugin);

        FirebaseAnalyticsPlugin firebaseAnalyticsPlugin = new FirebaseAnalyticsPlugin(context);
        firebaseAnalyticsPlugin.initialize(userUpdatedEventData);
        plugins.add(firebaseAnalyticsPlugin);

        GoogleAnalyticsPlugin googleAnalyticsPlugin = new GoogleAnalyticsPlugin(context);
        googleAnalyticsPlugin.initialize(userUpdatedEventData);
        plugins.add(googleAnalyticsPlugin);

        CrashlyticsAnalyticsPlugin crashlyticsAnalyticsPlugin = new CrashlyticsAnalyticsPlugin();
        crashlyticsAnalyticsPlugin.initialize(userUpdatedEventData);
        plugins.add(crashlyticsAnalyticsPlugin);

        DDEPlugin ddePlugin = new DDEPlugin();
        ddePlugin.initialize(userUpdatedEventData);
        plugins.add(ddePlugin);

        IxlevexAnalyticsPlugin ixlevexAnalyticsPlugin = new IxlevexAnalyticsPlugin(context);
        ixlevexAnalyticsPlugin.initialize(userUpdatedEventData);
        plugins.add(ixlevexAnalyticsPlugin);

        // The Branch instance is obtained from the context before its plugin is built. Unlike the
        // six plugins above, this plugin is added without an initialize call carrying the user
        // data.
        Branch.getAutoInstance(context);
        BranchAnalyticsPlugin branchAnalyticsPlugin = new BranchAnalyticsPlugin(context);
        plugins.add(branchAnalyticsPlugin);
    }

    public static void trackEvent(AnalyticsEvent event) {
        for (AnalyticsPlugin plugin : plugins) {
            // Example: for an event whose supported list holds only the Mixpanel plugin's type,
            // the Mixpanel plugin tracks it and the other six plugins each produce a filtered
            // debug line.
            if (isEventSupportedByPlugin(plugin, event)) {
                plugin.trackEvent(event);
            } else {
                YLog.debug(TAG, "Filtering event of type [" + event.getType() + "] for plugin " + plugin.getClass().getSimpleName());
            }
        }
    }

    /**
     * The action builds its event on the tracking scheduler; an action that yields None tracks
     * nothing.
     */
    public static void trackEvent(AnalyticsAction action) {
        // Returns at once. The action runs later on a scheduler thread, and whatever it returns or
        // throws is handled by TrackingSubscriber, not by this caller.
        Single.<Optional<? extends AnalyticsEvent>>fromCallable(action)
                .subscribeOn(TrackingScheduler.get())
                .subscribe(new TrackingSubscriber());
    }

    /**
     * No plugin of this version keeps per-activity state; the hooks stay for the screens that
     * call them.
     */
    public static void activityOnStart(Activity activity) {
        YLog.debug(TAG, "activityOnStart " + activity.getClass().getSimpleName());
    }

    public static void activityOnStop(Activity activity) {
        YLog.debug(TAG, "activityOnStop " + activity.getClass().getSimpleName());
    }

    // an event without supported plugins goes to every plugin
    private static boolean isEventSupportedByPlugin(AnalyticsPlugin plugin, AnalyticsEvent event) {
        if (event.getSupportedPlugins().size() == 0) {
            return true;
        } else {
            // Matching is by exact equality of the plugin's type string, so a type spelled
            // differently in the event filters that plugin out.
            return event.getSupportedPlugins().contains(plugin.getAnalyticsPluginType());
        }
    }

    public static MixpanelAnalyticsPlugin getMixPanelAnalyticsPlugin() {
        // Returns the first matching instance, or null before initialize has run.
        for (AnalyticsPlugin plugin : plugins) {
            if (plugin instanceof MixpanelAnalyticsPlugin) {
                return (MixpanelAnalyticsPlugin) plugin;
            }
        }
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

    /**
     * update super property of MixpanelAnalyticsPlugin
     */
    public static void updateScheduleSuperProperties(ScheduledData scheduledData) {
        MixpanelAnalyticsPlugin mixpanelAnalyticsPlugin = getMixPanelAnalyticsPlugin();
        // Does nothing before initialize or when no Mixpanel plugin is registered.
        if (mixpanelAnalyticsPlugin != null) {
            mixpanelAnalyticsPlugin.updateScheduleSuperProperties(scheduledData);
        }
    }

    public static void setFirebaseAnalyticsExperiment(String experiment) {
        for (AnalyticsPlugin plugin : plugins) {
            // Only the first Firebase plugin receives the experiment; with none registered the
            // call has no effect.
            if (plugin instanceof FirebaseAnalyticsPlugin) {
                ((FirebaseAnalyticsPlugin) plugin).setIxlevexExperiment(experiment);
                return;
            }
        }
    }
}
