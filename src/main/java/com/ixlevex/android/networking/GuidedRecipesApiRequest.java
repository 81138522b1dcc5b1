/*
 * GET request that fetches one guided recipe variation by id and passes it to a listener. A
 * Builder gathers the Gson instance, the listeners and the id. The constructor builds the URL from
 * the id, falling back to a fixed default id that differs between the production endpoint and the
 * other endpoints. The response is parsed as a list of variations and only the first entry is
 * delivered; an empty body, bad JSON or an empty list each become a ParseError. Every call carries
 * the app headers, and delivery logs the time elapsed since the request object was created.
 */
package com.ixlevex.android.networking;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.util.TimeMeasure;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class GuidedRecipesApiRequest extends Request<GuidedVariation> {

  /**
   * Collects the request settings. Gson and the listener must be set, because parsing and delivery
   * call them without a null check.
   */
  public static class Builder {

    private Context context;

    private Gson gson;
    /**
     * Null means buildRequestUrl picks its default id.
     */
    private String guidedVariationId = null;
    private UiNotifier notifier;
    private Response.Listener<GuidedVariation> listener;
    private Response.ErrorListener errorListener;
    private RequestResultReceiver receiver;
    private int requestId;

    public static Builder newRequest() {
      return new Builder();
    }

    public Builder setUiNotifier(UiNotifier notifier) {
      this.notifier = notifier;
      return this;
    }
    public Builder setGson(Gson gson) {
      this.gson = gson;
      return this;
    }

    public Builder setGuidedVariationId(String guidedVariationId) {
      this.guidedVariationId = guidedVariationId;
      return this;
    }

    public GuidedRecipesApiRequest build() {
      return new GuidedRecipesApiRequest(this);
    }

    public Builder setListener(Response.Listener<GuidedVariation> listener) {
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

  }

  private static final String TAG = GuidedRecipesApiRequest.class.getName();

  private Gson gson;
  private UiNotifier notifier = null;
  /**
   * Starts when the request object is created, so the logged duration includes queue time as well
   * as network time and parsing.
   */
  private TimeMeasure time = TimeMeasure.start();
  private Response.Listener<GuidedVariation> listener;
  private RequestResultReceiver receiver;
  private int requestId;

  public GuidedRecipesApiRequest(Builder builder) {
    // The URL must be ready for the super call, which has to come first, so buildRequestUrl is
    // static and reads the builder directly.
    super(Method.GET, buildRequestUrl(builder.guidedVariationId), builder.errorListener);

    this.gson = builder.gson;
    this.notifier = builder.notifier;
    this.listener = builder.listener;
    this.receiver = builder.receiver;
    this.requestId = builder.requestId;
    setRetryPolicy(new ApiCallRetryPolicy());
  }

  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
  }

  @Override protected Response<GuidedVariation> parseNetworkResponse(NetworkResponse response) {

    // An empty or missing body is rejected before the cancel check, so even a cancelled request
    // gets a ParseError in that case.
    if (response.data == null || response.data.length == 0) {
      return Response.error(new ParseError(response));
    } else {

      if (isCanceled()) {
        YLog.debug(TAG, "request canceled before parsing");
        return Response
            .success(null,
                HttpHeaderParser.parseCacheHeaders(response));
      }

      GuidedRecipesApiResultList responseList = null;
      try {
        // Volley's parseCharset falls back to ISO-8859-1 when the Content-Type header names no
        // charset.
        final String json =
            new String(
                response.data,
                HttpHeaderParser.parseCharset(response.headers));
        responseList = gson.fromJson(json, GuidedRecipesApiResultList.class);

      } catch (JsonSyntaxException e) {
        // Parse failures are only logged; responseList stays null and the check below turns that
        // into a ParseError.
        YLog.error(TAG, "JSON syntax error", e);
      } catch (UnsupportedEncodingException e) {
        YLog.error(TAG, "Cannot convert response.data into String", e);
      }
      if (responseList == null || responseList.isEmpty()) {
        return Response.error(new ParseError(response));
      }
      // Only element 0 is used; with three variations in the list, the other two are dropped.
      final GuidedVariation guidedVariation = responseList.get(0);

      return Response.success(guidedVariation, HttpHeaderParser.parseCacheHeaders(response));
    }
  }

  @Override protected void deliverResponse(GuidedVariation response) {
    // Time is logged after the listener returns, so the figure includes the listener's own work.
    listener.onResponse(response);
    time.log("GuidedRecipesApiRequest took - ");
  }

  private static String buildRequestUrl(String guidedVariationId) {
    final Uri.Builder url = Uri.parse(RequestIntentService.GUIDED_RECIPES_URL).buildUpon();

    try {

      // Only the default id depends on the endpoint; an id that was given is used as it is for
      // both.
      if (EndpointUtil.hasProductionEndpoint()) {
        url.appendQueryParameter("id",
            URLEncoder.encode(guidedVariationId == null ? "c3cb859d-711d-4077-ac50-b7469b4ebc7b"
                : guidedVariationId, "UTF-8"));
      } else {
        url.appendQueryParameter("id",
            URLEncoder.encode(guidedVariationId == null ? "48c4509a-cd16-4e9e-9ca7-4897d8ea60b2"
                : guidedVariationId, "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every Java platform must support, so this empty URL is not expected in
      // practice.
      return "";
    }

    return url.build().toString();
  }
}
