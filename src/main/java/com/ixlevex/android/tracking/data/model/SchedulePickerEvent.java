/*
 * Records actions in the recipe schedule picker, with content id, author, schedule state, action,
 * calendar permission, notification type and whether it was opened from a notification. Setters
 * that take AnalyticsConstants enums store toString results, so getters return strings and a null
 * argument throws a NullPointerException. The two boolean flags are primitives that read false
 * until set. The string fields stay null until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class SchedulePickerEvent extends AnalyticsEvent{

    /**
     * Public label constant for the picker; nothing in this class reads it.
     */
    public static final String RECIPE_SCHEDULE_PICKER = "Recipe Schedule Picker";

    private String contentId;
    private String author;
    private String scheduleState;
    private String action;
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
     * Stores the label, not the enum, so getScheduleState returns a string and null input throws.
     */
    public void setScheduleState(AnalyticsConstants.ScheduleState scheduleState) {
        this.scheduleState = scheduleState.toString();
    }

    public String getAction() {
        return action;
    }

    /**
     * Same conversion for the action; an unset action reads back as null.
     */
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

    /**
     * The notification type is converted to text in the same way; it is independent of
     * fromNotification, and nothing keeps the two consistent.
     */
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
