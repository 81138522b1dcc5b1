/*
 * Fetches appliance locations with a GET to the cooking API host's "/v1/cc/locations" path. It
 * authorizes with a vendor header carrying the token from the injected auth repository. The body
 * is decoded with the charset from the response headers and parsed by Gson as an array of results.
 * Only the first element is delivered to the listener. A missing or empty body, or a null or empty
 * array, becomes a ParseError. Delivery also logs the time elapsed since the request object was
 * created.
 */
package com.ixlevex.android.networking;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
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

public class AppliancesLocationsApiRequest extends Request<AppliancesLocationsApiResult> {
    private static final String TAG = AppliancesLocationsApiRequest.class.getName();
    private UiNotifier notifier = null;
    /**
     * The timer starts when the request is constructed, not when it is sent, so the logged time
     * includes any wait in the queue.
     */
    private TimeMeasure time = TimeMeasure.start();

    private Gson gson;
    private Response.Listener<AppliancesLocationsApiResult> listener;
    private RequestResultReceiver receiver;
    private int requestId;
    private Context context;

    /**
     * Copies the builder's fields once. gson must be set, because parseNetworkResponse uses it.
     */
    public AppliancesLocationsApiRequest(Builder builder) {
        super(Method.GET, builder.getAppliancesLocationsUrl(), builder.errorListener);
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.listener = builder.listener;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;
        this.context = builder.context;
        // 10-second timeout with a single retry.
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    protected Response<AppliancesLocationsApiResult> parseNetworkResponse(NetworkResponse response) {
        Charset charset;
        try {
            // Volley's parseCharset returns the header's charset, or its own default when the
            // header names none. A charset name this platform does not support falls back to the
            // platform default.
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedCharsetException e) {
            charset = Charset.defaultCharset();
        }

        // The reader is made only when data exists. The null case is turned into an error just
        // below, before the reader would be used.
        InputStreamReader streamReader = (response.data == null) ? null : new InputStreamReader(
                new ByteArrayInputStream(response.data), charset);

        if (response.data == null || response.data.length == 0) {
            return Response.error(new ParseError(response));
        } else {
            // A canceled request gets an empty placeholder result and skips JSON parsing.
            if (isCanceled()) {
                YLog.debug(TAG, "request canceled before parsing");
                AppliancesLocationsApiResult placeHolderResponse = new AppliancesLocationsApiResult();
                return Response.success(placeHolderResponse,
                        HttpHeaderParser.parseCacheHeaders(response));
            }
            // The body must be a JSON array. For example, a body of two objects yields res.length
            // 2, and only res[0] is delivered; the rest are dropped.
            AppliancesLocationsApiResult[] res = gson.fromJson(streamReader, AppliancesLocationsApiResult[].class);
            if (res == null || res.length == 0) {
                return Response.error(new ParseError(response));
            }
            return Response.success(res[0], HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    @Override
    protected void deliverResponse(AppliancesLocationsApiResult response) {
        listener.onResponse(response);
        // Logged after the listener returns, so the reported time also covers the listener's own
        // work.
        time.log("AppliancesLocationsApiRequest took - ");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Unlike the other requests, no Ixlevex headers are added here, only the vendor
        // authorization.
        Map<String, String> headers = new HashMap<>();
        // The token is fetched anew each time headers are built and trimmed of surrounding
        // whitespace before use.
        String authToken = DataInjector.getRepoProvider().provideAuthRepo().getWhirlpoolToken();
        headers.put("x-vendor-authorization", "wcloud bearer " + authToken.trim());
        return headers;
    }

    /**
     * Fields are package-private so the request constructor can read them directly. Only the URL
     * is fixed and has no setter.
     */
    public static class Builder {
        Context context;
        UiNotifier notifier;
        Gson gson;
        Response.Listener<AppliancesLocationsApiResult> listener;
        Response.ErrorListener errorListener;
        private RequestResultReceiver receiver;
        int requestId;

        public static AppliancesLocationsApiRequest.Builder newRequest() {
            return new AppliancesLocationsApiRequest.Builder();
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

        public AppliancesLocationsApiRequest build() {
            return new AppliancesLocationsApiRequest(this);
        }

        public AppliancesLocationsApiRequest.Builder setListener(Response.Listener<AppliancesLocationsApiResult> listener) {
            this.listener = listener;
            return this;
        }

        public AppliancesLocationsApiRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public AppliancesLocationsApiRequest.Builder setReceiver(RequestResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public AppliancesLocationsApiRequest.Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Host from EndpointUtil plus a fixed path, with no query parameters.
         */
        private String getAppliancesLocationsUrl() {
            StringBuilder builder = new StringBuilder();
            builder.append(EndpointUtil.getCookingAPIServerHost());
            builder.append("/v1/cc/locations");
            return builder.toString();
        }
    }
}
