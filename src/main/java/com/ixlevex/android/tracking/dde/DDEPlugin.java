/*
 * Analytics plugin that forwards user-updated events to the DDE repository and ignores every other
 * event type. The repository is fetched from TrackingDIHolder when the plugin is constructed, so
 * the repository module must be able to supply it by then.
 */
package com.ixlevex.android.tracking.dde;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.DDERepository;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

public class DDEPlugin implements AnalyticsPlugin {

    public static final String PLUGIN_TYPE = "DDEPlugin";

    private static final String TAG = "DDEPlugin";

    private final DDERepository ddeRepository;

    public DDEPlugin() {
        ddeRepository = TrackingDIHolder.getRepositoryModule().provideDDERepository();
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // The cast assumes that any event of this type is a UserUpdatedEvent; any other class
        // reporting the same type would throw ClassCastException.
        if (event.getType() == AnalyticsConstants.EventType.EventUserUpdated) {
            ddeRepository.updateUserData(((UserUpdatedEvent) event).userUpdatedEventData);
        }
    }

    @Override
    public String getAnalyticsPluginType() {
        return PLUGIN_TYPE;
    }
}
