/*
 * Event object whose int type the EventType IntDef limits to CLOSE_DIALOG (1) for lint checks.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.annotation.IntDef;

public class NotSupportedProEvent {
    public @EventType
    int eventType;

    public NotSupportedProEvent(int eventType) {
        this.eventType = eventType;
    }

    @IntDef({EventType.CLOSE_DIALOG})
    public @interface EventType {
        int CLOSE_DIALOG = 1;
    }
}
