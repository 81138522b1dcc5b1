/*
 * Static helper that adds the app's common headers to a request's header map. The user agent and
 * device info strings are built once when the class loads. They draw on the device model, the OS
 * release, the system http.agent property and whether the app state reports a tablet.
 * addIxlevexHeaders writes the accept, user agent, device, time stamp, time zone and type headers
 * on every call. It adds auth headers only for a non-empty token, and session headers only while a
 * SessionData instance exists. The public names and values are also used directly by other
 * requests, such as LinkingStatusApiRequest.
 */
package com.ixlevex.android.networking;

import android.os.Build;

import androidx.collection.ArrayMap;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.util.TimeUtil;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

@Deprecated
public class HttpHeaderUtils {

  private HttpHeaderUtils() {
    //empty constructor
  }

  public static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
  public static final String HEADER_VAL_APPLICATION_JSON = "application/json";
  public static final String HEADER_KEY_AUTHORIZATION = "Authorization";
  public static final String HEADER_KEY_CACHE_CONTROL = "Cache-Control";
  public static final String HEADER_VAL_NO_CACHE = "no-cache";
  public static final String HEADER_ACCEPT_VALUE = "*/*";
  public static final String HEADER_TYPE_VALUE = "Android";
  public static final String HEADER_AUTHENTICATION_TYPE_VALUE = "ixlevex";

  public static final String HEADER_WHIRLPOOL_AUTHENTICATION_VALUE = "wcloud bearer ";
  public static final String HEADER_WHIRLPOOL_AUTHENTICATION_NAME = "x-vendor-authorization";
  /**
   * Assigned in the static block below, depending on the tablet flag.
   */
  public static String HEADER_USER_AGENT_VALUE;

  public static final String HEADER_DEVICE_INFO_VALUE;

  static {
    String model = Build.MODEL;
    String agent = System.getProperty("http.agent");
    // moves the opening parenthesis of the system agent to its start
    int parenthesisIndex = agent.indexOf('(');
    // The move happens only when '(' is neither the first nor the last character. For example,
    // "ab(cd)" gives index 2 and becomes "(abcd)".
    if (parenthesisIndex > 0 && parenthesisIndex < agent.length() - 1) {
      agent = "(" + agent.substring(0, parenthesisIndex) + agent.substring(parenthesisIndex + 1);
    }
    // Needs the app provider ready when this class is first loaded. The result looks like
    // "Ixlevex-Android/6.5/Phone " followed by the agent.
    if (IxlevexApp.getProvider().provideAppState().isTablet()) {
      HEADER_USER_AGENT_VALUE = "Ixlevex-Android/6.5" + HttpHeaderUtils.TABLET + " " + agent;
    } else {
      HEADER_USER_AGENT_VALUE = "Ixlevex-Android/6.5" + HttpHeaderUtils.PHONE + " " + agent;
    }
    // Joins the model, the OS release and the fixed app version with commas; model X on release 10
    // gives "X,10,6.5".
    HEADER_DEVICE_INFO_VALUE = model + "," + Build.VERSION.RELEASE + ",6.5";
  }

  private static final String AUTH_TYPE_HEADER_NAME = "x-ixlevex-auth-type";
  private static final String AUTHORIZATION_BEARER_HEADER_NAME = "Authorization";

  private static final String TRACKING_USERNAME_HEADER_NAME = "x-ixlevex-tracking-username";
  private static final String TRACKING_SESSION_HEADER_NAME = "x-ixlevex-tracking-session";
  private static final String TRACKING_ID_HEADER_NAME = "x-ixlevex-tracking-id";
  private static final String DEVICE_INFO_HEADER_NAME = "x-ixlevex-device-info";
  private static final String TRACKING_TIME_STAMP_HEADER_NAME = "x-ixlevex-tracking-time-stamp";
  private static final String USER_AGENT_HEADER_NAME = "User-Agent";
  private static final String LOCALE_HEADER_NAME = "x-ixlevex-locale";
  private static final String TIME_ZONE_HEADER_NAME = "x-ixlevex-time-zone";
  private static final String TYPE_HEADER_NAME = "x-ixlevex-type";
  private static final String PHONE = "/Phone";
  private static final String TABLET = "/Tablet";
  private static final String ACCEPT_HEADER_NAME = "Accept";

  public static Map<String, String> addIxlevexHeaders(Map<String, String> headers) {
    // With no token, neither auth headers nor the username header are added.
    return addIxlevexHeaders(headers, null);
  }

  public static Map<String, String> addIxlevexHeaders(Map<String, String> headers, String authToken) {

    // A null or empty map is replaced because Volley's base getHeaders returns an immutable empty
    // map, and putting into it would throw. A non-empty map is modified in place and returned.
    if (headers == null || headers.equals(Collections.emptyMap())) {
      headers = new ArrayMap<>();
    }
    headers.put(ACCEPT_HEADER_NAME, HEADER_ACCEPT_VALUE);

    headers.put(USER_AGENT_HEADER_NAME, HEADER_USER_AGENT_VALUE);

    if (authToken != null && !authToken.isEmpty()) {
      headers.put(AUTH_TYPE_HEADER_NAME, HEADER_AUTHENTICATION_TYPE_VALUE);
      // For token abc the header value is "Bearer abc".
      headers.put(AUTHORIZATION_BEARER_HEADER_NAME, "Bearer " + authToken);
      AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
      UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
      // The username header is sent only while the auth repo reports a connection. Any failure,
      // such as a missing current user or username, just skips that header.
      if (authRepo.isConnected()) {
        try {
          headers.put(TRACKING_USERNAME_HEADER_NAME,
              URLEncoder.encode(currentUser.getIxlevexUsername(), "UTF-8"));
        } catch (Exception e) {
          // ignore
        }
      }
    }

    // Session, tracking id and locale come from the current SessionData; without one, these three
    // headers are left out.
    if (SessionData.getInstance() != null) {
      headers.put(TRACKING_SESSION_HEADER_NAME, SessionData.getInstance().getSession());
      headers.put(TRACKING_ID_HEADER_NAME, SessionData.getInstance().getId());
      headers.put(LOCALE_HEADER_NAME, SessionData.getInstance().getHeaderLocale());
    }
    headers.put(DEVICE_INFO_HEADER_NAME, HEADER_DEVICE_INFO_VALUE);
    // The time stamp is taken in whole seconds each time headers are built, so retries carry a
    // fresh value.
    headers.put(TRACKING_TIME_STAMP_HEADER_NAME, String.valueOf(TimeUtil.getEpochTimeInSeconds()));
    headers.put(TIME_ZONE_HEADER_NAME, TimeZone.getDefault().getID());
    headers.put(TYPE_HEADER_NAME, HEADER_TYPE_VALUE);
    return headers;
  }
}
