/*
 * Passes Gson, target class, URL, listeners and optional params on to LocaleAwareRequest and
 * overrides only headers and body. Headers always get the stored token. The body is either the raw
 * bodyData string or whatever the parent builds.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Adds the Ixlevex headers with an auth token. When bodyData is set, a raw JSON string replaces the
 * form-encoded params as the body.
 */
public class AuthenticationAwareRequest<T> extends LocaleAwareRequest<T> {
    private String bodyData;
    private String authToken;

    /**
     * The HTTP method is given explicitly. The other two constructors choose it: GET without
     * params, POST with params.
     */
    public AuthenticationAwareRequest(Gson gson, int method, Class<T> clazz, String url, Response.Listener<T> listener,
                                      Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(gson, method, clazz, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    public AuthenticationAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener,
                                      Response.ErrorListener errorListener, String authToken) {
        super(gson, Method.GET, clazz, url, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticationAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener,
                                      Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(gson, Method.POST, clazz, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }

    public String getBodyData() {
        return bodyData;
    }

    /**
     * Must be set before Volley reads the body. Once set, it replaces the params-based body and
     * switches the content type to JSON.
     */
    public void setBodyData(String bodyData) {
        this.bodyData = bodyData;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (bodyData == null) return super.getBody();

        try {
            // Encoded with getParamsEncoding while the content type declares UTF-8. These agree
            // under Volley's default encoding, so an override of the encoding should keep them
            // matching.
            return bodyData.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + this.getParamsEncoding(), uee);
        }
    }

    @Override
    public String getBodyContentType() {
        // The two body methods test the same null check, so body and content type always switch
        // together.
        return bodyData == null ? super.getBodyContentType() : "application/json;charset=UTF-8";
    }
}
