/*
 * Reads the install referrer through the Play Install Referrer client and forwards it to the Tag
 * Manager referrer receiver, at most until one check succeeds. checkInstallReferrer reads a
 * boolean flag from the tracking SharedPreferences. While that flag is false, it opens a
 * connection, and the asynchronous setup callback reads the referrer, passes any non-null value
 * on, then sets the flag. TrackingDIHolder.init must have run first, because both flag accessors
 * go through its repository module.
 */
package com.ixlevex.android.tracking.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.tagmanager.InstallReferrerReceiver;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

public class InstallReferrerUtil {

    /**
     * SharedPreferences key of the done flag; once it is true, checkInstallReferrer does nothing
     * until the tracking preferences are cleared.
     */
    private static final String CHECKED_INSTALL_REFERRER = "checkedInstallReferrer";

    private InstallReferrerUtil() {
    }

    /**
     * Returns before the referrer is read, since the work happens later in the client's setup
     * callback; a second call made before the flag is written opens another connection.
     */
    public static void checkInstallReferrer(Context context) {
        if (!isUpdated()) {
            tryConnectReferrerInfo(context);
        }
    }

    /**
     * Tries to establish a connection to the InstallerService through the InstallReferrerClient.
     */
    private static void tryConnectReferrerInfo(final Context context) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only OK and FEATURE_NOT_SUPPORTED set the flag; SERVICE_UNAVAILABLE and any
                // other code leave it false, so the next checkInstallReferrer tries again.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established
                        ReferrerDetails response;
                        try {
                            response = referrerClient.getInstallReferrer();
                        } catch (RemoteException | RuntimeException e) {
                            // Remote exception, or client is not ready
                            referrerClient.endConnection();
                            // Returning here skips updateReferrer, so a failed read is retried on
                            // the next check.
                            return;
                        }
                        String referrerUrl = response.getInstallReferrer();
                        // A null referrer is not forwarded, but the check still counts as done
                        // because the flag is set below.
                        if (referrerUrl != null) {
                            trackInstallReferrerforGTM(context, referrerUrl);
                        }
                        updateReferrer();
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on this device, complete this initalization.
                        updateReferrer();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established. Try again.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    private static void updateReferrer() {
        TrackingDIHolder.getRepositoryModule()
            .provideSharedPreferences()
            .edit()
            .putBoolean(CHECKED_INSTALL_REFERRER, true)
            .apply();
    }

    private static boolean isUpdated() {
        return TrackingDIHolder.getRepositoryModule()
            .provideSharedPreferences()
            .getBoolean(CHECKED_INSTALL_REFERRER, false);
    }

    /**
     * Sends an Intent to the {@linkplain CampaignTrackingReceiver} in order to keep track of a
     * deeplink install referral.
     */
    private static void trackInstallReferrer(Context context, String referrerUrl) {
        final CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        final Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", referrerUrl);
        receiver.onReceive(context, intent);
    }

    /**
     * Sends an Intent to the {@linkplain InstallReferrerReceiver} in order to keep track of a
     * deeplink install referral.
     */
    private static void trackInstallReferrerforGTM(Context context, String referrerUrl) {
        // The receiver's onReceive is called directly with a hand-built Intent carrying the
        // referrer in the "referrer" extra, the same action and extra as the store's
        // INSTALL_REFERRER broadcast, instead of sending a broadcast.
        final InstallReferrerReceiver receiver = new InstallReferrerReceiver();
        final Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", referrerUrl);
        receiver.onReceive(context, intent);
    }
}
