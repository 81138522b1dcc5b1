package com.ixlevex.android.view.binding;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewBinding {

    /**
     * data is raw HTML markup, not a URL.
     */
    public static void loadItem(final WebView view, final String data) {
        view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    public static void setLoadPage(final WebView view, final String url) {
        view.loadUrl(url);
    }

    /**
     * With openExternally, a link tapped in the page opens in the app that handles it (the
     * browser) instead of in this view.
     */
    public static void isOpenLinksExternally(final WebView view, final boolean openExternally,
            final ViewPagerBinding.OnPageSelectedListener handler) {
        if (!openExternally) {
            return;
        }
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
        });
    }
}
