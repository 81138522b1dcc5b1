/*
 * Holds the root view of the connect screen activity layout and exposes it through getRoot; no
 * child views are referenced.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ConnectScreenActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ConnectScreenActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards when asked, so attachToParent true
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.connect_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConnectScreenActivityBinding bind(@NonNull View rootView) {
    // This check exists because @NonNull is not enforced at run time; a null view throws before
    // any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConnectScreenActivityBinding(rootView);
  }
}
