package com.ixlevex.android.widgetfixed;

import android.os.SystemClock;
import android.view.View;

abstract public class OnOneClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    @Override
    final public void onClick(View v) {
        // Ensure only one button is clicked in a 1 second interval.
        // SystemClock.elapsedRealtime() returns the time since the device booted (in milliseconds).
        long currentClickTime = SystemClock.elapsedRealtime();
        // Strictly greater, so a click exactly 1000 ms after the last accepted one is dropped.
        // Dropped clicks leave lastClickTime unchanged, so they never extend the window.
        if (currentClickTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            onOneClick(v);
        }
    }

    /**
     * Override this method instead of onClick
     */
    abstract public void onOneClick(View v);
}
