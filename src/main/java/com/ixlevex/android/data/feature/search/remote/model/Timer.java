/*
 * Gson model of a cooking timer in a guided step: its id, name, duration, repeat settings,
 * priority and finish message.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cooking timer of a step.
 */
public class Timer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("timerName")
    @Expose
    private String timerName;
    /**
     * This is an Integer rather than an int, so a missing duration stays null; a value of 300
     * means five minutes.
     */
    @SerializedName("durationSeconds")
    @Expose
    private Integer durationSeconds;
    /**
     * repeatable is a primitive and reads as false when absent, while maxRepeat, an Integer, stays
     * null instead.
     */
    @SerializedName("repeatable")
    @Expose
    private boolean repeatable;
    @SerializedName("maxRepeat")
    @Expose
    private Integer maxRepeat;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("finishMessage")
    @Expose
    private String finishMessage;

    public String getId() {
        return id;
    }

    public String getTimerName() {
        return timerName;
    }

    public Integer getDurationSeconds() {
        return durationSeconds;
    }

    public boolean getRepeatable() {
        return repeatable;
    }

    public Integer getMaxRepeat() {
        return maxRepeat;
    }

    public String getPriority() {
        return priority;
    }

    public String getFinishMessage() {
        return finishMessage;
    }
}
