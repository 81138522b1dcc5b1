/*
 * Records the result of a device permission prompt under the fixed EventDevicePermissionSet type,
 * with the prompt type and whether the permission was set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class DevicePermissionSetEvent extends AnalyticsEvent {

    private String promptType;
    private boolean permissionSet;

    public DevicePermissionSetEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventDevicePermissionSet, sourceView);
    }

    public String getPromptType() {
        return promptType;
    }

    /**
     * Stores the enum's toString() text rather than the enum, so the getter returns a String. A
     * null promptType throws NullPointerException here.
     */
    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        this.promptType = promptType.toString();
    }

    public boolean getPermissionSet() {
        return permissionSet;
    }

    public void setPermissionSet(boolean permissionSet) {
        this.permissionSet = permissionSet;
    }
}
