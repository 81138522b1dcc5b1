package com.ixlevex.android.run;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Google sign-in's server client id check: the sandbox has no client id (the native key
 * library gives empty keys), so the options are built without asking for an id token.
 */
@Implements(GoogleSignInOptions.Builder.class)
public class ShadowGoogleSignInOptionsBuilder {
  @RealObject private GoogleSignInOptions.Builder builder;

  @Implementation
  protected GoogleSignInOptions.Builder requestIdToken(String serverClientId) {
    return builder;
  }
}
