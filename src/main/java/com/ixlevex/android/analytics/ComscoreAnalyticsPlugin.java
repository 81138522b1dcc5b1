package com.ixlevex.android.analytics;

import android.app.Activity;
import android.content.Context;

import com.comscore.PublisherConfiguration;
import com.ixlevex.android.analytics.events.AnalyticsEvent;

/**
 * Reports app start and foreground changes to comScore. trackEvent sends nothing per event.
 */
public class ComscoreAnalyticsPlugin implements AnalyticsPlugin{
    private static final String TAG = ComscoreAnalyticsPlugin.class.getSimpleName();

    @Override
    public void initialize(Context appContext) {
        PublisherConfiguration myPublisherConfig= new PublisherConfiguration.Builder()
                // the served library (6.x) takes the publisher id only, no publisher secret;
                // the application name is set on the library's configuration below
                .publisherId("YOUR_PUBLISHER_ID")
                // Enables HTTPS transmission for all beacons.
                .secureTransmission(true)
                .build();
        // The publisher client is added before start(), so it is configured when tracking begins.
        com.comscore.Analytics.getConfiguration().setApplicationName("ixlevex");
        com.comscore.Analytics.getConfiguration().addClient(myPublisherConfig);

        com.comscore.Analytics.start(appContext);
    }

    @Override
    public void activityOnStart(final Activity activity) {
        // Paired with activityOnStop, so every started activity reports one enter and one exit.
        com.comscore.Analytics.notifyEnterForeground();
    }

    @Override
    public void activityOnStop(final Activity activity) {
        com.comscore.Analytics.notifyExitForeground();
    }

    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    @Override
    public void trackEvent(AnalyticsEvent event, Context ctx) {

    }
}
