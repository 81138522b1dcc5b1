/*
 * Maps a throwable to a response for the user: a no-internet, server-error or timeout dialog shown
 * through the given fragment manager, or a reconnect navigation to the home tab. Each error is
 * logged and sent to analytics before the type dispatch. Whether a dialog appears is decided by
 * isShow, which, when bouncing is on, needs both a per-class 10-second debounce to pass and no
 * fragment already holding the dialog's tag. Each navigator owns its own debouncer, so the
 * debounce window does not carry over between instances.
 */
package com.ixlevex.android.view.error;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.remote.exception.ApiException;
import com.ixlevex.android.data.remote.exception.AuthReconnectException;
import com.ixlevex.android.data.remote.exception.ConnectivityException;
import com.ixlevex.android.data.remote.exception.ServerErrorException;
import com.ixlevex.android.data.remote.exception.ServerTimeoutException;
import com.ixlevex.android.data.remote.exception.TimeoutException;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ProErrorEvent;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.error.dialog.NoInternetErrorDialog;
import com.ixlevex.android.view.error.dialog.ServerErrorDialog;
import com.ixlevex.android.view.error.dialog.TimeoutErrorDialog;

import java.io.Serializable;

public class NetworkErrorNavigator {
    private final YLog yLog = YLog.getLogger(this);
    private static final String NETWORK_CONNECTION_ALERT_TAG = "alert:noInternet";

    private static final String SERVER_ERROR_ALERT_TAG = "alert:serverError";

    private final DialogDebouncer dialogDebouncer;
    private final FragmentManager fragmentManager;
    /**
     * When false, isShow skips both the debounce and the duplicate-tag check and always allows the
     * dialog.
     */
    private final boolean hasBouncer;
    private final Context context;

    /**
     * This constructor turns bouncing on.
     */
    public NetworkErrorNavigator(FragmentManager fragmentManager,Context context) {
        this.fragmentManager = fragmentManager;
        this.dialogDebouncer = new DialogDebouncer();
        this.hasBouncer = true;
        this.context = context;
    }

    public NetworkErrorNavigator(FragmentManager fragmentManager, boolean hasBouncer, Context context) {
        this.fragmentManager = fragmentManager;
        this.dialogDebouncer = new DialogDebouncer();
        this.hasBouncer = hasBouncer;
        this.context = context;
    }

    public void showErrorFor(Throwable t) {
        yLog.v("showErrorFor:", t);
        Analytics.trackEvent(new ProErrorEvent("NetworkErrorNavigator", t));
        // The checks run in order, so a throwable that matches more than one type takes the first
        // branch; anything unmatched, null included, falls back to the server-error dialog.
        if (t instanceof ConnectivityException) {
            showInternetConnectionErrorDialog();
        } else if (t instanceof ServerErrorException || t instanceof ApiException) {
            showServerErrorDialog();
        } else if (t instanceof AuthReconnectException ) {
            showReconnectDialog();
        } else if(t instanceof TimeoutException || t instanceof ServerTimeoutException){
            showTimeoutErrorDialog();
        }
        else {
            showServerErrorDialog();
        }
    }

    private void showReconnectDialog() {
        // Opens the bottom-nav activity at the home tab with should_reconnect set to true instead
        // of showing a dialog; this path does not go through the debounce.
        NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, context, new ArrayMap<String, Serializable>() {{
            put("should_reconnect", true);
        }});
    }

    private void showInternetConnectionErrorDialog() {
        yLog.d("showInternetConnectionErrorDialog()");
        if (isShow(NoInternetErrorDialog.class, NETWORK_CONNECTION_ALERT_TAG)) {
            NoInternetErrorDialog dialog = new NoInternetErrorDialog();
            try {
                // showNow commits at once and throws IllegalStateException, for example after the
                // fragment manager has saved its state; the error is logged and the dialog is
                // skipped.
                dialog.showNow(fragmentManager, NETWORK_CONNECTION_ALERT_TAG);
            } catch (IllegalStateException ise) {
                yLog.e("dialog.showNow ", ise);
            }
        }
    }

    private void showServerErrorDialog() {
        yLog.d("showServerErrorDialog()");
        if (isShow(ServerErrorDialog.class, SERVER_ERROR_ALERT_TAG)) {
            ServerErrorDialog dialog = new ServerErrorDialog();
            try {
                dialog.showNow(fragmentManager, SERVER_ERROR_ALERT_TAG);
            } catch (IllegalStateException ise) {
                yLog.e("dialog.showNow ", ise);
            }
        }
    }

    private void showTimeoutErrorDialog() {
        yLog.d("showTimeoutErrorDialog()");
        // Uses the server-error tag, so while a server-error dialog is attached the timeout dialog
        // is held back, and the same works in the other direction for showServerErrorDialog.
        if (isShow(TimeoutErrorDialog.class, SERVER_ERROR_ALERT_TAG)) {
            TimeoutErrorDialog dialog = new TimeoutErrorDialog();
            try {
                dialog.showNow(fragmentManager, SERVER_ERROR_ALERT_TAG);
            } catch (IllegalStateException ise) {
                yLog.e("dialog.showNow ", ise);
            }
        }
    }

    private boolean isShow(Class dialogType, String dialogTag) {
        // will not show dialog if already shown too recently
        if (hasBouncer) {
            boolean needShow = fragmentManager.findFragmentByTag(dialogTag) == null;
            // The debouncer runs first and stores a new timestamp each time it allows the dialog,
            // even if needShow is false, so an attempt blocked by an attached dialog still
            // restarts the 10-second window.
            return dialogDebouncer.isShow(dialogType) && needShow;
        } else {
            return true;
        }
    }
}
