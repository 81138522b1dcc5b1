package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request that adds the Ixlevex headers and the auth token to each call, and can send a raw JSON
 * string as the body in place of the form parameters.
 */
public class AuthenticatedAwareRequest<T> extends LocaleAwareRequest<T> {
    private String authToken;

    public AuthenticatedAwareRequest(Gson gson, int method, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, String authToken) {
        super(gson, method, clazz, url, listener, errorListener);
        this.authToken = authToken;
    }

    public AuthenticatedAwareRequest(Gson gson, int method, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(gson, method, clazz, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    /**
     * Without a method argument, a request with no params is a GET.
     */
    public AuthenticatedAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, String authToken) {
        super(gson, Method.GET, clazz, url, listener, errorListener);
        this.authToken = authToken;
    }

    /**
     * Without a method argument, a request with params is a POST.
     */
    public AuthenticatedAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, String authToken, Map<String, String> params) {
        super(gson, Method.POST, clazz, url, listener, errorListener, params);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The parent headers are kept and the Ixlevex headers and token are added to them.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }

    // the body to be sent with the request
    private String bodyData;

    public String getBodyData() {
        return bodyData;
    }

    // set the body data to be transmitted with the request
    public void setBodyData(String bodyData) {
        this.bodyData = bodyData;
    }

    // -------- Use the body data (if any) to build the http body -------- //

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] bytes;
        // With no body data, the parent builds the body from the params.
        if (bodyData == null) {
            bytes = super.getBody();
        } else {
            try {
                // This encoding and the UTF-8 declared in getBodyContentType have to agree.
                bytes = bodyData.getBytes(getParamsEncoding());
            } catch (UnsupportedEncodingException uee) {
                // getBody may throw only AuthFailureError, so the checked exception is wrapped.
                throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
            }
        }
        return bytes;
    }

    // -------- if the body data exists report it as JSON content -------- //

    @Override
    public String getBodyContentType() {
        return (bodyData == null) ? super.getBodyContentType() : "application/json;charset=UTF-8";
    }


}
