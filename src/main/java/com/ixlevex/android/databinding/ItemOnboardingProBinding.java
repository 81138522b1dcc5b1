package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.OnBoardingProUI;
import com.ixlevex.android.view.listener.OnItemSelectedListener;

/**
 * Data binding for item_onboarding_pro, a selectable card with yumCheckbox. The subclass holds the
 * other views and does the rebinding.
 */
public abstract class ItemOnboardingProBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox yumCheckbox;

  @Bindable
  protected OnItemSelectedListener mHandler;

  @Bindable
  protected OnBoardingProUI mViewModel;

  protected ItemOnboardingProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox yumCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yumCheckbox = yumCheckbox;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setHandler(@Nullable OnItemSelectedListener handler);

  @Nullable
  public OnItemSelectedListener getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable OnBoardingProUI viewModel);

  @Nullable
  public OnBoardingProUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set app-wide through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Normally, you should call the other overloaded version: inflate(LayoutInflater, ViewGroup, boolean)
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated view.
    return ViewDataBinding.<ItemOnboardingProBinding>inflateInternal(inflater, R.layout.item_onboarding_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Normally, you should call the other overloaded version: inflate(LayoutInflater)
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingProBinding>inflateInternal(inflater, R.layout.item_onboarding_pro, null, false, component);
  }

  @NonNull
  public static ItemOnboardingProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Normally, you should call the other overloaded version: bind(View)
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemOnboardingProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_onboarding_pro; the result is cast to this type.
    return (ItemOnboardingProBinding)bind(component, view, R.layout.item_onboarding_pro);
  }
}
