/*
 * Abstract data binding for filters_checkbox_row: one CheckBox tied to a DietItemViewModel and an
 * OnDietOptionSelected handler. Both are stored here, and the abstract setters are supplied by the
 * subclass created at bind time. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind through
 * ViewDataBinding with R.layout.filters_checkbox_row.
 */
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
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

public abstract class FiltersCheckboxRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox filterValueItemCheckbox;

  /**
   * This is written only through setDietItem in a subclass and may be null.
   */
  @Bindable
  protected DietItemViewModel mDietItem;

  /**
   * This handler is stored in the same way and may be null.
   */
  @Bindable
  protected OnDietOptionSelected mHandler;

  /**
   * _localFieldCount is how many observables the subclass tracks.
   */
  protected FiltersCheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox filterValueItemCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValueItemCheckbox = filterValueItemCheckbox;
  }

  /**
   * The subclass decides how a new item marks the bindings dirty.
   */
  public abstract void setDietItem(@Nullable DietItemViewModel dietItem);

  @Nullable
  public DietItemViewModel getDietItem() {
    return mDietItem;
  }

  public abstract void setHandler(@Nullable OnDietOptionSelected handler);

  @Nullable
  public OnDietOptionSelected getHandler() {
    return mHandler;
  }

  @NonNull
  public static FiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<FiltersCheckboxRowBinding>inflateInternal(inflater, R.layout.filters_checkbox_row, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FiltersCheckboxRowBinding>inflateInternal(inflater, R.layout.filters_checkbox_row, null, false, component);
  }

  public static FiltersCheckboxRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersCheckboxRowBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast fails unless the view is the root of a filters_checkbox_row layout.
    return (FiltersCheckboxRowBinding)bind(component, view, R.layout.filters_checkbox_row);
  }
}
