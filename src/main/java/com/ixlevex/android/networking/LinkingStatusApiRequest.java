/*
 * POST request that sends a fixed JSON body with an external client id and secret to the
 * setLinkingStatus endpoint and delivers the raw response text. The Builder supplies the body and
 * the URL to the JsonRequest constructor along with the listeners. It also holds the auth token,
 * which getHeaders sends as a bearer header. Parsing decodes the body with the charset from the
 * response headers and returns it unchanged as a String; a cancelled request gives a null success.
 * Headers are built here instead of through HttpHeaderUtils.addIxlevexHeaders, so only content
 * type, cache control and authorization are sent.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.TimeMeasure;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LinkingStatusApiRequest extends JsonRequest<String> {

  /**
   * Keys and values for the request body, which is the same for every request.
   */
  private static final String EXTERNAL_CLIENT_ID_KEY = "externalClientId";
  private static final String EXTERNAL_CLIENT_ID_VAL = "ixlevex";
  private static final String EXTERNAL_CLIENT_SECRET_KEY = "externalClientSecret";
  private static final String EXTERNAL_CLIENT_SECRET_VAL = "xxxxx";

  public static class Builder {

    String authToken;
    Gson gson;
    Response.Listener<String> listener;
    Response.ErrorListener errorListener;
    int requestId;

    public static Builder newRequest() {
      return new Builder();
    }

    public LinkingStatusApiRequest build() {
      return new LinkingStatusApiRequest(this);
    }

    public Builder setListener(Response.Listener<String> listener) {
      this.listener = listener;
      return this;
    }

    public Builder setErrorListener(Response.ErrorListener errorListener) {
      this.errorListener = errorListener;
      return this;
    }

    public Builder setRequestId(int requestId) {
      this.requestId = requestId;
      return this;
    }

    public Builder setAuthToken(String authToken) {
      this.authToken = authToken;
      return this;
    }


    /**
     * Builds a JSON object with the two client keys; the order of the keys in the string follows
     * HashMap iteration and is not fixed.
     */
    public String getBody() {
      HashMap<String, String> map = new HashMap<>();
      map.put(EXTERNAL_CLIENT_ID_KEY, EXTERNAL_CLIENT_ID_VAL);
      map.put(EXTERNAL_CLIENT_SECRET_KEY, EXTERNAL_CLIENT_SECRET_VAL);
      return new JSONObject(map).toString();
    }

    private String getTokenURL() {
      // The path is appended to the host from EndpointUtil, so the URL follows the current
      // endpoint setting.
      return EndpointUtil.getWhrAPIServerHost() + "/v4/setLinkingStatus";

    }


  }

  private static final String TAG = LinkingStatusApiRequest.class.getName();

  private TimeMeasure time = TimeMeasure.start();
  private Response.Listener<String> listener;
  private String authToken;

  public LinkingStatusApiRequest(Builder builder) {
    // The builder computes the URL and body before the request exists, because the super call must
    // come first.
    super(Method.POST, builder.getTokenURL(), builder.getBody(), builder.listener,
        builder.errorListener);
    // Kept here as well because the overridden deliverResponse calls this field.
    this.listener = builder.listener;
    this.authToken = builder.authToken;
    setRetryPolicy(new ApiCallRetryPolicy());
  }


  @Override protected Response<String> parseNetworkResponse(NetworkResponse response) {

    Charset charset;
    try {
      String contentType = HttpHeaderParser.parseCharset(response.headers);
      charset = Charset.forName(contentType);
    } catch (UnsupportedCharsetException e) {
      charset = Charset.defaultCharset();
    }

    InputStreamReader inputStreamReader = (response.data == null) ? null : new InputStreamReader(
        new ByteArrayInputStream(response.data), charset);

    // An empty or missing body is an error even for a cancelled request, since this check comes
    // first.
    if (response.data == null || response.data.length == 0) {
      return Response.error(new ParseError(response));
    } else {

      if (isCanceled()) {
        YLog.debug(TAG, "request canceled before parsing");
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
      }

      // The whole body is read into one string; a null from the helper becomes a ParseError.
      String result = StringUtils.convertInputStreamReaderToString(inputStreamReader);
      YLog.debug(TAG, result);

      if (result == null) {
        return Response.error(new ParseError(response));
      } else {
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
      }
    }
  }

  @Override protected void deliverResponse(String response) {
    listener.onResponse(response);
    time.log("LinkingStatusApiRequest took - ");
  }

  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    // A new map is built on every call, so neither Volley's base headers nor the shared app
    // headers are included.
    Map<String, String> params = new HashMap<String, String>();
    params.put(HttpHeaderUtils.HEADER_KEY_CONTENT_TYPE,
        HttpHeaderUtils.HEADER_VAL_APPLICATION_JSON);
    params.put(HttpHeaderUtils.HEADER_KEY_CACHE_CONTROL, HttpHeaderUtils.HEADER_VAL_NO_CACHE);
    // Token abc is sent as "Authorization: Bearer abc".
    params.put(HttpHeaderUtils.HEADER_KEY_AUTHORIZATION, "Bearer " + authToken);
    return params;
  }
}
