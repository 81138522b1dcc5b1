/*
 * Holds the LinearLayout root of fragment_signin_webview together with its progress bar and web
 * view, found by id in bind. Both inflate overloads end in bind. bind either returns a populated
 * binding or throws, naming the first view id it could not find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class FragmentSigninWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar directionsProgressLoad;

  @NonNull
  public final WebView webView;

  private FragmentSigninWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar directionsProgressLoad, @NonNull WebView webView) {
    this.rootView = rootView;
    this.directionsProgressLoad = directionsProgressLoad;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. When asked, attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_signin_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // holding the first missing view.
    missingId: {
      id = R.id.directions_progress_load;
      ProgressBar directionsProgressLoad = ViewBindings.findChildViewById(rootView, id);
      if (directionsProgressLoad == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSigninWebviewBinding((LinearLayout) rootView, directionsProgressLoad,
          webView);
    }
    // Example: with the web view absent, id holds R.id.web_view and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
