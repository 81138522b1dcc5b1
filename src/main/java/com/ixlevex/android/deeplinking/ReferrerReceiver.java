/*
 * Passes one install-referrer broadcast to the Google Analytics, Mixpanel and Branch receivers in
 * turn, all on the same intent. It then re-broadcasts the referrer inside the app only, under an
 * action taken from a string resource.
 */
package com.ixlevex.android.deeplinking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;
import com.ixlevex.android.R;

import io.branch.referral.InstallListener;

public class ReferrerReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    new CampaignTrackingReceiver().onReceive(context, intent);
    new InstallReferrerReceiver().onReceive(context, intent);
    new InstallListener().onReceive(context, intent);
    // Copies the Play Store referrer onto a new intent, so local receivers registered for that
    // action receive it.
    Intent appInviteReferralIntent = AppInviteReferral.addPlayStoreReferrerToIntent(intent,
        new Intent(context.getString(R.string.action_app_invite_deep_link)));
    LocalBroadcastManager.getInstance(context).sendBroadcast(appInviteReferralIntent);
  }
}
