/*
 * Declares the view and variable surface of a read-only ingredient row bound to the
 * filters_ingredient_row_readonly layout: one text view field, a LabelItemViewModel slot and
 * factory methods. The inflate overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate the layout through
 * ViewDataBinding. bind casts the binding that ViewDataBinding returns for an already inflated
 * view. Subclasses supply setViewModel, which must store into mViewModel for getViewModel to see
 * the value.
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
import com.ixlevex.android.feature.search.model.filters.LabelItemViewModel;

public abstract class FiltersIngredientRowReadonlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterValueIngredientText;

  /**
   * Written by the subclass setter; getViewModel returns it as is, null until a view model is set.
   */
  @Bindable
  protected LabelItemViewModel mViewModel;

  protected FiltersIngredientRowReadonlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterValueIngredientText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValueIngredientText = filterValueIngredientText;
  }

  public abstract void setViewModel(@Nullable LabelItemViewModel viewModel);

  @Nullable
  public LabelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersIngredientRowReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersIngredientRowReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiltersIngredientRowReadonlyBinding>inflateInternal(inflater, R.layout.filters_ingredient_row_readonly, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersIngredientRowReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersIngredientRowReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return ViewDataBinding.<FiltersIngredientRowReadonlyBinding>inflateInternal(inflater, R.layout.filters_ingredient_row_readonly, null, false, component);
  }

  public static FiltersIngredientRowReadonlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersIngredientRowReadonlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from filters_ingredient_row_readonly, since
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (FiltersIngredientRowReadonlyBinding)bind(component, view, R.layout.filters_ingredient_row_readonly);
  }
}
