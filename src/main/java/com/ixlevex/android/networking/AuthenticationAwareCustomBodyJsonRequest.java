package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Map;

/**
 * Same header handling as AuthenticationAwareCustomBodyRequest, but the listener receives the
 * whole NetworkResponse instead of a String body.
 */
public class AuthenticationAwareCustomBodyJsonRequest extends CustomBodyJsonBaseRequest {
    public static final String HEADER_AUTHENTICATION_TYPE_VALUE = "ixlevex";

    private String authToken;

    public AuthenticationAwareCustomBodyJsonRequest(int method, String url, String requestBody, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener, String authToken) {
        super(method, url, requestBody, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticationAwareCustomBodyJsonRequest(String url, String requestBody, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener, String authToken) {
        super(url, requestBody, listener, errorListener);
        this.authToken = authToken;
    }

    /**
     * Passing some request headers
     * */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Builds on the superclass headers rather than a fresh map, so anything set there is
        // passed into the Ixlevex header step along with authToken.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }
}
