/*
 * Declares the data-binding surface of the connect screen fragment layout: fourteen public view
 * references and a bindable ConnectScreenViewModel. The concrete subclass implements the abstract
 * setter to store the view model and schedule a rebind. The constructor only stores views the
 * subclass has already located, so every field here is set before any binding pass runs. The
 * static inflate and bind helpers create or attach the binding for
 * R.layout.connect_screen_fragment, with the no-component overloads passing DataBindingUtil's
 * default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.auth.model.ConnectScreenViewModel;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public abstract class ConnectScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton appleButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundImage;

  @NonNull
  public final TextView connectSmartThermo;

  @NonNull
  public final RoundedButton emailButton;

  @NonNull
  public final RoundedButton facebookButton;

  @NonNull
  public final RoundedButton googleButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final FrameLayout recipeImageContainer;

  @NonNull
  public final BaseSimpleDraweeView recipeImageView;

  @NonNull
  public final LinearLayout screenContainer;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView termsPrivacy;

  @NonNull
  public final TextView titleLine1TextView;

  /**
   * Protected so the subclass setter can assign it; null until a view model is set.
   */
  @Bindable
  protected ConnectScreenViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for the subclass; the
   * views are stored as given, without checks.
   */
  protected ConnectScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton appleButton, View backgroundImage, TextView connectSmartThermo,
      RoundedButton emailButton, RoundedButton facebookButton, RoundedButton googleButton,
      ImageView logoImage, TextView orTextView, FrameLayout recipeImageContainer,
      BaseSimpleDraweeView recipeImageView, LinearLayout screenContainer, TextView skipView,
      TextView termsPrivacy, TextView titleLine1TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleButton = appleButton;
    this.backgroundImage = backgroundImage;
    this.connectSmartThermo = connectSmartThermo;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.logoImage = logoImage;
    this.orTextView = orTextView;
    this.recipeImageContainer = recipeImageContainer;
    this.recipeImageView = recipeImageView;
    this.screenContainer = screenContainer;
    this.skipView = skipView;
    this.termsPrivacy = termsPrivacy;
    this.titleLine1TextView = titleLine1TextView;
  }

  /**
   * Implementations must also mark the binding dirty so the new model reaches the views.
   */
  public abstract void setViewModel(@Nullable ConnectScreenViewModel viewModel);

  @Nullable
  public ConnectScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConnectScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates connect_screen_fragment under root and returns its binding; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ConnectScreenFragmentBinding>inflateInternal(inflater, R.layout.connect_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root has no parent yet.
    return ViewDataBinding.<ConnectScreenFragmentBinding>inflateInternal(inflater, R.layout.connect_screen_fragment, null, false, component);
  }

  public static ConnectScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from connect_screen_fragment.
    return (ConnectScreenFragmentBinding)bind(component, view, R.layout.connect_screen_fragment);
  }
}
