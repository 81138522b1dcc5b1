/*
 * Exchanges a refresh token for a new token set. The Builder's refresh token becomes a JSON body
 * with grant_type refresh_token, POSTed to the refresh path on the API host. Only a JSON
 * content-type header is sent with it. The response is parsed into a WhirlpoolAccessTokenResult in
 * the same way as the password grant. It is then delivered to the listener, and the time since
 * construction is logged.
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

public class WhirlpoolRefreshTokenApiRequest extends JsonRequest<WhirlpoolAccessTokenResult> {

    private static final String TAG = WhirlpoolRefreshTokenApiRequest.class.getName();
    private Gson gson;
    private UiNotifier notifier = null;
    /**
     * The clock starts when the request object is built, not when it is queued or sent.
     */
    private TimeMeasure time = TimeMeasure.start();
    private Response.Listener<WhirlpoolAccessTokenResult> listener;
    private RequestResultReceiver receiver;
    private int requestId;
    private Context context;

    public WhirlpoolRefreshTokenApiRequest(Builder builder) {
        // The refresh token is read into the body here, so setRefreshToken must be called before
        // build().
        super(Method.POST, builder.getRefreshTokenURL(), builder.getBody(), builder.listener, builder.errorListener);
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.listener = builder.listener;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;
        this.context = builder.context;
        // Uses ApiCallRetryPolicy instead of Volley's default timeouts and retries.
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    protected Response<WhirlpoolAccessTokenResult> parseNetworkResponse(NetworkResponse response) {
        Charset charset;
        try {
            // An unsupported charset name from the headers falls back to the JVM default charset.
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedCharsetException e) {
            charset = Charset.defaultCharset();
        }

        final InputStreamReader reader = (response.data == null) ? null : new InputStreamReader(new ByteArrayInputStream(response.data), charset);

        WhirlpoolAccessTokenResult tokenResult;
        // Only a non-empty body is parsed; null or zero bytes end in the ParseError at the end of
        // the method.
        if (response.data != null && response.data.length != 0) {
            tokenResult = new WhirlpoolAccessTokenResult();

            // When canceled, a blank result with null tokens and zero expiry is returned without
            // parsing; Volley drops it at delivery.
            if (isCanceled()) {
                YLog.debug(TAG, "request canceled before parsing");
                return Response.success(tokenResult, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Gson fills the result from the annotated keys and throws on malformed JSON.
            tokenResult = gson.fromJson(reader, WhirlpoolAccessTokenResult.class);
            // A body that is the JSON literal null parses to null and is reported as a ParseError.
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
        // The listener comes from the builder and must be non-null; the time is logged after it
        // returns.
        listener.onResponse(response);
        time.log("WhirlpoolRefreshTokenApiRequest took - ");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Overrides all superclass headers; unlike the password grant, no client credentials are
        // added.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Collects the request's settings through chained setters; each build() creates a new request
     * from the current values.
     */
    public static class Builder {
        Gson gson;

        Response.Listener<WhirlpoolAccessTokenResult> listener;
        Response.ErrorListener errorListener;
        private RequestResultReceiver receiver;

        Context context;
        int requestId;
        UiNotifier notifier = null;

        private String refreshToken;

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

        public WhirlpoolRefreshTokenApiRequest build() {
            return new WhirlpoolRefreshTokenApiRequest(this);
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

        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        /**
         * Example: refresh token "r1" gives a JSON object with grant_type "refresh_token" and
         * refresh_token "r1"; key order is not fixed.
         */
        public String getBody() {
            HashMap<String, String> params = new HashMap<>();
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", refreshToken);
            return new JSONObject(params).toString();
        }

        /**
         * The path is appended to the API host, which is read from EndpointUtil when the request
         * is built.
         */
        private String getRefreshTokenURL() {
            return EndpointUtil.getWhrAPIServerHost() + "/v4/ixlevex/refresh/oauth/token";
        }
    }
}
