package com.ixlevex.android.tracking;

import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

/**
 * Implementations must supply trackEvent and getAnalyticsPluginType; initialize is optional.
 */
public interface AnalyticsPlugin {
    /**
     * Sends the event data to the analytics provider.
     * @param event - the event object.
     */
    void trackEvent(AnalyticsEvent event);

    /**
     * Called once when the plugin is registered, with the user known at start.
     */
    default void initialize(UserUpdatedEventData userUpdatedEventData) {}

    /** @return the analytics plugin type. */
    String getAnalyticsPluginType();
}
