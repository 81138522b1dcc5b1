/*
 * Fetches the signed-in user's profile with an auth token and turns it into a User through the
 * parent class's Gson parsing. When the Builder is given the etag of a user already held, the
 * request asks the server only for changes. A not-modified reply then delivers null instead of a
 * user. A fresh reply gets its Etag header copied onto the parsed User, which is what User.equals
 * and hashCode compare.
 */
package com.ixlevex.android.networking;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.model.User;

import java.util.Collections;
import java.util.Map;

public class UserApiRequest extends AuthenticationAwareRequest<User> {
    private static final String TAG = UserApiRequest.class.getSimpleName();
    /**
     * Static, so every UserApiRequest in the process takes the same lock while attaching an etag.
     */
    private static Object serializationMonitor = new Object();

    private String etag;

    public UserApiRequest(Builder builder) {
        super(builder.gson, User.class, "https://api.host.example/mapi/v15/user/",
                builder.listener, builder.errorListener, builder.authToken);

        // Null means no conditional header is sent and the user is always parsed in full.
        etag = builder.etag;

        // Turn API call retries on
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        if (etag != null) {
            headers = addEtagHeader(headers);
        }

        return headers;
    }

    private Map<String, String> addEtagHeader(Map<String, String> headers) {
        // Replaces a null or empty map with a new ArrayMap, because an empty map from a parent,
        // such as Collections.emptyMap(), rejects put. An empty mutable map is replaced too, which
        // loses nothing.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new ArrayMap<>();
        }

        // If-None-Match lets the server answer 304 when its copy of the user still has this etag.
        headers.put("If-None-Match", etag);

        return headers;
    }

    @Override
    protected Response<User> parseNetworkResponse(NetworkResponse response) {
        Response<User> resultResponse = null;

        // Not modified since the given etag: there is no new user to parse
        if (response.notModified && response.statusCode == 304) {
            // A null result tells the success listener that the user it already holds is still
            // current, so listeners must handle null.
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }

        // The parent's parsing builds the User from the response body through Gson.
        resultResponse = super.parseNetworkResponse(response);

        if (isCanceled()) {
            // A canceled request skips attaching the etag and returns the parsed result with
            // freshly parsed cache headers.
            return Response.success(resultResponse.result, HttpHeaderParser.parseCacheHeaders(response));
        }

        // Attach the response's etag to the parsed user
        synchronized (serializationMonitor) {
            // Checked again inside the lock, because the request can be canceled while waiting for
            // it.
            if (isCanceled()) {
                return Response.success(resultResponse.result, HttpHeaderParser.parseCacheHeaders(response));
            }

            // Looks up the exact key "Etag". No etag is set when parsing produced no user or the
            // header is absent.
            if (resultResponse.result != null && response.headers.containsKey("Etag")) {
                resultResponse.result.setEtag(response.headers.get("Etag"));
            }
        }

        return resultResponse;
    }

    public static class Builder {
        Gson gson;
        Response.Listener<User> listener;
        Response.ErrorListener errorListener;
        String authToken;
        String etag;

        public static Builder newRequest() {
            return new Builder();
        }

        /**
         * build passes the builder itself to the constructor, which forwards gson, both listeners
         * and the token to the parent.
         */
        public UserApiRequest build() {
            return new UserApiRequest(this);
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;

            return this;
        }

        public Builder setSuccessListener(Response.Listener<User> listener) {
            this.listener = listener;

            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;

            return this;
        }
        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;

            return this;
        }

        /**
         * Optional. Pass the etag of a previously fetched User to make the request conditional.
         */
        public Builder setEtag(String etag) {
            this.etag = etag;

            return this;
        }
    }
}
