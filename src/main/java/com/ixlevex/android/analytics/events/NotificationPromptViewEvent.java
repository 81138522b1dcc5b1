/*
 * Adds a notification type string to a prompt view event. The parent constructor fixes the event
 * type, so only a view type is passed in, and the string stays null until set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class NotificationPromptViewEvent extends PromptViewEvent {

    private String notificationType;

    public NotificationPromptViewEvent(AnalyticsConstants.ViewType viewType) {
        super(viewType);
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
