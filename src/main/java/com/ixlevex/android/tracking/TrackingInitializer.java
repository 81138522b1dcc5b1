package com.ixlevex.android.tracking;

import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

/**
 * Entry point the host app calls once at start: sets up the tracking DI modules, then registers
 * the analytics plugins with the user known at start.
 */
public final class TrackingInitializer {

    private TrackingInitializer() {
        // Avoid instantiation.
    }

    public static void init(TrackingInitData trackingInitData, UserUpdatedEventData userUpdatedEventData) {
        TrackingDIHolder.init(trackingInitData);
        Analytics.initialize(trackingInitData.application, userUpdatedEventData);
    }
}
