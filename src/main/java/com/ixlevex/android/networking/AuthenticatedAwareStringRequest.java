/*
 * Volley string request that sends the Ixlevex headers plus a caller-supplied auth token on each
 * call. Four constructors choose the method and optional form parameters: two take the method
 * explicitly, and the other two use GET when no parameters are given and POST when they are. The
 * token is stored once at construction and read again each time Volley asks for headers, so it
 * stays the same for the life of the request.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

/**
 * String request that adds the Ixlevex headers and the auth token to every call.
 */
public class AuthenticatedAwareStringRequest extends LocaleAwareStringRequest {
    private String authToken;

    public AuthenticatedAwareStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String authToken) {
        super(method, url, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticatedAwareStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(method, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    public AuthenticatedAwareStringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String authToken) {
        super(Method.GET, url, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticatedAwareStringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(Method.POST, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The parent headers are kept and the Ixlevex headers and token are added to them.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }
}
