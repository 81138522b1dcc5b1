/*
 * Holds one session's data and its tracking events as Gson JSON objects, serialized under
 * hyphenated keys; a collection of these is the upload request body.
 */
package com.ixlevex.android.tracking.data.dde.remote.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents a session in DDE
 */

public class DDETrackingSession {

    @SerializedName("session-data")
    public final JsonObject sessionData;

    @SerializedName("tracking-data")
    public final List<JsonObject> trackingData;

    public DDETrackingSession(JsonObject sessionData, List<JsonObject> trackingData) {
        this.sessionData = sessionData;
        this.trackingData = trackingData;
    }

    /**
     * Starts with an empty mutable list so events can be appended later.
     */
    public DDETrackingSession(JsonObject sessionData) {
        this.sessionData = sessionData;
        this.trackingData = new ArrayList<>();
    }
}
