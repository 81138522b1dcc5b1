/*
 * Carries the analytics values for the recipe schedule picker: content id, author, schedule state,
 * action, notification origin and whether calendar permission was granted. Three setters take
 * AnalyticsConstants enums but store their toString() text. Their getters therefore hand back
 * plain strings rather than the enum values.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Events for the Recipe Schedule Picker
 */
public class SchedulePickerEvent extends AnalyticsEvent {
    public static final String RECIPE_SCHEDULE_PICKER = "Recipe Schedule Picker";

    private String contentId;
    private String author;
    private String scheduleState;
    private String action;
    /**
     * Defaults to false when never set, which reads the same as a denied permission.
     */
    private boolean calendarPermissionGranted;
    private String notificationType;
    private boolean fromNotification;

    public SchedulePickerEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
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

    public String getScheduleState() {
        return scheduleState;
    }

    /**
     * The enum is turned into text when this setter runs, and the field stays null until it is
     * called. A null argument throws NullPointerException. The same holds for setAction and
     * setNotificationType.
     */
    public void setScheduleState(AnalyticsConstants.ScheduleState scheduleState) {
        this.scheduleState = scheduleState.toString();
    }

    public String getAction() {
        return action;
    }

    public void setAction(AnalyticsConstants.Action action) {
        this.action = action.toString();
    }

    public boolean getCalendarPermissionGranted() {
        return calendarPermissionGranted;
    }

    public void setCalendarPermissionGranted(boolean calendarPermissionGranted) {
        this.calendarPermissionGranted = calendarPermissionGranted;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType.toString();
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }
}
