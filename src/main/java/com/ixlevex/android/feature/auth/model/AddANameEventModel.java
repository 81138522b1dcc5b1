/*
 * Carries the result of a name update to the screen that observes it: an event type plus the
 * error, which is null on success.
 */
package com.ixlevex.android.feature.auth.model;

public class AddANameEventModel {

    public final int eventType;
    public final Throwable throwable;

    AddANameEventModel(int eventType, Throwable throwable) {
        this.eventType = eventType;
        this.throwable = throwable;
    }

    public @interface EventType {
        int UPDATE_NAME_SUCCESS = 1;
        int UPDATE_NAME_ERROR = 2;
    }
}
