/*
 * Lets a screen get and set its active analytics view type.
 */
package com.ixlevex.android.tracking;

public interface AnalyticsViewType {
    AnalyticsConstants.ViewType getAnalyticsActiveViewType();
    void setAnalyticsActiveViewType(AnalyticsConstants.ViewType viewType);
}
