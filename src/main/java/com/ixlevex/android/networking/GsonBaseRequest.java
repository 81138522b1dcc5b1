/*
 * Volley request that turns a JSON response body into an instance of a given class with Gson and
 * hands it to a success listener on delivery. Volley calls parseNetworkResponse on a worker
 * thread, then passes the parsed object to deliverResponse. When the body does not parse as the
 * target type, the same bytes are parsed again as an ApiError. Failed requests go through
 * parseNetworkError, which also tries to read an ApiError from the error body and otherwise falls
 * back to Volley's default handling. Both constructors install ApiCallRetryPolicy.
 */
package com.ixlevex.android.networking;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

/**
 * JSON Request which parses response to object of specific type.
 * Headers and request params are specified as Maps
 *
 * @param <T> type of parsed object
 */

public class GsonBaseRequest<T> extends Request<T> {

  /**
   * One parser serves both the target type and ApiError bodies.
   */
  private final Gson gson;
  private final Class<T> clazz;
  private final Map<String, String> params;
  private final Response.Listener<T> listener;


  public GsonBaseRequest(Gson gson, int method, String url, Class<T> clazz,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.clazz = clazz;
    // The shorter constructor starts with an empty map, so getParams returns a map rather than
    // null for it.
    this.params = new ArrayMap<>();
    this.listener = listener;
    this.gson = gson;
    setRetryPolicy(new ApiCallRetryPolicy());

  }

  public GsonBaseRequest(Gson gson, int method, String url, Class<T> clazz,
                         Response.Listener<T> listener, Response.ErrorListener errorListener,
                         Map<String, String> params) {
    super(method, url, errorListener);
    this.clazz = clazz;
    // Stored as given, so a null map here makes getParams return null.
    this.params = params;
    this.listener = listener;
    this.gson = gson;
    setRetryPolicy(new ApiCallRetryPolicy());
  }


  /**
   * Returns only the base headers, so this request sends none of the app headers that
   * HttpHeaderUtils adds.
   */
  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    return super.getHeaders();
  }

  @Override public Map<String, String> getParams() {
    return params;
  }


  @Override protected void deliverResponse(T response) {
    listener.onResponse(response);
  }

  @Override protected VolleyError parseNetworkError(VolleyError volleyError) {

    NetworkResponse networkResponse = volleyError.networkResponse;
    Charset charset;
    try {

      // A null networkResponse throws here and lands in the generic catch, which returns the
      // Volley error unchanged.
      String contentType = HttpHeaderParser.parseCharset(networkResponse.headers);
      charset = Charset.forName(contentType);

    } catch (UnsupportedCharsetException e) {
      // An unknown charset name falls back to the platform default instead of abandoning the body.
      charset = Charset.defaultCharset();
    } catch (Exception e) {
      return super.parseNetworkError(volleyError);
    }

    try {

      InputStreamReader inputStreamReader = new InputStreamReader(
          new ByteArrayInputStream(networkResponse.data), charset);

      ApiError apiError =
          gson.fromJson(inputStreamReader, ApiError.class);

      // Only an ApiError that reports itself valid replaces the Volley error; any other JSON shape
      // keeps the original error.
      if (apiError != null && apiError.isValidApiError()) {
        return apiError;
      } else {
        return super.parseNetworkError(volleyError);
      }

    } catch (Exception e) {
      // Unreadable data or malformed JSON also keeps the original error, so the error listener
      // still receives it.
      return super.parseNetworkError(volleyError);
    }

  }

  @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
    try {
      // A request cancelled before parsing yields a null success without reading the body.
      if (isCanceled()) {

        return Response
            .success(null,
                HttpHeaderParser.parseCacheHeaders(response));
      }
      Charset charset;
      try {

        String contentType = HttpHeaderParser.parseCharset(response.headers);
        charset = Charset.forName(contentType);

      } catch (UnsupportedCharsetException e) {
        charset = Charset.defaultCharset();
      }

      // Without a target class the body is not read and the result is a null success.
      if (clazz == null) {
        return Response
            .success(null,
                HttpHeaderParser.parseCacheHeaders(response));
      }

      String json =
          new String(response.data);


      InputStreamReader inputStreamReader = new InputStreamReader(
          new ByteArrayInputStream(response.data), charset);

      // Gson returns null for an empty body, which falls through to the ApiError attempt below.
      T parsedObject =
          gson.fromJson(inputStreamReader, clazz);

      if (parsedObject != null) {
        return Response
            .success(parsedObject,
                HttpHeaderParser.parseCacheHeaders(response));
      }


      // A new reader is needed because the first one was consumed by the previous parse.
      InputStreamReader errorInputStreamReader = new InputStreamReader(
          new ByteArrayInputStream(response.data), charset);

      ApiError apiError =
          gson.fromJson(errorInputStreamReader, ApiError.class);

      // Unlike parseNetworkError, this does not check isValidApiError: any non-null ApiError
      // becomes the error. An empty body gives null twice and ends as a ParseError.
      if (apiError != null) {
        return Response
            .error(apiError);
      }

      return Response
          .error(new ParseError());

    } catch (JsonSyntaxException e) {
      return Response
          .error(new ParseError(e));
    }

  }
}
