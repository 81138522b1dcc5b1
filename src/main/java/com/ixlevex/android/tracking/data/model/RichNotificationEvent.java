/*
 * Notification event whose type and view are both chosen by the caller, so one class serves
 * several notification event types. It carries the content id, the author, a NotificationType and
 * a NotificationAction. All four stay null until set, so code reading the event must handle any of
 * them being absent.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * A rich recipe notification was scheduled, viewed or acted on.
 */
public class RichNotificationEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private AnalyticsConstants.NotificationType notificationType;
    private AnalyticsConstants.NotificationAction notificationAction;

    /**
     * Takes the event type as an argument rather than fixing it, unlike the single-type events
     * such as CarouselClickEvent.
     */
    public RichNotificationEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public AnalyticsConstants.NotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public AnalyticsConstants.NotificationAction getNotificationAction() {
        return notificationAction;
    }

    public void setNotificationAction(AnalyticsConstants.NotificationAction notificationAction) {
        this.notificationAction = notificationAction;
    }
}
