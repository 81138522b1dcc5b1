/*
 * Immutable holder for the Sign in with Apple request settings: client id, redirect URI, scope and
 * response mode.
 */
package com.ixlevex.android.data.feature.auth;

import com.ixlevex.android.data.util.EndpointUtil;

public class SignInWithAppleConfiguration {

  private final String clientId;
  private final String redirectUri;
  private final String scope;
  private final String responseMode;

  public SignInWithAppleConfiguration(String clientId, String redirectUri, String scope, String responseMode) {
    this.clientId = clientId;
    this.redirectUri = redirectUri;
    this.scope = scope;
    this.responseMode = responseMode;
  }

  public String getClientId() {
    return clientId;
  }

  public String getRedirectUri() {
    return redirectUri;
  }

  public String getScope() {
    return scope;
  }

  public String getResponseMode() {
    return responseMode;
  }

  /**
   * Builds a new instance on each call, taking the redirect URI from EndpointUtil at that moment,
   * with a scope that asks for email and name and form_post as the response mode.
   */
  public static SignInWithAppleConfiguration getConfiguration() {
    return new SignInWithAppleConfiguration(
        "YOUR_APPLE_CLIENT_ID",
        EndpointUtil.getAppleSignInRedirectUri(),
        "email name",
        "form_post"
    );
  }
}
