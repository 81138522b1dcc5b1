/*
 * Records how the app was opened, as an EventAppOpen event: an open type, an open method, an
 * optional search referrer, deeplink details and a notification type. Every field starts null.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class AppOpenEvent extends AnalyticsEvent {
    private String openType;
    private AnalyticsConstants.AppOpenMethod openMethod;
    private ReferrerToOpen referrerToOpen;
    private String deeplinkUrl;
    private String deeplinkReferrer;
    /**
     * Kept as a String: setNotificationType takes the enum and stores its toString result, so the
     * getter returns text rather than the enum.
     */
    private String notificationType;

    public enum ReferrerToOpen {
        /**
         * Each constant's toString gives its display name, so GoogleWebSearch prints as "Google
         * web search", not as the constant name.
         */
        GoogleWebSearch("Google web search"), GoogleAppSearch("Google app search");

        String referrerName;

        ReferrerToOpen(String name) {
            referrerName = name;
        }

        @Override
        public String toString() {
            return referrerName;
        }
    }

    public AppOpenEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventAppOpen, viewType);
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
     * The argument must not be null, because toString is called on it directly.
     */
    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType.toString();
    }
}
