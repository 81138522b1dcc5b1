package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

/**
 * Data binding for item_onboarding_dietary_preference, which shows one diet option. The subclass
 * holds the remaining views and does the rebinding.
 */
public abstract class ItemOnboardingDietaryPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dietIconContainer;

  @NonNull
  public final TextView dietTitle;

  @Bindable
  protected OnDietOptionSelected mHandler;

  @Bindable
  protected DietItemViewModel mDietItem;

  protected ItemOnboardingDietaryPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dietIconContainer, TextView dietTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietIconContainer = dietIconContainer;
    this.dietTitle = dietTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * right away.
   */
  public abstract void setHandler(@Nullable OnDietOptionSelected handler);

  @Nullable
  public OnDietOptionSelected getHandler() {
    return mHandler;
  }

  public abstract void setDietItem(@Nullable DietItemViewModel dietItem);

  @Nullable
  public DietItemViewModel getDietItem() {
    return mDietItem;
  }

  @NonNull
  public static ItemOnboardingDietaryPreferenceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemOnboardingDietaryPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated view.
    return ViewDataBinding.<ItemOnboardingDietaryPreferenceBinding>inflateInternal(inflater, R.layout.item_onboarding_dietary_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingDietaryPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemOnboardingDietaryPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingDietaryPreferenceBinding>inflateInternal(inflater, R.layout.item_onboarding_dietary_preference, null, false, component);
  }

  @NonNull
  public static ItemOnboardingDietaryPreferenceBinding bind(@NonNull View view) {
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
  public static ItemOnboardingDietaryPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_onboarding_dietary_preference; the result is cast to this
    // type.
    return (ItemOnboardingDietaryPreferenceBinding)bind(component, view, R.layout.item_onboarding_dietary_preference);
  }
}
