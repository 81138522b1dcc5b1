/*
 * Puts the given bundle on an intent with a fixed action and sends it through the in-process
 * LocalBroadcastManager. Receivers must register for that exact action string to get it.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventsUtil {

    public static void sendApiBroadcast(Context context, Bundle data) {
        Intent intent = new Intent("com.ixlevex.android.RECEIVED_API_CALL");
        intent.putExtras(data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
