/*
 * Analytics event with a fixed app-open type that records how and why the app opened: method,
 * type, referrer, deeplink details, notification type, connectivity and whether the device is a
 * tablet. The notification type is stored as the enum's string form. A nested enum supplies
 * readable referrer names through toString.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AppOpenEvent extends AnalyticsEvent {

    /**
     * Kept as the enum itself, unlike notificationType, which is stored as a String.
     */
    private AnalyticsConstants.AppOpenMethod openMethod;
    private String openType;
    private ReferrerToOpen referrerToOpen;
    private String deeplinkUrl;
    private String deeplinkReferrer;
    private String notificationType;
    private boolean isConnected;
    private boolean isTablet;

    public AppOpenEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventAppOpen, sourceView);
    }

    public AnalyticsConstants.AppOpenMethod getOpenMethod() {
        return openMethod;
    }

    public void setOpenMethod(AnalyticsConstants.AppOpenMethod openMethod) {
        this.openMethod = openMethod;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public ReferrerToOpen getReferrerToOpen() {
        return referrerToOpen;
    }

    public void setReferrerToOpen(ReferrerToOpen referrerToOpen) {
        this.referrerToOpen = referrerToOpen;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getDeeplinkReferrer() {
        return deeplinkReferrer;
    }

    public void setDeeplinkReferrer(String deeplinkReferrer) {
        this.deeplinkReferrer = deeplinkReferrer;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * Stores notificationType.toString(), so the getter returns a String. Passing null throws
     * NullPointerException.
     */
    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType.toString();
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    /**
     * toString returns the readable name instead of the constant name. For example,
     * GoogleWebSearch prints as "Google web search".
     */
    public enum ReferrerToOpen {

        GoogleWebSearch("Google web search"),
        GoogleAppSearch("Google app search");

        /**
         * Readable label returned by toString. It is set once per constant through the
         * constructor.
         */
        String referrerName;

        ReferrerToOpen(String referrerName) {
            this.referrerName = referrerName;
        }

        @Override
        public String toString() {
            return referrerName;
        }
    }
}
