/*
 * Sends a form-encoded POST to the endpoint given in the builder, with the Ixlevex headers
 * carrying an optional auth token. The params are those collected by the builder, plus three fixed
 * fields when an email is set. The response body is never read. A 200 status gives the listener a
 * GenericResponse marked Success, or Canceled if the request was canceled before parsing. Delivery
 * logs the elapsed time along with the endpoint.
 */
package com.ixlevex.android.networking;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.model.GenericResponse;
import com.ixlevex.android.util.TimeMeasure;

import java.util.Map;

public class GenericApiRequest extends Request<GenericResponse> {

    private static final String TAG = GenericApiRequest.class.getName();
    private Response.Listener<GenericResponse> listener;
    /**
     * Starts at construction, so queue wait time is included in the logged duration.
     */
    private TimeMeasure time = TimeMeasure.start();
    private String endpoint;
    private Map<String, String> params;
    private String authToken;

    public GenericApiRequest(Builder builder) {
        super(Method.POST, builder.endpoint, builder.errorListener);
        this.listener = builder.listener;
        this.endpoint = builder.endpoint;
        // The builder's map is shared, not copied. Building twice from one builder reuses and
        // changes the same map.
        this.params = builder.params;
        // These three keys overwrite any params of the same name added earlier through addParam.
        if (builder.email != null) {
            this.params.put("app", "android");
            this.params.put("type", "email");
            this.params.put("email-address", builder.email);
        }
        this.authToken = builder.authToken;
        // 10-second timeout with a single retry.
        setRetryPolicy(new ApiCallRetryPolicy());

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Since getBody is not overridden, Volley form-encodes this map as the POST body.
        return params;
    }

    @Override
    protected Response<GenericResponse> parseNetworkResponse(NetworkResponse response) {
        // Only exactly 200 counts as success; the body is not parsed in any case.
        if (response.statusCode != 200) return Response.error(new ParseError(response));

        if (isCanceled()) {
            YLog.debug(TAG, "request canceled before parsing");
            GenericResponse responseObj = new GenericResponse();
            responseObj.setResponseCode(GenericResponse.ResponseCode.Canceled);
            return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(response));
        }

        GenericResponse responseObj = new GenericResponse();
        responseObj.setResponseCode(GenericResponse.ResponseCode.Success);
        return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(GenericResponse response) {
        listener.onResponse(response);
        // Logged after the listener returns, so the reported time includes the listener's own
        // work.
        time.log(endpoint + " took - ");
    }

    public static class Builder {
        Response.Listener<GenericResponse> listener;
        Response.ErrorListener errorListener;
        String endpoint;
        /**
         * A new map for each builder. Repeated addParam calls accumulate, and a later value for
         * the same key replaces the earlier one.
         */
        Map<String, String> params = new ArrayMap<>();
        String email;
        String authToken;

        public static GenericApiRequest.Builder newRequest() {
            return new GenericApiRequest.Builder();
        }

        public GenericApiRequest build() {
            return new GenericApiRequest(this);
        }

        public GenericApiRequest.Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Used as the full request URL and in the timing log, so it must be set before build().
         */
        public GenericApiRequest.Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public GenericApiRequest.Builder addParam(String key, String val) {
            this.params.put(key, val);
            return this;
        }

        public GenericApiRequest.Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public GenericApiRequest.Builder setListener(Response.Listener<GenericResponse> listener) {
            this.listener = listener;
            return this;
        }

        public GenericApiRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }
    }
}
