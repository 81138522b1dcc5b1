/*
 * Immutable holder of two int values, a status and an image, fixed at construction.
 */
package com.ixlevex.android.dynamicthermometer.uimodel;

public class ConnectionUiModel {
    public final int status;
    public final int image;

    public ConnectionUiModel(int status, int image) {
        this.status = status;
        this.image = image;
    }
}
