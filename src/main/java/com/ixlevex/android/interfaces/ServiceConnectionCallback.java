package com.ixlevex.android.interfaces;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Tells a caller when the Custom Tabs service connects, handing over its client, or disconnects.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected
     */
    void onServiceDisconnected();
}
