/*
 * Carries a review failure's description text and error key, filled by Gson from JSON.
 */
package com.ixlevex.android.util.network;

public class ReviewError {
    public final String description;
    public final String error;

    public ReviewError(String message, String error) {
        this.description = message;
        this.error = error;
    }
}
