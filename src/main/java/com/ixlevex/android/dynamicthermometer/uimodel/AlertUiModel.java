/*
 * Immutable pair of an int alert message and a flag for showing an alert icon; the one-argument
 * constructor leaves the flag false.
 */
package com.ixlevex.android.dynamicthermometer.uimodel;

public class AlertUiModel {
    public final int alertMsg;
    public final boolean requiresAlertIcon;

    public AlertUiModel(int alertMsg) {
        this(alertMsg, false);
    }

    public AlertUiModel(int alertMsg, boolean requiresAlertIcon) {
        this.alertMsg = alertMsg;
        this.requiresAlertIcon = requiresAlertIcon;
    }
}
