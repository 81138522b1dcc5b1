// Stand-in for Google Analytics' CampaignTrackingReceiver (com.google.android.gms:play-services-analytics: the served 16.0.1 and 17.0.0 hold only its services, and 8.4.0 links to 2015 Play services internals that basement 18.3.0 lacks): no analytics service here, so the install referrer is dropped.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the install referrer broadcast. There is no analytics service on this host.
 */
public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // no analytics service: the referrer is dropped
    }
}
