/*
 * Holds one prerequisite event that Gson fills from the JSON keys type, priority, message and
 * machineStep, and that Android passes as a Parcel. Priority is parceled as its ordinal, with -1
 * standing for null, and is rebuilt by indexing Priority.values().
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A condition a step waits for (for example an appliance step), with the priority of its
 * notification.
 */
public class PrerequisiteEvent implements Parcelable {

    /**
     * Timer stores the ordinal of this enum in parcels, so the order of the constants stays fixed.
     */
    public enum Priority {
        /**
         * Each constant takes its lowercase JSON value, and Gson gives a null priority for any
         * value not listed here.
         */
        @SerializedName("high")
        HIGH,
        @SerializedName("medium")
        MEDIUM,
        @SerializedName("low")
        LOW
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("priority")
    private Priority priority;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The JSON key machineStep fills this field, and when the key is absent it keeps the int
     * default 0.
     */
    @Expose
    @SerializedName("machineStep")
    private int applianceStep;

    public PrerequisiteEvent() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them.
     */
    protected PrerequisiteEvent(Parcel in) {
        type = in.readString();
        int tmpPriority = in.readInt();
        // Example: MEDIUM is written as 1 and comes back as values()[1], which is MEDIUM, while -1
        // comes back as null.
        priority = tmpPriority >= 0 ? Priority.values()[tmpPriority] : null;
        message = in.readString();
        applianceStep = in.readInt();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getApplianceStep() {
        return applianceStep;
    }

    public void setApplianceStep(int applianceStep) {
        this.applianceStep = applianceStep;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // -1 cannot be an ordinal, so it marks a null priority.
        dest.writeInt(priority != null ? priority.ordinal() : -1);
        dest.writeString(message);
        dest.writeInt(applianceStep);
    }

    public static final Creator<PrerequisiteEvent> CREATOR = new Creator<PrerequisiteEvent>() {
        @Override
        public PrerequisiteEvent createFromParcel(Parcel source) {
            return new PrerequisiteEvent(source);
        }

        @Override
        public PrerequisiteEvent[] newArray(int size) {
            return new PrerequisiteEvent[size];
        }
    };
}
