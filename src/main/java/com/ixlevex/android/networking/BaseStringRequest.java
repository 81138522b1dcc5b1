package com.ixlevex.android.networking;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request with the app's retry policy and optional form params.
 */
public class BaseStringRequest extends StringRequest {

    private final Map<String, String> params;

    public BaseStringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        this(method, url, listener, errorListener, null);
    }

    /**
     * The map is kept as passed; a null map sends no params.
     */
    public BaseStringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
