/*
 * Declares the abstract data binding for the add-name auth layout, exposing its back button,
 * sign-in text, name edit field, error text and image view, plus a bindable AddNameViewModel.
 * Concrete subclasses supply setViewModel, while getViewModel returns the stored mViewModel, which
 * is null until one is set. The inflate and bind overloads route through ViewDataBinding with the
 * auth_add_a_name layout; the non-deprecated ones fill in DataBindingUtil's default binding
 * component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.auth.model.AddNameViewModel;
import com.ixlevex.android.ui.IxlevexEditTextView;

public abstract class AuthAddANameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView buttonSignin;

  @NonNull
  public final IxlevexEditTextView fullNameEdit;

  @NonNull
  public final TextView fullNameEditError;

  @NonNull
  public final ImageView potAnimation;

  @Bindable
  protected AddNameViewModel mViewModel;

  protected AuthAddANameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView buttonSignin, IxlevexEditTextView fullNameEdit,
      TextView fullNameEditError, ImageView potAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonSignin = buttonSignin;
    this.fullNameEdit = fullNameEdit;
    this.fullNameEditError = fullNameEditError;
    this.potAnimation = potAnimation;
  }

  public abstract void setViewModel(@Nullable AddNameViewModel viewModel);

  @Nullable
  public AddNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthAddANameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthAddANameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true. The given component becomes the binding component.
    return ViewDataBinding.<AuthAddANameBinding>inflateInternal(inflater, R.layout.auth_add_a_name, root, attachToRoot, component);
  }

  @NonNull
  public static AuthAddANameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthAddANameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthAddANameBinding>inflateInternal(inflater, R.layout.auth_add_a_name, null, false, component);
  }

  public static AuthAddANameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthAddANameBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view; the cast relies on the view having
    // been inflated from the auth_add_a_name layout, matching the layout ID passed.
    return (AuthAddANameBinding)bind(component, view, R.layout.auth_add_a_name);
  }
}
