/*
 * Passes the Gson instance and target class to LocaleAwareRequest, then overrides Volley's body
 * hooks so requestBody goes out as UTF-8 JSON. parseNetworkResponse either wraps the raw response
 * or leaves parsing to the superclass.
 */
package com.ixlevex.android.networking;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * Gson request that sends a JSON body. When the requested class is NetworkResponse the listener
 * gets the raw response instead of a parsed object.
 */
public class CustomBodyJsonBaseRequest<T> extends LocaleAwareRequest<T> {

    private static final String BODY_CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * Kept here as well so parsing can compare it against NetworkResponse.class.
     */
    private final Class<T> clazz;
    private final String requestBody;

    public CustomBodyJsonBaseRequest(Gson gson, int method, String url, Class<T> clazz, String requestBody,
                                     Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(gson, method, clazz, url, listener, errorListener);
        this.clazz = clazz;
        this.requestBody = requestBody;
    }

    /**
     * Without a method the request is a POST.
     */
    public CustomBodyJsonBaseRequest(Gson gson, String url, Class<T> clazz, String requestBody,
                                     Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(gson, Method.POST, url, clazz, requestBody, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return BODY_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        // A null body sends no bytes. UTF-8 matches the charset declared in BODY_CONTENT_TYPE.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Identity comparison, so only NetworkResponse itself selects raw mode, not a subclass.
        // The unchecked cast holds because T is NetworkResponse in that case, and cache headers
        // still come from HttpHeaderParser.
        if (clazz == NetworkResponse.class) {
            return Response.success((T) response, HttpHeaderParser.parseCacheHeaders(response));
        }
        return super.parseNetworkResponse(response);
    }
}
