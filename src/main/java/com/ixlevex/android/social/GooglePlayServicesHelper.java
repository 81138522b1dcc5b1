/*
 * Hands out one shared helper instance, created at class load, and only to callers on devices
 * where the Play services availability check reports success.
 */
package com.ixlevex.android.social;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesHelper {

  private static final GooglePlayServicesHelper INSTANCE = new GooglePlayServicesHelper();

  private GooglePlayServicesHelper() {
  }

  /**
   * Returns the shared instance when Google Play services are available, otherwise null.
   */
  public static GooglePlayServicesHelper getInstance(Context context) {
    GooglePlayServicesHelper instance = null;

    int gpAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    // Every result other than SUCCESS, such as missing or outdated services, leaves instance null.
    switch (gpAvailable) {
      case ConnectionResult.SUCCESS:
        instance = INSTANCE;
        break;
    }

    return instance;
  }
}
