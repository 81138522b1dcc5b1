/*
 * Event fixed to type EventLoginView that carries a source string and the view-type flag.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * The login prompt was shown. The view type is reported only when shouldAttachAndroidViewType is
 * set.
 */
public class LoginViewEvent extends AnalyticsEvent {

    private String source;
    /**
     * False unless set, so by default the view type is left out.
     */
    private boolean shouldAttachAndroidViewType;

    public LoginViewEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventLoginView, sourceView);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the same field as getShouldAttachAndroidViewType, so either accessor reads the one
     * value.
     */
    public boolean shouldAttachAndroidViewType() {
        return shouldAttachAndroidViewType;
    }

    public boolean getShouldAttachAndroidViewType() {
        return shouldAttachAndroidViewType;
    }

    public void setShouldAttachAndroidViewType(boolean shouldAttachAndroidViewType) {
        this.shouldAttachAndroidViewType = shouldAttachAndroidViewType;
    }
}
