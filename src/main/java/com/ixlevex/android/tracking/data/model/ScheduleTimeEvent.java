/*
 * Holds the data for schedule events. The event type and view are supplied by the caller, so one
 * class covers several schedule outcomes. The fields are independent and none is required: strings
 * and enums stay null, days and editDifference stay 0, and successful and fromNotification stay
 * false until set. Which fields are meaningful depends on the event type passed in, and nothing
 * here checks that the combination fits.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * A recipe schedule was set, edited, repeated, deleted or failed.
 */
public class ScheduleTimeEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String timeInterval;
    private String duration;
    /**
     * Defaults to 0, so an unset count cannot be told apart from a real zero.
     */
    private int days;
    /**
     * Stored as a double and 0.0 when not set, which reads the same as an edit with no difference.
     */
    private double editDifference;
    private String scheduleType;
    /**
     * False when unset, which reads the same as an unsuccessful outcome; it is read through
     * getSuccessful, not an is-prefixed getter.
     */
    private boolean successful;
    /**
     * Left null unless set, including on events whose successful flag is false.
     */
    private String error;
    private AnalyticsConstants.Action action;
    private boolean fromNotification;
    /**
     * Null unless set, even when fromNotification is true.
     */
    private AnalyticsConstants.NotificationType notificationType;
    private String scheduleSetType;

    public ScheduleTimeEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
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

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getEditDifference() {
        return editDifference;
    }

    public void setEditDifference(double editDifference) {
        this.editDifference = editDifference;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public boolean getSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public AnalyticsConstants.Action getAction() {
        return action;
    }

    public void setAction(AnalyticsConstants.Action action) {
        this.action = action;
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    public AnalyticsConstants.NotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public String getScheduleSetType() {
        return scheduleSetType;
    }

    public void setScheduleSetType(String scheduleSetType) {
        this.scheduleSetType = scheduleSetType;
    }
}
