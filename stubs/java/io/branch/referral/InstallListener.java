// Stand-in for io.branch.referral.InstallListener (served only in Branch 2.19.x, whose classes would clash with the 5.0.1 the app needs for sessionBuilder): the install referrer broadcast needs no handling, Branch 5 reads the referrer itself.
package io.branch.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Branch 5 fetches the install referrer through the Play install referrer client.
    }
}
