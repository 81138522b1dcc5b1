package com.ixlevex.android.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.auth.service.SignInWithAppleService;

/**
 * SignInWebViewClient to control the sign-in process via loading of specified URLs.
 * Makes sure the URL is loaded if it stays in Apple's ecosystem; and handles the
 * expected redirect URI when it is called.
 */
public class SignInWebViewClient extends WebViewClient {

  private SignInWithAppleService.AuthenticationAttempt attempt;

  public SignInWebViewClient(SignInWithAppleService.AuthenticationAttempt attempt) {
    super();
    this.attempt = attempt;
  }

  /**
   * Both overloads share isUrlOverridden. The request overload is called from API 24 on, and this
   * string overload is called on older levels.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return isUrlOverridden(view, Uri.parse(url));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (request == null) {
      return false;
    }
    return isUrlOverridden(view, request.getUrl());
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // The redirect page's result is read here, once it has loaded.
    hasExpectedRedirectUri(view, Uri.parse(url));
  }

  /**
   * URLs containing Apple's sign-in host are loaded in the WebView; every other URL, the redirect
   * URI included, is left to the WebView, and onPageFinished reads the redirect's result.
   */
  private boolean isUrlOverridden(WebView view, Uri url) {
    if (url == null || view == null) {
      return false;
    }

    // if we are still in apple landscape, allow to continue
    if (url.toString().contains("appleid.apple.com")) {
      // The URL is loaded here and true is returned, so the WebView does not load it a second
      // time.
      view.loadUrl(url.toString());
      return true;
    }

    // every other URL, the redirect page included, is left to the WebView
    return false;
  }

  /**
   * When the URL contains the redirect URI, logs the content of the page's first pre element
   * to the console.
   */
  private final boolean hasExpectedRedirectUri(WebView view, Uri url) {
    if (url == null || view == null || !url.toString().contains(attempt.getRedirectUri())) {
      return false;
    }

    YLog.debug("SIGN_IN_WITH_APPLE", "Web view was forwarded to redirect URI");
    // read the first pre element of the page
    view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
    return true;
  }

}
