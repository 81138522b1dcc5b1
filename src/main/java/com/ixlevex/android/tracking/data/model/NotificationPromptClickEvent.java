/*
 * Adds a notification type string to the prompt click event, and the string stays null until it is
 * set. The constructor passes only the view type to the parent.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class NotificationPromptClickEvent extends PromptClickEvent {

    private String notificationType;

    public NotificationPromptClickEvent(AnalyticsConstants.ViewType viewType) {
        super(viewType);
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
