/*
 * Extends Volley's JSON object request so the body and response keep JsonObjectRequest's JSON
 * handling, while headers and content type are replaced.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Always a POST of the given JSON object, with the Ixlevex headers and the given auth token added.
 */
public class AuthenticationAwareJsonObjectRequest extends JsonObjectRequest {

    private String authToken;

    public AuthenticationAwareJsonObjectRequest(String url, JSONObject jsonRequest, String authToken,
                                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built from the parent's headers each time Volley asks, so the token given at
        // construction is sent on every attempt, retries included.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }

    @Override
    public String getBodyContentType() {
        // Replaces JsonRequest's default content type, which carries a UTF-8 charset parameter,
        // with plain JSON.
        return "application/json";
    }
}
