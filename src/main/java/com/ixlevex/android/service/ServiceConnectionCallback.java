package com.ixlevex.android.service;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Connection's callback
 */
public interface ServiceConnectionCallback {

  /**
   * Called when service is connected.
   * @param client      a CustomTabsClient
   */
  void onServiceConnected(CustomTabsClient client);

  /**
   * Called when the service is disconnected.
   */
  void onServiceDisconnected();
}
