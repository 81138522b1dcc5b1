/*
 * Typed binding for the deep-link disclaimer dialog layout, holding its two buttons, a bindable
 * view model and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.whr_deeplink_disclaimer_dialog, and every bind overload ends in ViewDataBinding.bind
 * with the same layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing the view model is left to a concrete subclass
 * through setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.model.WHRDeeplinkDisclaimerViewModel;

public abstract class WhrDeeplinkDisclaimerDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button ingredientRecognitionDisclaimerCancel;

  @NonNull
  public final Button ingredientRecognitionDisclaimerContinue;

  /**
   * This stays null until a subclass's setViewModel stores a value, and getViewModel returns it as
   * it is.
   */
  @Bindable
  protected WHRDeeplinkDisclaimerViewModel mViewModel;

  protected WhrDeeplinkDisclaimerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button ingredientRecognitionDisclaimerCancel,
      Button ingredientRecognitionDisclaimerContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionDisclaimerCancel = ingredientRecognitionDisclaimerCancel;
    this.ingredientRecognitionDisclaimerContinue = ingredientRecognitionDisclaimerContinue;
  }

  public abstract void setViewModel(@Nullable WHRDeeplinkDisclaimerViewModel viewModel);

  @Nullable
  public WHRDeeplinkDisclaimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WhrDeeplinkDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhrDeeplinkDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhrDeeplinkDisclaimerDialogBinding>inflateInternal(inflater, R.layout.whr_deeplink_disclaimer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WhrDeeplinkDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhrDeeplinkDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached, with attachToRoot false.
    return ViewDataBinding.<WhrDeeplinkDisclaimerDialogBinding>inflateInternal(inflater, R.layout.whr_deeplink_disclaimer_dialog, null, false, component);
  }

  public static WhrDeeplinkDisclaimerDialogBinding bind(@NonNull View view) {
    // This delegates to the component overload with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhrDeeplinkDisclaimerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this binding type.
    return (WhrDeeplinkDisclaimerDialogBinding)bind(component, view, R.layout.whr_deeplink_disclaimer_dialog);
  }
}
