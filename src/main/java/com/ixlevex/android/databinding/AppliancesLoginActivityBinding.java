/*
 * Binds the appliances login screen layout, whose root is a NestedScrollView holding username and
 * password TextInputEditText fields and a TextView used as the login button. bind looks the three
 * children up by ID and returns a binding only when all exist; otherwise it throws, naming the
 * first missing ID. The inflate overloads create the detached root, attach it on request and
 * delegate to bind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixlevex.android.R;

public final class AppliancesLoginActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView loginButtonView;

  @NonNull
  public final TextInputEditText passwordTextInput;

  @NonNull
  public final TextInputEditText usernameTextInput;

  private AppliancesLoginActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView loginButtonView, @NonNull TextInputEditText passwordTextInput,
      @NonNull TextInputEditText usernameTextInput) {
    this.rootView = rootView;
    this.loginButtonView = loginButtonView;
    this.passwordTextInput = passwordTextInput;
    this.usernameTextInput = usernameTextInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliancesLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliancesLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null because
    // addView follows.
    View root = inflater.inflate(R.layout.appliances_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliancesLoginActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order login button, password, username. The first null breaks out with id
    // set to that view's ID, for example R.id.passwordTextInput if the password field is absent.
    missingId: {
      id = R.id.loginButtonView;
      TextView loginButtonView = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonView == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputEditText passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.usernameTextInput;
      TextInputEditText usernameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInput == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a NestedScrollView.
      return new AppliancesLoginActivityBinding((NestedScrollView) rootView, loginButtonView,
          passwordTextInput, usernameTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
