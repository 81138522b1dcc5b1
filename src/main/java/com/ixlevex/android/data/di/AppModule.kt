/*
 * Holds the application context and app-state provider given at construction and hands those same
 * instances back on each request.
 */
package com.ixlevex.android.data.di

import android.app.Application
import android.content.Context
import com.ixlevex.android.data.AppStateProvider

class AppModule(private val context: Application, private val appState: AppStateProvider) {

  fun provideAppContext(): Context {
    return context
  }

  fun provideAppState(): AppStateProvider {
    return appState
  }
}
