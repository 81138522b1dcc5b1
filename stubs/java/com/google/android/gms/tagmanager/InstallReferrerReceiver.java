// Stand-in for Google Tag Manager's InstallReferrerReceiver (play-services-tagmanager is not served; the copy in play-services-analytics 8.4.0 links to 2015 Play services internals that basement 18.3.0 lacks): no tag manager service here, so the install referrer is dropped.
package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the install referrer broadcast. There is no tag manager service on this host.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // no tag manager service: the referrer is dropped
    }
}
