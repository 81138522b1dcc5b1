/*
 * Declares the typed binding for a selectable filter row: one checkbox plus a bindable
 * SelectableItemViewModel kept in mViewModel. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind for the filters_selectable_row layout. The overloads
 * without a component fill in DataBindingUtil's default component. The concrete subclass that
 * those calls produce implements setViewModel.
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
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel;

public abstract class FiltersSelectableRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox filterValueItemCheckbox;

  /**
   * Only assigned through the subclass's setViewModel, so getViewModel returns null until a model
   * has been set.
   */
  @Bindable
  protected SelectableItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it is passed up
   * unchanged.
   */
  protected FiltersSelectableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox filterValueItemCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValueItemCheckbox = filterValueItemCheckbox;
  }

  public abstract void setViewModel(@Nullable SelectableItemViewModel viewModel);

  @Nullable
  public SelectableItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersSelectableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersSelectableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so when attachToRoot is true the row is added
    // to root and root must be non-null.
    return ViewDataBinding.<FiltersSelectableRowBinding>inflateInternal(inflater, R.layout.filters_selectable_row, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersSelectableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersSelectableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FiltersSelectableRowBinding>inflateInternal(inflater, R.layout.filters_selectable_row, null, false, component);
  }

  @NonNull
  public static FiltersSelectableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersSelectableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to build for the view; the cast assumes it
    // yields this type.
    return (FiltersSelectableRowBinding)bind(component, view, R.layout.filters_selectable_row);
  }
}
