/*
 * GET request that asks the server whether an email address is registered and delivers an
 * IsRegisteredResponse. The Builder collects the email, Gson and the listeners, and the email must
 * be set. The constructor puts the URL-encoded email into a URL template. Parsing copies the email
 * into the result and marks it as an existing user. A cancelled request skips parsing and gets a
 * response built locally with a canceled code. An empty body or a null parse result is reported as
 * a ParseError.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.model.IsRegisteredResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.util.TimeMeasure;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;
import java.util.Objects;

public class IsRegisteredApiRequest extends Request<IsRegisteredResponse> {

  public static class Builder {

    String email;
    Response.Listener<IsRegisteredResponse> listener;
    Gson gson;
    Response.ErrorListener errorListener;

    public static Builder newRequest() {
      return new Builder();
    }

    public IsRegisteredApiRequest build() {
      return new IsRegisteredApiRequest(this);
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public Builder setGson(Gson gson) {
      this.gson = gson;
      return this;
    }

    public Builder setListener(Response.Listener<IsRegisteredResponse> listener) {
      this.listener = listener;
      return this;
    }

    public Builder setErrorListener(Response.ErrorListener errorListener) {
      this.errorListener = errorListener;
      return this;
    }

  }

  private static final String TAG = IsRegisteredApiRequest.class.getName();

  private Gson gson;
  private TimeMeasure time = TimeMeasure.start();
  private Response.Listener<IsRegisteredResponse> listener;
  private String email;

  public IsRegisteredApiRequest(Builder builder) {
    super(Method.GET, buildRequestUrl(builder), builder.errorListener);
    Objects.requireNonNull(builder.email, "Email string was not specified");
    this.email = builder.email;
    this.gson = builder.gson;
    this.listener = builder.listener;
    setRetryPolicy(new ApiCallRetryPolicy());
  }

  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    // Common app headers without a token, so no auth or username headers are sent.
    return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
  }

  @Override protected Response<IsRegisteredResponse> parseNetworkResponse(NetworkResponse response) {

    Charset charset;
    try {
      String contentType = HttpHeaderParser.parseCharset(response.headers);
      charset = Charset.forName(contentType);
    } catch (UnsupportedCharsetException e) {
      charset = Charset.defaultCharset();
    }

    // The reader is created before the body checks; it is null only when data is null, and that
    // case returns an error before the reader is read.
    InputStreamReader inputStreamReader = (response.data == null) ? null : new InputStreamReader(
        new ByteArrayInputStream(response.data), charset);

    if (response.data == null || response.data.length == 0) {
      return Response.error(new ParseError(response));
    } else {

      // Unlike the other requests here, cancellation produces a filled-in response that carries
      // the email and a canceled code rather than null.
      if (isCanceled()) {
        YLog.debug(TAG, "request canceled before parsing");
        IsRegisteredResponse cancelledResponse = new IsRegisteredResponse();
        cancelledResponse.setEmail(this.email);
        cancelledResponse.setResponseCode(
            IsRegisteredResponse.ResponseCode.IsRegisteredCanceled);
        return Response.success(cancelledResponse, HttpHeaderParser.parseCacheHeaders(response));
      }

      IsRegisteredResponse result = null;

      // Gson maps the body onto IsRegisteredResponse. The email and response code are then set
      // locally, replacing any values read for them.
      result =
          gson.fromJson(inputStreamReader, IsRegisteredResponse.class);

      if (result == null) {
        return Response.error(new ParseError(response));
      } else {
        result.setEmail(this.email);
        result.setResponseCode(
            IsRegisteredResponse.ResponseCode.IsRegisteredExistingUser);
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
      }
    }
  }

  @Override protected void deliverResponse(IsRegisteredResponse response) {
    listener.onResponse(response);
    // Logs the time since construction after the listener returns.
    time.log("IsRegisteredApiRequest took - ");
  }

  private static String buildRequestUrl(Builder builder) {

    String url = null;

    try {
      url = String.format(RequestIntentService.IXLEVEX_IS_REGISTERED_URL,
          URLEncoder.encode(builder.email, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      // can't use email encoding
    }
    // Stays null only if UTF-8 encoding fails, which the Java platform does not allow for UTF-8.
    return url;
  }
}
