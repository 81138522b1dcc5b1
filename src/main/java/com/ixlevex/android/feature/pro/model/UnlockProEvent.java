/*
 * Carries a user choice from the Pro unlock dialog as one of the three EventType codes.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.annotation.IntDef;

public class UnlockProEvent {

    /**
     * The IntDef lets lint flag ints passed where an EventType is expected that are not one of
     * these three codes.
     */
    @IntDef({EventType.CLOSE_DIALOG, EventType.LAUNCH_SUBSCRIPTION,
        EventType.SIGN_IN})
    public @interface EventType {
        int CLOSE_DIALOG = 1;
        int LAUNCH_SUBSCRIPTION = 2;
        int SIGN_IN = 3;
    }

    public int eventType;

    public UnlockProEvent(int eventType) {
        this.eventType = eventType;
    }
}
