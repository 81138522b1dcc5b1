/*
 * Declares the data-bound confirm dialog for a Pro subscription: public view fields, a bindable
 * SubscribeProViewModel and factory methods. ConfirmProSubscriptionDialogBindingImpl supplies
 * setViewModel and the update logic. Callers inflate or bind through the static methods, which
 * route through ViewDataBinding with the confirm_pro_subscription_dialog layout id. Callers then
 * call setViewModel so that the texts and click handlers reach the model. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;

public abstract class ConfirmProSubscriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline guidelineBullets;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Held here and read by getViewModel, but written only through setViewModel in the subclass. It
   * stays null until that call, and ConfirmProSubscriptionDialogBindingImpl ignores clicks while
   * it is null.
   */
  @Bindable
  protected SubscribeProViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the subclass passes 3, one for each watched view model field.
   */
  protected ConfirmProSubscriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, Guideline guidelineBullets,
      ImageView imageView12, TextView price, TextView textView10, TextView textView19,
      TextView textView26, TextView textView3, TextView textView4, TextView textView7,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.guidelineBullets = guidelineBullets;
    this.imageView12 = imageView12;
    this.price = price;
    this.textView10 = textView10;
    this.textView19 = textView19;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted; on the next pass the
   * three bound texts are set to null.
   */
  public abstract void setViewModel(@Nullable SubscribeProViewModel viewModel);

  @Nullable
  public SubscribeProViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmProSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmProSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it. Attaching to root
    // when attachToRoot is true is left to the base class.
    return ViewDataBinding.<ConfirmProSubscriptionDialogBinding>inflateInternal(inflater, R.layout.confirm_pro_subscription_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmProSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmProSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no root and no attaching.
    return ViewDataBinding.<ConfirmProSubscriptionDialogBinding>inflateInternal(inflater, R.layout.confirm_pro_subscription_dialog, null, false, component);
  }

  @NonNull
  public static ConfirmProSubscriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmProSubscriptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and the cast narrows it to this
    // type.
    return (ConfirmProSubscriptionDialogBinding)bind(component, view, R.layout.confirm_pro_subscription_dialog);
  }
}
