package com.ixlevex.android.view.error;

import androidx.collection.ArrayMap;

import com.ixlevex.android.commons.YLog;

import java.util.concurrent.TimeUnit;

/**
 * Helper-class to debounce errors dialogs</br>
 * Prevents dialogs that were shown in past 10 seconds from appearing again
 */
public class DialogDebouncer {
    public static final String TAG = "DialogDebouncer";

    /**
     * Delay in milliseconds during which we won't allow showing errors again
     */
    private static final long ALERTS_DELAY = TimeUnit.SECONDS.toMillis(10);

    /**
     * Keyed by dialog class name, so each dialog type is debounced separately, and only within
     * this instance.
     */
    private ArrayMap<String, Long> dialogTimestamps = new ArrayMap<>();

    public boolean isShow(Class dialogType) {
        boolean show = true;
        if (dialogTimestamps.containsKey(dialogType.getName())) {
            // Uses wall-clock time. If the clock moves backwards, the difference is negative and
            // the dialog stays suppressed.
            long showTime = System.currentTimeMillis() - dialogTimestamps.get(dialogType.getName());
            // Exactly 10000 ms after the last show still counts as too recent.
            show = !(showTime <= ALERTS_DELAY);
            YLog.debug(TAG, "### isShow: " + show);
        } else {
            YLog.debug(TAG, "### isShow first time: " + show);
        }
        // The timestamp is refreshed only when a dialog is shown. The window runs from the last
        // shown dialog, not the last request.
        if (show) {
            onShow(dialogType);
        }
        return show;
    }

    private void onShow(Class alertType) {
        YLog.debug(TAG, "### updating timestamp for " + alertType);
        dialogTimestamps.put(alertType.getName(), System.currentTimeMillis());
    }
}
