/*
 * Declares the binding type for the filter_menu_item layout, exposing two text views and two
 * bindable variables: an OnFilterSelected handler and a FiltersMenuItemViewModel. The static
 * inflate and bind methods route into ViewDataBinding with this layout id, falling back to the
 * default DataBindingComponent. Because both setters are abstract, the object returned is a
 * concrete subclass that decides how each variable is applied to the views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.listener.OnFilterSelected;
import com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel;

/**
 * Abstract so the base data-binding code can supply the implementation; callers hold this type.
 */
public abstract class FilterMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterDetails;

  @NonNull
  public final TextView filterLabel;

  @Bindable
  protected OnFilterSelected mHandler;

  /**
   * Same arrangement as mHandler; getViewModel returns null until a model is set.
   */
  @Bindable
  protected FiltersMenuItemViewModel mViewModel;

  /**
   * The two text views are fixed here, and _localFieldCount goes straight to the base class.
   */
  protected FilterMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterDetails, TextView filterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDetails = filterDetails;
    this.filterLabel = filterLabel;
  }

  public abstract void setHandler(@Nullable OnFilterSelected handler);

  @Nullable
  public OnFilterSelected getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable FiltersMenuItemViewModel viewModel);

  @Nullable
  public FiltersMenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to root. The layout id selects which binding is
    // created, and the result is taken as this type.
    return ViewDataBinding.<FilterMenuItemBinding>inflateInternal(inflater, R.layout.filter_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the item detached, with no parent to supply layout params.
    return ViewDataBinding.<FilterMenuItemBinding>inflateInternal(inflater, R.layout.filter_menu_item, null, false, component);
  }

  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a filter_menu_item layout for the cast to hold.
    return (FilterMenuItemBinding)bind(component, view, R.layout.filter_menu_item);
  }
}
