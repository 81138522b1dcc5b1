/*
 * Declares the binding for the policy accept layout. It exposes the accept button, the animation
 * image and three text views, holds no view model, and offers static factories that inflate or
 * bind the layout. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class PolicyAcceptLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final TextView acceptTermsPrivacy;

  @NonNull
  public final TextView descriptionTermsPrivacy;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView titleTermsPrivacy;

  /**
   * Stores the views that the concrete binding located; the fields are final, so they stay the
   * same for the life of the binding.
   */
  protected PolicyAcceptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acceptButton, TextView acceptTermsPrivacy, TextView descriptionTermsPrivacy,
      ImageView potAnimation, TextView titleTermsPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.acceptTermsPrivacy = acceptTermsPrivacy;
    this.descriptionTermsPrivacy = descriptionTermsPrivacy;
    this.potAnimation = potAnimation;
    this.titleTermsPrivacy = titleTermsPrivacy;
  }

  @NonNull
  public static PolicyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.policy_accept_layout and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<PolicyAcceptLayoutBinding>inflateInternal(inflater, R.layout.policy_accept_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PolicyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the root view.
    return ViewDataBinding.<PolicyAcceptLayoutBinding>inflateInternal(inflater, R.layout.policy_accept_layout, null, false, component);
  }

  @NonNull
  public static PolicyAcceptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyAcceptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from policy_accept_layout.
    return (PolicyAcceptLayoutBinding)bind(component, view, R.layout.policy_accept_layout);
  }
}
