package com.ixlevex.android.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.ixlevex.android.commons.YLog;

import java.util.List;

/**
 * Opens web pages in a Custom Tab of the installed browser, or through a fallback when no browser
 * supports Custom Tabs. An instance can also keep a connection to the browser's service so pages
 * are prefetched (mayLaunchUrl) and the tab opens faster.
 */
public class CustomChromeTabsBuilder {

    private static final String TAG = "CustomChromeTabsBuilder";

    private CustomTabsSession customTabsSession;
    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;
    private ConnectionCallback connectionCallback;

    /**
     * Opens the uri in a Custom Tab, or hands it to the fallback when no browser supports them.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    public void openCustomTab(Activity activity, String title, Uri uri, CustomTabFallback fallback) {
        openCustomTab(activity, title, uri, fallback, true, true);
    }

    /**
     * Opens the uri in a tab tied to this builder's session. The title only names the page in
     * the log.
     */
    public void openCustomTab(Activity activity, String title, Uri uri, CustomTabFallback fallback,
                              boolean addShareMenuItem, boolean showTitle) {
        YLog.debug(TAG, "openCustomTab " + title);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getSession());
        builder.setShowTitle(showTitle);
        if (addShareMenuItem) {
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        } else {
            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        }
        openCustomTab(activity, builder.build(), uri, fallback);
    }

    public void bindCustomTabsService(Activity activity) {
        if (client != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                client.warmup(0L);
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                customTabsSession = null;
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsDisconnected();
                }
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        client = null;
        customTabsSession = null;
        connection = null;
    }

    public CustomTabsSession getSession() {
        if (client == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = client.newSession(null);
        }
        return customTabsSession;
    }

    /**
     * Tells the browser a page is likely to open. Returns false when there is no connected
     * browser, and the caller then opens the page another way.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) {
            return false;
        }
        CustomTabsSession session = getSession();
        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    /**
     * Opens the uri when no browser supports Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }
}
