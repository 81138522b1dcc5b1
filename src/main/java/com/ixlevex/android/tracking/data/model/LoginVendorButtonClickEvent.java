/*
 * Records a tap on a login vendor button under the fixed EventLoginVendorButtonClick type, with
 * the vendor, a string map of remote config parameters and the contextual screen type.
 */
package com.ixlevex.android.tracking.data.model;

import androidx.collection.ArrayMap;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class LoginVendorButtonClickEvent extends AnalyticsEvent {

    private String vendor;
    private ArrayMap<String, String> remoteConfigParams;
    private AnalyticsConstants.ContextualScreenType contextualScreenType;

    public LoginVendorButtonClickEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventLoginVendorButtonClick, sourceView);
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Stores the vendor enum's toString() text; a null vendor throws NullPointerException.
     */
    public void setVendor(AnalyticsConstants.LoginVendor loginVendor) {
        this.vendor = loginVendor.toString();
    }

    public ArrayMap<String, String> getRemoteConfigParams() {
        return remoteConfigParams;
    }

    /**
     * Keeps the caller's map reference, so entries added to that map later appear in the event.
     */
    public void setRemoteConfigParams(ArrayMap<String, String> remoteConfigParams) {
        this.remoteConfigParams = remoteConfigParams;
    }

    public AnalyticsConstants.ContextualScreenType getContextualScreenType() {
        return contextualScreenType;
    }

    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType contextualScreenType) {
        this.contextualScreenType = contextualScreenType;
    }
}
