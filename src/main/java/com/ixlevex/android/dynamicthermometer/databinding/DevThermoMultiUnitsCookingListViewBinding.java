/*
 * Declares the binding for the multi-unit cooking list view. It holds a close icon, a RecyclerView
 * named rvCookingData and a bindable CookingViewModel whose setter a concrete subclass must
 * supply. The static inflate and bind overloads create or attach the binding. The shorter
 * overloads add DataBindingUtil's default component and forward to the deprecated variants, which
 * call ViewDataBinding's inflateInternal or bind with the dev_thermo_multi_units_cooking_list_view
 * layout id.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel;

public abstract class DevThermoMultiUnitsCookingListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView rvCookingData;

  /**
   * Written only by subclass code through setCookingViewModel; getCookingViewModel returns
   * whatever is stored here, or null before any set.
   */
  @Bindable
  protected CookingViewModel mCookingViewModel;

  protected DevThermoMultiUnitsCookingListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogClose, RecyclerView rvCookingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.rvCookingData = rvCookingData;
  }

  /**
   * The subclass implementation decides how the model reaches the views; it must store the model
   * in mCookingViewModel for the getter to see it.
   */
  public abstract void setCookingViewModel(@Nullable CookingViewModel cookingViewModel);

  @Nullable
  public CookingViewModel getCookingViewModel() {
    return mCookingViewModel;
  }

  @NonNull
  public static DevThermoMultiUnitsCookingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevThermoMultiUnitsCookingListViewBinding>inflateInternal(inflater, R.layout.dev_thermo_multi_units_cooking_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevThermoMultiUnitsCookingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root view to the caller.
    return ViewDataBinding.<DevThermoMultiUnitsCookingListViewBinding>inflateInternal(inflater, R.layout.dev_thermo_multi_units_cooking_list_view, null, false, component);
  }

  @NonNull
  public static DevThermoMultiUnitsCookingListViewBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast to this type.
    return (DevThermoMultiUnitsCookingListViewBinding)bind(component, view, R.layout.dev_thermo_multi_units_cooking_list_view);
  }
}
