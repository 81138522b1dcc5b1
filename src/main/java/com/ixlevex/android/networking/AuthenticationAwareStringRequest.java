/*
 * Wraps BaseStringRequest with four constructors. Two take an explicit method, and the two without
 * one use GET when no params map is given and POST when one is. Each keeps the auth token for
 * header building.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

/**
 * A string request that adds the Ixlevex headers, with the given auth token, each time headers are
 * requested.
 */
public class AuthenticationAwareStringRequest extends BaseStringRequest {
    private String authToken;

    public AuthenticationAwareStringRequest(int method, String url, Response.Listener listener,
                                            Response.ErrorListener errorListener, String authToken) {
        super(method, url, listener, errorListener);
        this.authToken = authToken;
    }

    /**
     * Params are handed to BaseStringRequest, which builds the body from them.
     */
    public AuthenticationAwareStringRequest(int method, String url, Response.Listener listener,
                                            Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(method, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    public AuthenticationAwareStringRequest(String url, Response.Listener listener,
                                            Response.ErrorListener errorListener, String authToken) {
        super(Method.GET, url, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticationAwareStringRequest(String url, Response.Listener listener,
                                            Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(Method.POST, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Merges the Ixlevex headers, with the token stored at construction, into the parent's
        // headers on every call.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }
}
