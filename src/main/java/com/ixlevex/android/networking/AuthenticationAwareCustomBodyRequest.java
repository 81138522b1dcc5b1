package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

/**
 * Authentication aware request based on CustomBodyBaseRequest.
 * Headers for authentication are added for this authentication aware request type.
 */
public class AuthenticationAwareCustomBodyRequest extends CustomBodyBaseRequest {
  public static final String HEADER_AUTHENTICATION_TYPE_VALUE = "ixlevex";
  private String authToken;

  /**
   * The listener receives the response body as a String.
   */
  public AuthenticationAwareCustomBodyRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String authToken) {
    super(url, listener, errorListener);
    this.authToken = authToken;
  }

  /**
   * Passing some request headers
   * */
  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    // Starts from the superclass headers; authToken is handed over as given, null included.
    return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authToken);
  }
}
