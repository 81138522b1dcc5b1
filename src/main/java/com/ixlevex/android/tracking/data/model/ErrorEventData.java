/*
 * Immutable holder for one error's details: screen type, error type, feature and numeric code.
 * Each is assigned once in the constructor and read through public final fields.
 */
package com.ixlevex.android.tracking.data.model;

public class ErrorEventData {
    public final String screenType;
    public final String errorType;
    public final String errorFeature;
    public final int errorCode;

    public ErrorEventData(String screenType, String errorType, String errorFeature, int errorCode) {
        this.screenType = screenType;
        this.errorType = errorType;
        this.errorFeature = errorFeature;
        this.errorCode = errorCode;
    }
}
