/*
 * Gson model for an event record with a priority, a message, a type, a mapping notification id and
 * a numeric machine step, reached through plain getters and setters.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrerequisiteEvent {

    /**
     * priority is kept as raw text; no parsing or range check is done here.
     */
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mappingNotificationId")
    @Expose
    private String mappingNotificationId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * machineStep is a primitive int, so an absent key reads as 0, while the string fields stay
     * null when absent.
     */
    @SerializedName("machineStep")
    @Expose
    private int machineStep;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMappingNotificationId() {
        return mappingNotificationId;
    }

    public void setMappingNotificationId(String mappingNotificationId) {
        this.mappingNotificationId = mappingNotificationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMachineStep() {
        return machineStep;
    }

    public void setMachineStep(int machineStep) {
        this.machineStep = machineStep;
    }

}
