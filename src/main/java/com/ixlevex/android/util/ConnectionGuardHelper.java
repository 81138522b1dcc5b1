package com.ixlevex.android.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixlevex.android.networking.NetworkConnectionMonitor;

/**
 * Checks the network before an action that needs it and, unless asked to stay silent, shows the
 * "no internet connection" dialog when the device is offline.
 */
public class ConnectionGuardHelper {

    private static ConnectionGuardHelper instance;

    private final NetworkConnectionMonitor networkConnectionMonitor;

    private ConnectionGuardHelper(Context context) {
        networkConnectionMonitor = NetworkConnectionMonitor.getInstance(context.getApplicationContext());
    }

    public static synchronized ConnectionGuardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectionGuardHelper(context);
        }
        return instance;
    }

    public boolean isNetworkConnected(Context hostActivity) {
        return isNetworkConnected(hostActivity, false);
    }

    /**
     * The dialog needs a FragmentActivity host; with any other context the check is silent.
     */
    public boolean isNetworkConnected(Context hostActivity, boolean silent) {
        boolean connected = networkConnectionMonitor.isDeviceOnline();
        if (!connected && !silent && hostActivity instanceof FragmentActivity) {
            UiNetworkErrorHelper.showInternetConnectionErrorDialog((FragmentActivity) hostActivity, null);
        }
        return connected;
    }
}
