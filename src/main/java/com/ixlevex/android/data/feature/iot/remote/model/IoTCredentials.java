package com.ixlevex.android.data.feature.iot.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "credentials" object of the IoT-credentials response. Only its expiration is read
 * (DateUtils.checkIotCredentialsExpired, RFC 3339 text).
 */
public class IoTCredentials {
    @SerializedName("expiration")
    private String expiration;

    public String getExpiration() {
        return expiration;
    }
}
