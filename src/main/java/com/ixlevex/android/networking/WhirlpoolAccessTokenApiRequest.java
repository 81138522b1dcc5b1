/*
 * Sends a password-grant token request. A Builder collects Gson, listeners, credentials and
 * context fields. The constructor turns the credentials into a JSON body and POSTs it to the token
 * path on the API host with client headers. The response is decoded with the header charset and
 * parsed by Gson into a WhirlpoolAccessTokenResult. Delivery passes the result to the listener and
 * then logs the time elapsed since the request was built.
 */
package com.ixlevex.android.networking;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.util.TimeMeasure;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WhirlpoolAccessTokenApiRequest extends JsonRequest<WhirlpoolAccessTokenResult> {

    private static final String TAG = WhirlpoolAccessTokenApiRequest.class.getName();
    private Gson gson;
    private UiNotifier notifier = null;
    /**
     * Timing starts at construction, so the logged duration covers queueing, network, parsing and
     * the listener callback.
     */
    private TimeMeasure time = TimeMeasure.start();
    private Response.Listener<WhirlpoolAccessTokenResult> listener;
    private RequestResultReceiver receiver;
    private int requestId;
    private Context context;

    public WhirlpoolAccessTokenApiRequest(Builder builder) {
        // URL and body are computed from the builder here, so username and password must be set
        // before build().
        super(Method.POST, builder.getTokenURL(), builder.getBody(), builder.listener, builder.errorListener);
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.listener = builder.listener;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;
        this.context = builder.context;
        // Replaces Volley's default retry policy with the app's ApiCallRetryPolicy.
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    protected Response<WhirlpoolAccessTokenResult> parseNetworkResponse(NetworkResponse response) {
        Charset charset;
        try {
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedCharsetException e) {
            charset = Charset.defaultCharset();
        }

        // The reader is created before the emptiness check, but it is only used when data is
        // non-empty.
        final InputStreamReader reader = (response.data == null) ? null : new InputStreamReader(new ByteArrayInputStream(response.data), charset);

        WhirlpoolAccessTokenResult tokenResult;
        // A null or zero-length body is reported as a ParseError rather than as an empty token.
        if (response.data != null && response.data.length != 0) {
            tokenResult = new WhirlpoolAccessTokenResult();

            // A canceled request skips parsing and returns an empty result whose fields are null
            // or zero; Volley will not deliver it anyway.
            if (isCanceled()) {
                YLog.debug(TAG, "request canceled before parsing");
                return Response.success(tokenResult, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Maps access_token, expires_in, refresh_token and UserName onto the result. Malformed
            // JSON makes Gson throw instead of returning null.
            tokenResult = gson.fromJson(reader, WhirlpoolAccessTokenResult.class);
            // Gson returns null when the body is the JSON literal null, which is turned into a
            // ParseError.
            if (tokenResult == null) {
                return Response.error(new ParseError(response));
            } else {
                return Response.success(tokenResult, HttpHeaderParser.parseCacheHeaders(response));
            }
        }
        return Response.error(new ParseError(response));
    }

    @Override
    protected void deliverResponse(WhirlpoolAccessTokenResult response) {
        // Runs on Volley's delivery thread; the listener must have been set on the builder or this
        // throws.
        listener.onResponse(response);
        time.log("WhirlpoolAccessTokenApiRequest took - ");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map replaces the superclass headers, so only these three are sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("client_id", "YOUR_CLIENT_ID");
        headers.put("client_secret", "YOUR_CLIENT_SECRET");
        return headers;
    }

    /**
     * Mutable fluent setup for one request; build() reads it once, so setter calls after build()
     * do not change that request.
     */
    public static class Builder {

        Gson gson;
        UiNotifier notifier = null;

        Response.Listener<WhirlpoolAccessTokenResult> listener;
        Response.ErrorListener errorListener;
        private RequestResultReceiver receiver;
        Context context;
        int requestId;
        private String username;
        private String password;

        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUiNotifier(UiNotifier notifier) {
            this.notifier = notifier;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public WhirlpoolAccessTokenApiRequest build() {
            return new WhirlpoolAccessTokenApiRequest(this);
        }

        public Builder setListener(Response.Listener<WhirlpoolAccessTokenResult> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setReceiver(RequestResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * Example: username "a" and password "b" give a JSON object with grant_type "password",
         * username "a" and password "b"; key order follows the HashMap and is not fixed.
         */
        public String getBody() {
            HashMap<String, String> params = new HashMap<>();
            params.put("grant_type", "password");
            params.put("username", username);
            params.put("password", password);
            return new JSONObject(params).toString();
        }

        /**
         * The host is read from EndpointUtil on each call and the token path is appended to it.
         */
        private String getTokenURL() {
            return EndpointUtil.getWhrAPIServerHost() + "/v4/ixlevex/oauth/token";
        }
    }
}
