/*
 * Binds to the Custom Tabs service and forwards its connect and disconnect events to a
 * ServiceConnectionCallback that is held only weakly, warming up the browser on each connection.
 */
package com.ixlevex.android.service;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class IxlevexCustomTabsServiceConnection extends CustomTabsServiceConnection {

  /**
   * Weak so that this connection does not keep the callback's owner alive; once that owner is
   * collected, events are no longer forwarded.
   */
  private WeakReference<ServiceConnectionCallback> mConnectionCallback;

  /**
   * Creates a new instance.
   * @param connectionCallback    a connection's callback
   */
  public IxlevexCustomTabsServiceConnection(ServiceConnectionCallback connectionCallback) {
    mConnectionCallback = new WeakReference<>(connectionCallback);
  }

  @Override
  public void onCustomTabsServiceConnected(ComponentName componentName,
                                           CustomTabsClient mClient) {
    ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
    if (connectionCallback != null) connectionCallback.onServiceConnected(mClient);
    // Warmup runs whether or not the callback is still reachable, with zero as its flags argument.
    mClient.warmup(0L);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
    if (connectionCallback != null) connectionCallback.onServiceDisconnected();

  }
}
