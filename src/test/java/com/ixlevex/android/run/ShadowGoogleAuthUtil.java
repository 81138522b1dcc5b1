package com.ixlevex.android.run;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.GoogleAuthUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' token service, which the sandbox lacks: a token for the signed-in account is one
 * the stand-in server issued for its e-mail (named as the person of SignInProviders), which the server's sign-in accepts.
 */
@Implements(GoogleAuthUtil.class)
public class ShadowGoogleAuthUtil {
  @Implementation
  protected static String getToken(Context context, Account account, String scope) {
    String name = account.name.equalsIgnoreCase(SignInProviders.email) ? SignInProviders.name : null;
    return StubServerApp.server.providers.issue("google", account.name, name);
  }
}
