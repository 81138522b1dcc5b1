package com.ixlevex.android.tracking.di;

/**
 * One mutable instance is shared. baseUrl is set at init and reassigned when the debug endpoint is
 * switched.
 */
public class AppSettings {
    /**
     * API base Url, should be provided by the App.
     */
    public String baseUrl = "";
}
