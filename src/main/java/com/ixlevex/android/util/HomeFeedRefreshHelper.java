/*
 * Lifecycle observer that decides, on each resume, whether the host should reload its feed and
 * show a refresh bar. It records the pause time, keeps it across recreation through the
 * saved-state Bundle, and compares the idle span with a minute count read from a Mixpanel tweak.
 * Stored flags in the app-state store can also force a refresh or the bar, and they are cleared
 * once acted on. The host must register it as an observer and forward onSaveInstanceState.
 */
package com.ixlevex.android.util;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mixpanel.android.mpmetrics.Tweak;
import com.ixlevex.android.data.feature.facilitation.AppStateLocalDataStore;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

public class HomeFeedRefreshHelper implements LifecycleObserver {
    private static final String PAUSE_TIMESTAMP = "pauseTimestamp";

    private static final long MINUTE_IN_MILLISECONDS = 60 * 1000;

    private final Callback callback;
    private final AppStateLocalDataStore appStateDataStore;

    private final Tweak<Integer> minimumDurationTimeMinutes = MixpanelTweaks.homeFeedRefreshPeriodMinutes;

    private Long pauseTimestamp;

    public HomeFeedRefreshHelper(Callback callback, Bundle savedInstanceState) {
        this.callback = callback;
        pauseTimestamp = getSavedTimestamp(savedInstanceState);
        appStateDataStore = new AppStateLocalDataStore();
    }

    private static Long getSavedTimestamp(Bundle savedInstanceState) {
        // containsKey is checked because getLong would return 0 for a missing key, which would
        // read as a very long idle time.
        if (savedInstanceState == null || !savedInstanceState.containsKey(PAUSE_TIMESTAMP)) {
            return null;
        }
        return savedInstanceState.getLong(PAUSE_TIMESTAMP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        pauseTimestamp = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        final boolean shouldRefresh = shouldRefresh();
        final boolean shouldShowRefreshBanner = appStateDataStore.isShowRefreshBar();

        if (shouldRefresh || shouldShowRefreshBanner) {
            appStateDataStore.clearRefreshState();
            callback.showRefreshBar();
        }
        if (shouldRefresh) {
            callback.refresh();
        }

        // Cleared so a later resume without a new pause never counts the same idle span again.
        pauseTimestamp = null;
    }

    private boolean shouldRefresh() {
        return appStateDataStore.isExecuteRefresh() || hasLongIdleTime();
    }

    private boolean hasLongIdleTime() {
        return pauseTimestamp != null && System.currentTimeMillis() - pauseTimestamp > getMinimumDurationMilliseconds();
    }

    private long getMinimumDurationMilliseconds() {
        // The Integer tweak times a long, so the product is long; a tweak of 30 gives 1,800,000
        // ms.
        return minimumDurationTimeMinutes.get() * MINUTE_IN_MILLISECONDS;
    }

    public void onSaveInstanceState(Bundle outState) {
        final Long pauseTimestamp = this.pauseTimestamp;
        if (pauseTimestamp != null) {
            outState.putLong(PAUSE_TIMESTAMP, pauseTimestamp);
        }
    }

    public interface Callback {
        void refresh();

        void showRefreshBar();
    }
}
