// Stand-in for Google Tag Manager's InstallReferrerReceiver (com.google.android.gms:play-services-tagmanager; its served jars do not run on this host): no tag manager service here, so the install referrer is dropped.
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
