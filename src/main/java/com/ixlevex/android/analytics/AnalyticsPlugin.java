package com.ixlevex.android.analytics;

import android.app.Activity;
import android.content.Context;

import com.ixlevex.android.analytics.events.AnalyticsEvent;

/**
 * Implementations must supply trackEvent and getAnalyticsPluginType; the remaining hooks are
 * optional.
 */
public interface AnalyticsPlugin {
    /**
     * Sends the event data to the analytics provider.
     * @param event - the event object.
     * @param context - the context on the stack that can be used
     */
    void trackEvent(AnalyticsEvent event, Context context);

    /**
     * These defaults do nothing, so plugins override only the hooks they use.
     */
    default void initialize(Context context) {}

    default void activityOnStart(Activity activity) {}

    default void activityOnStop(Activity activity) {}

    /** @return the analytics plugin type. */
    String getAnalyticsPluginType();
}
