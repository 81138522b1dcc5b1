/*
 * Records a deeplink open as an EventDeeplinkOpen event: the URL, a promo type, a settings type
 * and the referrer, each a plain string that stays null until set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class DeeplinkOpenEvent extends AnalyticsEvent {
    /**
     * Stored exactly as passed; nothing here parses the URL or derives promoType or settingsType
     * from it, so each has to be set on its own.
     */
    private String deeplinkUrl;
    private String promoType;
    private String settingsType;
    private String deeplinkReferrer;

    public DeeplinkOpenEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventDeeplinkOpen, viewType);
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getSettingsType() {
        return settingsType;
    }

    public void setSettingsType(String settingsType) {
        this.settingsType = settingsType;
    }

    public String getDeeplinkReferrer() {
        return deeplinkReferrer;
    }

    public void setDeeplinkReferrer(String deeplinkReferrer) {
        this.deeplinkReferrer = deeplinkReferrer;
    }
}
