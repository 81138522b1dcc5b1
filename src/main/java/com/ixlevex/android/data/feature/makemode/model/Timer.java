/*
 * Describes a cooking timer mapped from JSON: id, name, duration, repeat settings, priority and
 * finish message, plus a connected flag that StepVariant sets from its prerequisites. Parcel
 * writing encodes the nullable Integer and enum fields as ints, using -1 for null, and the parcel
 * constructor reads them back in the same order. Equality and hashing depend on the timer id
 * alone. A nested converter maps priorities to and from their enum names.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A model object used to represent a cooking timer entity.
 * */
public class Timer implements Parcelable {

    // The basic timer attributes ------------------------------------------------------------------------------------
    
    @Expose
    @SerializedName("id")
    private String timerId;
    @Expose
    @SerializedName("timerName")
    private String timerName;
    @Expose
    @SerializedName("durationSeconds")
    private Integer durationSeconds;
    @Expose
    @SerializedName("repeatable")
    private boolean repeatable;

    // ---------------------------------------------------------------------------------------------------------------
    
    @Expose
    @SerializedName("maxRepeat")
    private Integer maxRepeat;
    
    @Expose
    @SerializedName("priority")
    private PrerequisiteEvent.Priority priority;
    
    @Expose
    @SerializedName("finishMessage")
    private String finishMessage;

    // Whether the timer is a "connected" timer (its step has an appliance prerequisite)
    private boolean isConnected;

    public Timer() {
    }

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public Integer getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(Integer durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public Integer getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(Integer maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public PrerequisiteEvent.Priority getPriority() {
        return priority;
    }

    public void setPriority(PrerequisiteEvent.Priority priority) {
        this.priority = priority;
    }

    public String getFinishMessage() {
        return finishMessage;
    }

    public void setFinishMessage(String finishMessage) {
        this.finishMessage = finishMessage;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    /**
     * Only id, name, duration and repeatable appear in the text; the other fields are left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("timerId", timerId)
                .append("timerName", timerName)
                .append("durationSeconds", durationSeconds)
                .append("repeatable", repeatable)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values become -1 markers: a null duration or max repeat is written as -1, and
        // so is a null priority in place of its ordinal. For example, a duration of 90 is written
        // as 90 and read back as 90, while null is written as -1 and read back as null.
        dest.writeString(timerId);
        dest.writeString(timerName);
    
        // Skip the nullability check from Parcel, write our own custom check
        dest.writeInt(durationSeconds == null ? -1 : durationSeconds);
        dest.writeInt(repeatable ? 1 : 0);
    
        dest.writeInt(maxRepeat == null ? -1 : maxRepeat);
        // The priority travels as its enum ordinal, so both ends rely on the same declaration
        // order of PrerequisiteEvent.Priority.
        dest.writeInt(priority != null ? priority.ordinal() : -1);
        dest.writeString(finishMessage);
    
        // The connected flag is written last, so the parcel constructor must read it last too.
        dest.writeInt(isConnected ? 1 : 0);
    }

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel source) {
            return new Timer(source);
        }
        
        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };
    
    /**
     * Mirrors writeToParcel field by field. A -1 read back for duration or max repeat becomes
     * null, and a negative priority code becomes a null priority.
     */
    protected Timer(Parcel parcel) {
        timerId = parcel.readString();
        timerName = parcel.readString();
        durationSeconds = parcel.readInt();
        if (durationSeconds == -1) {
            durationSeconds = null;
        }
    
        repeatable = parcel.readInt() == 1;
    
        maxRepeat = parcel.readInt();
        if (maxRepeat == -1) {
            maxRepeat = null;
        }
    
        int tmpPriority = parcel.readInt();
        // A non-negative code indexes into values(), so an ordinal written by writeToParcel maps
        // back to the same constant.
        priority = tmpPriority >= 0 ? PrerequisiteEvent.Priority.values()[tmpPriority] : null;
        finishMessage = parcel.readString();
    
        isConnected = parcel.readInt() == 1;
    }
    
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        // Two timers are equal when their ids are equal or both null, whatever their name,
        // duration or other fields. hashCode follows the same rule, so hashed collections stay
        // consistent with equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        Timer timer = (Timer) o;
    
        return timerId != null ? timerId.equals(timer.timerId) : timer.timerId == null;
    }
    
    @Override
    public int hashCode() {
        return timerId != null ? timerId.hashCode() : 0;
    }

    // ---------------------------------------------------------------------------------------------------------------

    public static class PriorityConverter {
        /**
         * Null or empty text gives null. Any other text must match a constant name exactly, since
         * Enum.valueOf throws IllegalArgumentException otherwise.
         */
        public static PrerequisiteEvent.Priority toPriority(String value) {
            return TextUtils.isEmpty(value) ? null : PrerequisiteEvent.Priority.valueOf(value);
        }
    
        /**
         * Produces the constant name, which toPriority turns back into the same constant; null
         * stays null.
         */
        public static String toString(PrerequisiteEvent.Priority priority) {
            return priority == null ? null : priority.name();
        }
    }
}
