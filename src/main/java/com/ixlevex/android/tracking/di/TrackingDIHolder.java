/*
 * Keeps the settings and repository modules in static fields so any code can reach them; init
 * builds the settings module first because the repository module takes it. Both getters return
 * null until init runs, and a second init replaces both modules.
 */
package com.ixlevex.android.tracking.di;

import com.ixlevex.android.tracking.TrackingInitData;

/** A static holder for the DI modules */
public final class TrackingDIHolder {

  private static TrackingSettingsModule settingsModule;
  private static TrackingRepositoryModule repositoryModule;

  private TrackingDIHolder() {
    // Avoid instantiation.
  }

  public static void init(TrackingInitData input) {
    settingsModule = new TrackingSettingsModule();
    settingsModule.init(input);

    repositoryModule = new TrackingRepositoryModule(
        input.application,
        input.okHttpClientWithAuth,
        input.basicOkHttpClient,
        settingsModule);

  }

  public static TrackingRepositoryModule getRepositoryModule() {
    return repositoryModule;
  }

  public static TrackingSettingsModule getSettingsModule() {
    return settingsModule;
  }
}
