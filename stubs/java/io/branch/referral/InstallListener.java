// Stand-in for io.branch.referral.InstallListener (Branch SDK before 3.x; absent from the served 5.0.1): the install referrer broadcast needs no handling, Branch 5 reads the referrer itself.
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
