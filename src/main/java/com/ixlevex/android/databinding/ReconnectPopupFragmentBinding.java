/*
 * Declares view handles and the single bindable MyAccountViewModel for the
 * reconnect_popup_fragment layout, leaving setViewModel abstract for the concrete subclass. The
 * close button, alert texts, login link, terms text and four RoundedButton sign-in options are
 * exposed as public fields, so the hosting code can attach its own behaviour. Only the profile
 * picture is driven by the view model. The static inflate and bind overloads all resolve to
 * R.layout.reconnect_popup_fragment through ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.MyAccountViewModel;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public abstract class ReconnectPopupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton alertCloseButton;

  @NonNull
  public final TextView alertDetails;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final RoundedButton appleButton;

  @NonNull
  public final RoundedButton emailButton;

  @NonNull
  public final RoundedButton facebookButton;

  @NonNull
  public final RoundedButton googleButton;

  @NonNull
  public final TextView loginOtherUserButton;

  @NonNull
  public final BaseSimpleDraweeView profilePicture;

  @NonNull
  public final TextView termsPrivacy;

  /**
   * The subclass reads the profile picture URL from this model. getViewModel returns whatever
   * setViewModel last stored, possibly null.
   */
  @Bindable
  protected MyAccountViewModel mViewModel;

  protected ReconnectPopupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton alertCloseButton, TextView alertDetails,
      TextView alertMessage, RoundedButton appleButton, RoundedButton emailButton,
      RoundedButton facebookButton, RoundedButton googleButton, TextView loginOtherUserButton,
      BaseSimpleDraweeView profilePicture, TextView termsPrivacy) {
    // Each view is stored as given, so the caller must pass views of the declared types in this
    // exact parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCloseButton = alertCloseButton;
    this.alertDetails = alertDetails;
    this.alertMessage = alertMessage;
    this.appleButton = appleButton;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.loginOtherUserButton = loginOtherUserButton;
    this.profilePicture = profilePicture;
    this.termsPrivacy = termsPrivacy;
  }

  public abstract void setViewModel(@Nullable MyAccountViewModel ViewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReconnectPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so globally installed binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReconnectPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reconnect_popup_fragment; with attachToRoot false, root only contributes layout
    // params.
    return ViewDataBinding.<ReconnectPopupFragmentBinding>inflateInternal(inflater, R.layout.reconnect_popup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReconnectPopupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReconnectPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return ViewDataBinding.<ReconnectPopupFragmentBinding>inflateInternal(inflater, R.layout.reconnect_popup_fragment, null, false, component);
  }

  @NonNull
  public static ReconnectPopupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReconnectPopupFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a reconnect_popup_fragment layout.
    return (ReconnectPopupFragmentBinding)bind(component, view, R.layout.reconnect_popup_fragment);
  }
}
