/*
 * Sends a form-encoded POST asking the server to send a reset email to one address. The outcome
 * goes to a success listener as a result code, or to an error listener as a failure. The Builder
 * collects the address and listeners, and build hands the builder to the constructor, which
 * rejects a missing address. The response body is never read: a 200 status alone marks success.
 * The time elapsed since construction is logged after delivery.
 */
package com.ixlevex.android.networking;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixlevex.android.model.ResetEmailResponse;
import com.ixlevex.android.util.TimeMeasure;

import java.util.Map;

public class ResetEmailApiRequest extends Request<ResetEmailResponse> {
    private final static String TAG = ResetEmailApiRequest.class.getName();

    private String email;

    /**
     * Starts when the request object is constructed, so the logged time covers queueing, any
     * retries and delivery.
     */
    private TimeMeasure time = TimeMeasure.start();
    private Response.Listener<ResetEmailResponse> listener;

    public ResetEmailApiRequest(Builder builder) {
        super(Request.Method.POST, "https://api.host.example/mapi/v15/auth/reset-email", builder.errorListener);
        // Checked after super() has run, so the exception is thrown before listener or email is
        // stored.
        if(builder.email == null) {
            throw new NullPointerException("Email string was not specified");
        }
        listener = builder.listener;
        email = builder.email;

        // Turn API call retries on
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Adds the app's shared headers to whatever the Volley base request supplies.
        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes these pairs as the form body of the POST.
        Map<String, String> params = new ArrayMap<>();

        params.put("app","android");
        params.put("type","email");
        params.put("email-address", email);
        return params;
    }

    @Override
    protected Response<ResetEmailResponse> parseNetworkResponse(NetworkResponse response) {

        // Any status other than 200 becomes a ParseError carrying the raw response, which goes to
        // the error listener. A 204, for example, counts as failure.
        if (response.statusCode != 200) {
            return Response.error(new ParseError(response));
        }

        // A request canceled during parsing still produces a response object, marked with the
        // canceled code instead of success.
        if (isCanceled()) {
            ResetEmailResponse resetEmailResponse = new ResetEmailResponse();
            resetEmailResponse.setResponseCode(ResetEmailResponse.ResponseCode.ResetEmailCanceled);
            return Response.success(resetEmailResponse, HttpHeaderParser.parseCacheHeaders(response));
        }

        ResetEmailResponse resetEmailResponse = new ResetEmailResponse();
        resetEmailResponse.setResponseCode(ResetEmailResponse.ResponseCode.ResetEmailSuccess);
        return Response.success(resetEmailResponse, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ResetEmailResponse response) {
        // Logging happens after the listener returns, so the measured time includes the listener's
        // own work.
        listener.onResponse(response);
        time.log("ResetEmailApiRequest took - ");
    }

    public static class Builder {
        /**
         * Package-private fields that the constructor reads directly. email must be set before
         * build.
         */
        Response.ErrorListener errorListener;
        Response.Listener<ResetEmailResponse> listener;

        String email;

        public static Builder newRequest() {
            return new Builder();
        }

        public ResetEmailApiRequest build() {
            return new ResetEmailApiRequest(this);
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setListener(Response.Listener<ResetEmailResponse> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }
    }
}
