/*
 * Opens a URI inside the app as the custom-tab fallback by adding a WebviewFallbackFragment over
 * the activity's content view under a fixed tag. A context that is not a FragmentActivity is left
 * unchanged.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.fragments.WebviewFallbackFragment;
import com.ixlevex.android.service.CustomChromeTabsBuilder;

public class WebviewFallback implements CustomChromeTabsBuilder.CustomTabFallback {

    public static final String WEBVIEW_FALLBACK_FRAGMENT_TAG = "com.ixlevex.android.fragments.WebviewFallbackFragment.TAG";

    @Override
    public void openUri(final Context context, final Uri uri) {
        if (context instanceof FragmentActivity) {
            final FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            final WebviewFallbackFragment fragment = WebviewFallbackFragment.newInstance(uri.toString());

            final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(android.R.id.content, fragment, WEBVIEW_FALLBACK_FRAGMENT_TAG);
            if (context instanceof ConnectScreenActivity) {
                // Only on the connect screen is the fallback put on the back stack
                transaction.addToBackStack(null);
            }
            // Allows the commit even after the activity has saved its state, at the cost of losing
            // this transaction if that state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Callback for closing the fallback; this class itself never calls it.
     */
    public interface CloseCallback {
        void onWebviewFallbackClose();
    }
}
