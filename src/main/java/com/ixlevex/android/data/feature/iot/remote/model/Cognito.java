package com.ixlevex.android.data.feature.iot.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "cognito" object of the IoT-credentials response: the developer identity that
 * AWSIotSocketManager hands to the Cognito credentials provider.
 */
public class Cognito {
    @SerializedName("identityId")
    private String identityId;
    @SerializedName("identityPoolId")
    private String identityPoolId;
    @SerializedName("token")
    private String token;

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityPoolId() {
        return identityPoolId;
    }

    public String getToken() {
        return token;
    }
}
