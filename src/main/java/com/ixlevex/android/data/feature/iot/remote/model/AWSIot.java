package com.ixlevex.android.data.feature.iot.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "iot" object of the IoT-credentials response: the MQTT endpoint AWSIotSocketManager connects to.
 */
public class AWSIot {
    @SerializedName("endpoint")
    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }
}
