/*
 * Token response fields as Gson fills them from the JSON keys named in each annotation; expires_in
 * lands in expireTime as a long.
 */
package com.ixlevex.android.networking;

import com.google.gson.annotations.SerializedName;

public class WhirlpoolAccessTokenResult {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public long expireTime;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("UserName")
    public String username;

}
