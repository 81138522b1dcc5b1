/*
 * Describes one back, loading or update-result event from the subscription screen. The view model
 * fills in throwable on update errors and otherwise leaves it null.
 */
package com.ixlevex.android.feature.auth.model;

public class AuthSubscriptionsEventModel {

    public final int eventType;
    public Throwable throwable;

    AuthSubscriptionsEventModel(int eventType) {
        this.eventType = eventType;
    }

    public @interface EventType {
        int EVENT_BACK = 1;
        int UPDATE_SUCCESS = 2;
        int UPDATE_ERROR = 3;
        int SHOW_LOADING = 4;
        int HIDE_LOADING = 5;
    }
}
