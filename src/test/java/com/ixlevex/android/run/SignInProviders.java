package com.ixlevex.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * Stand-in for the person and the provider screens behind Google sign-in and Facebook login: it answers the app's start
 * of Google's account chooser (the library's SignInHubActivity) and of Facebook's login (FacebookActivity) with the
 * result intent each library parses, for a made-up identity, or with the provider's cancel when the person cancels.
 * Facebook's access token comes from the stand-in server, which signs in (or up) the person it was issued for.
 * The session application installs it. A run may name the person: -Dsignin.email, -Dsignin.name, -Dsignin.cancel=true.
 */
public final class SignInProviders {
  /** The made-up person at the provider's screens. */
  public static String email = System.getProperty("signin.email", "sam.cook@example.com");
  public static String name = System.getProperty("signin.name", "Sam Cook");
  /** The person cancels the provider's screen (Google, Facebook, Apple's page) instead of signing in. */
  public static boolean cancel = Boolean.getBoolean("signin.cancel");

  private static final String GOOGLE = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
  private static final String FACEBOOK = "com.facebook.FacebookActivity";

  private SignInProviders() {}

  /** The person at the provider's screens from now on. */
  public static void person(String email, String name, boolean cancels) {
    SignInProviders.email = email;
    SignInProviders.name = name;
    SignInProviders.cancel = cancels;
  }

  static void install(StubServer server) {
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.addMonitor(new Instrumentation.ActivityMonitor() {
      @Override
      public Instrumentation.ActivityResult onStartActivity(Intent intent) {
        String screen = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        Instrumentation.ActivityResult answer;
        try {
          answer = screen.equals(GOOGLE) ? google() : screen.equals(FACEBOOK) ? facebook(intent, server) : null;
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
        // The answered screen opens nothing; Robolectric has already listed its start.
        if (answer != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return answer;
      }
    });
  }

  /** Google's account chooser: the chosen account, or status SIGN_IN_CANCELLED. */
  private static Instrumentation.ActivityResult google() {
    if (cancel) {
      return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED,
          new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    }
    String[] names = name.trim().split("\\s+", 2);
    GoogleSignInAccount account = GoogleSignInAccount.zab(Integer.toString(email.toLowerCase().hashCode() & 0x7fffffff),
        null, email, name, names[0], names.length > 1 ? names[1] : null, null, System.currentTimeMillis() / 1000 + 3600,
        email.toLowerCase(), Collections.emptySet());
    return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
  }

  /** Facebook's login: an access token with the asked permissions granted, or the cancel result. */
  @SuppressWarnings("unchecked")
  private static Instrumentation.ActivityResult facebook(Intent intent, StubServer server) throws ReflectiveOperationException {
    Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
    Class<?> resultClass = Class.forName("com.facebook.login.LoginClient$Result");
    Object request = intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    Object result;
    if (cancel) {
      result = declared(resultClass, "createCancelResult", requestClass, String.class).invoke(null, request, "User canceled log in.");
    } else {
      // The manifest keeps the SDK's auto-init off (it starts no server calls by itself); the app's Graph request after
      // login needs the SDK fully initialized, as auto-init leaves it.
      com.facebook.FacebookSdk.fullyInitialize();
      Set<String> permissions = new HashSet<>((Set<String>) declared(requestClass, "getPermissions").invoke(request));
      String appId = (String) declared(requestClass, "getApplicationId").invoke(request);
      AccessToken token = new AccessToken(server.providers.issue("fb", email, name), appId,
          Integer.toString(email.toLowerCase().hashCode() & 0x7fffffff), permissions, null, null, AccessTokenSource.WEB_VIEW,
          new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
      result = declared(resultClass, "createTokenResult", requestClass, AccessToken.class).invoke(null, request, token);
    }
    Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result);
    return new Instrumentation.ActivityResult(cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
  }

  /** The login library's own request and result members are package-private. */
  private static Method declared(Class<?> cls, String method, Class<?>... types) throws NoSuchMethodException {
    Method m = cls.getDeclaredMethod(method, types);
    m.setAccessible(true);
    return m;
  }
}
