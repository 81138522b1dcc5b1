/*
 * Records the opening of a deep link under the fixed EventDeeplinkOpen type. The caller supplies
 * the source view, and three strings are set later: the link URL, a settings type and the
 * referrer.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class DeeplinkOpenEvent extends AnalyticsEvent {

    private String deeplinkUrl;
    /**
     * Each of these fields stays null unless its setter is called, so code reading the event must
     * allow for missing values.
     */
    private String settingsType;
    private String deeplinkReferrer;

    public DeeplinkOpenEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventDeeplinkOpen, sourceView);
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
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
