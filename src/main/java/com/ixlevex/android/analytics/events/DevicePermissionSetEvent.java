/*
 * Records a permission prompt result as an EventDevicePermissionSet event, with the prompt type
 * and whether the permission was set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class DevicePermissionSetEvent extends AnalyticsEvent {
    private String promptType;
    private boolean permissionSet;

    public DevicePermissionSetEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventDevicePermissionSet, viewType);
    }

    public String getPromptType() {
        return promptType;
    }

    /**
     * Stores the enum's toString text, so getPromptType returns a String; a null argument throws
     * NullPointerException.
     */
    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        this.promptType = promptType.toString();
    }

    public boolean getPermissionSet() {
        return permissionSet;
    }

    public void setPermissionSet(boolean ixlevex_permission_set) {
        permissionSet = ixlevex_permission_set;
    }
}
