/*
 * Forwards the extras of an incoming broadcast as an in-process local broadcast whose action comes
 * from the "receiverLocalIntentFilter" extra.
 */
package com.ixlevex.android.feature.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * receives share action and sends out LocalBroadcast to interested party
 */
class ShareActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val localIntent = Intent()
        intent?.extras?.apply {
            localIntent.putExtras(this)
            // If the incoming intent has no extras, the local intent is still sent, with no
            // action.
            localIntent.action = this.getString("receiverLocalIntentFilter")
        }

        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(localIntent)
        }
    }
}
