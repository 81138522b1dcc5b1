/*
 * Declares the views and variable of a filters section header, bound to the filters_section_header
 * layout: a title text view, its enclosing LinearLayout and a TitleItemViewModel slot. The
 * constructor stores the views the subclass passes in. The inflate overloads without a component
 * supply DataBindingUtil's default and forward to deprecated overloads that inflate through
 * ViewDataBinding. bind casts the binding for an already inflated header view.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.filters.TitleItemViewModel;

public abstract class FiltersSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterHeaderText;

  @NonNull
  public final LinearLayout filtersSectionHeaderLayout;

  /**
   * Stored by the subclass setViewModel; getViewModel returns it unchanged, null until set.
   */
  @Bindable
  protected TitleItemViewModel mViewModel;

  protected FiltersSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterHeaderText, LinearLayout filtersSectionHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterHeaderText = filterHeaderText;
    this.filtersSectionHeaderLayout = filtersSectionHeaderLayout;
  }

  public abstract void setViewModel(@Nullable TitleItemViewModel viewModel);

  @Nullable
  public TitleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiltersSectionHeaderBinding>inflateInternal(inflater, R.layout.filters_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<FiltersSectionHeaderBinding>inflateInternal(inflater, R.layout.filters_section_header, null, false, component);
  }

  public static FiltersSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filters_section_header.
    return (FiltersSectionHeaderBinding)bind(component, view, R.layout.filters_section_header);
  }
}
