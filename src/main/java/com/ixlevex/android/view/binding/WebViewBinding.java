package com.ixlevex.android.view.binding;

import android.webkit.WebView;

public class WebViewBinding {

    /**
     * data is raw HTML markup, not a URL.
     */
    public static void loadItem(final WebView view, final String data) {
        view.loadData(data, "text/html", "UTF-8");
    }

    public static void setLoadPage(final WebView view, final String url) {
        view.loadUrl(url);
    }
}
