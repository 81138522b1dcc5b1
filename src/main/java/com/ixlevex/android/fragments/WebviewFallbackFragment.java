package com.ixlevex.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows a web page inside the app when no browser can open it in a Custom Tab.
 */
public class WebviewFallbackFragment extends Fragment {

    public static final String TAG = "com.ixlevex.android.fragments.WebviewFallbackFragment.TAG";

    private static final String ARG_URL = "url";

    /**
     * A reconnect popup held back while the web page is shown; no new one is opened meanwhile.
     */
    public static ReconnectDialogFragment sRecPopup;

    public static WebviewFallbackFragment newInstance(String url) {
        WebviewFallbackFragment fragment = new WebviewFallbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Links open inside this view instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
