/*
 * A Gson request that sends the app headers plus a vendor authorization header built from the
 * given access token. It always sends an empty body with an empty content type.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.Map;

public class WhirlpoolAuthenticatedGsonRequest<T> extends GsonBaseRequest<T> {

    private final String token;

    public WhirlpoolAuthenticatedGsonRequest(Gson gson, int method, String accessToken, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(gson, method, url, clazz, listener, errorListener);
        this.token = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The map returned by addIxlevexHeaders must be mutable, since the token header is put
        // into it. Example: token "abc" gives x-vendor-authorization "wcloud bearer abc".
        final Map<String, String> headers = HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
        headers.put("x-vendor-authorization", "wcloud bearer " + this.token);
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return new byte[]{};
    }

    @Override
    public String getBodyContentType() {
    return "";
}
}
