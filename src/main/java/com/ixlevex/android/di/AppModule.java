/*
 * Holds the Application and creates one AppStateProviderImpl and one RequestQueueProvider lazily.
 * Each is cached on first request and returned on every later call, while the context getters
 * return the stored Application itself.
 */
package com.ixlevex.android.di;

import android.app.Application;
import android.content.Context;

import com.ixlevex.android.AppStateProviderImpl;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.remote.RequestQueueProvider;

/**
 * Dependency Injector for application related production instances
 */

public class AppModule {
  private final Application context;

  private AppStateProvider appStateProvider;
  private RequestQueueProvider queueProvider;

  public AppModule(Application context) {
    this.context = context;
  }

  /**
   * Created on the first call. After that the cached instance is returned.
   */
  public AppStateProvider provideAppState() {
    if (appStateProvider == null) {
      appStateProvider = newAppStateProvider();
    }
    return appStateProvider;
  }

  /**
   * The method-level lock covers both the null check and the creation, so concurrent callers share
   * one queue provider.
   */
  public synchronized RequestQueueProvider provideRequestQueue() {
    if (queueProvider == null) {
      queueProvider = newRequestQueueProvider();
    }
    return queueProvider;
  }

  /**
   * Returns the same object that provideApplication returns, typed as Context.
   */
  public Context provideAppContext() {
    return context;
  }


  public Application provideApplication() {
    return context;
  }

  private synchronized AppStateProvider newAppStateProvider() {
    return new AppStateProviderImpl(context);
  }

  private synchronized RequestQueueProvider newRequestQueueProvider() {
    return new RequestQueueProvider(context);
  }
}
