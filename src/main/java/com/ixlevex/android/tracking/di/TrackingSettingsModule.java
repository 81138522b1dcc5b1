/*
 * Lazily creates the one AppSettings object that init fills with the host's base URL and that the
 * other modules share by reference.
 */
package com.ixlevex.android.tracking.di;

import com.ixlevex.android.tracking.TrackingInitData;

public class TrackingSettingsModule {

  private AppSettings appSettings;

  void init(TrackingInitData input) {
    provideAppSettings().baseUrl = input.baseUrl;
  }

  public AppSettings provideAppSettings() {
    if (appSettings == null) {
      appSettings = new AppSettings();
    }
    return appSettings;
  }
}
