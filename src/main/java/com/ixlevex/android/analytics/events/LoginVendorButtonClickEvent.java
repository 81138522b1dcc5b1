/*
 * Analytics event for a tap on a login vendor button. It keeps the vendor as text and holds a map
 * of remote config parameters that the caller supplies.
 */
package com.ixlevex.android.analytics.events;

import androidx.collection.ArrayMap;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class LoginVendorButtonClickEvent extends AnalyticsEvent {

    private String vendor;
    private ArrayMap<String, String> remoteConfigParams;

    public LoginVendorButtonClickEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventLoginVendorButtonClick, viewType);
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Only vendor.toString() is stored, so getVendor returns that text. A null vendor throws
     * NullPointerException here.
     */
    public void setVendor(AnalyticsConstants.LoginVendor vendor) {
        this.vendor = vendor.toString();
    }

    public ArrayMap<String, String> getRemoteConfigParams() {
        return remoteConfigParams;
    }

    /**
     * The map reference is stored as given, and it stays null until this setter is called.
     */
    public void setRemoteConfigParams(ArrayMap<String, String> remoteConfigParams) {
        this.remoteConfigParams = remoteConfigParams;
    }
}
