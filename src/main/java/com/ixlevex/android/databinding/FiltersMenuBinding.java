/*
 * Declares the views and variable of the filters menu, bound to the filters_menu layout: a header
 * text, a list, a reset button, an edit-filter container and the outer ConstraintLayout, plus a
 * FiltersMenuViewModel slot. The subclass constructor hands in the views, which are exposed as
 * final fields so callers can reach them directly. The inflate overloads without a component
 * supply DataBindingUtil's default and forward to the deprecated overloads, which inflate through
 * ViewDataBinding. bind casts the binding for an already inflated filters_menu view.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.FiltersMenuViewModel;

public abstract class FiltersMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editFilterContainer;

  @NonNull
  public final ConstraintLayout filterMenuContainer;

  @NonNull
  public final TextView filtersMenuHeader;

  @NonNull
  public final RecyclerView filtersMenuList;

  @NonNull
  public final ImageButton resetFiltersButton;

  /**
   * Set only through the subclass setViewModel; getViewModel returns it directly, null until set.
   */
  @Bindable
  protected FiltersMenuViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers, and each view
   * argument must come from the filters_menu layout.
   */
  protected FiltersMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editFilterContainer, ConstraintLayout filterMenuContainer,
      TextView filtersMenuHeader, RecyclerView filtersMenuList, ImageButton resetFiltersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFilterContainer = editFilterContainer;
    this.filterMenuContainer = filterMenuContainer;
    this.filtersMenuHeader = filtersMenuHeader;
    this.filtersMenuList = filtersMenuList;
    this.resetFiltersButton = resetFiltersButton;
  }

  public abstract void setViewModel(@Nullable FiltersMenuViewModel viewModel);

  @Nullable
  public FiltersMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiltersMenuBinding>inflateInternal(inflater, R.layout.filters_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view.
    return ViewDataBinding.<FiltersMenuBinding>inflateInternal(inflater, R.layout.filters_menu, null, false, component);
  }

  public static FiltersMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filters_menu.
    return (FiltersMenuBinding)bind(component, view, R.layout.filters_menu);
  }
}
