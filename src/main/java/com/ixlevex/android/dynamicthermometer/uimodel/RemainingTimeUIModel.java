/*
 * Immutable holder of remaining time as separate minutes and seconds strings, fixed at
 * construction.
 */
package com.ixlevex.android.dynamicthermometer.uimodel;

public class RemainingTimeUIModel {
    public final String minutes;
    public final String seconds;

    public RemainingTimeUIModel(String minutes, String seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
    }
}
