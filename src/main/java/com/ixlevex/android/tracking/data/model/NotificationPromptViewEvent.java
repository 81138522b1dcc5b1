/*
 * Adds a notification type string to the prompt view event, and the string stays null until it is
 * set. The constructor passes only the view type to the parent.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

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
