/*
 * Abstract data-binding holder for the actionbar_custom_add_recipes layout. It exposes the close
 * ImageView and the quick-add TextView, and it keeps the QuickAddRecipesViewModel whose setter the
 * concrete class implements. Each inflate or bind overload without a component argument calls its
 * sibling with DataBindingUtil.getDefaultComponent(). Those siblings pass this layout's id to
 * ViewDataBinding, which returns the concrete binding. Callers then pass in the view model so the
 * close click has somewhere to go.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel;

@SuppressWarnings("unchecked")
public abstract class ActionbarCustomAddRecipesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeQuickAdd;

  @NonNull
  public final TextView quickAdd;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was stored last, including
   * null.
   */
  @Bindable
  protected QuickAddRecipesViewModel mViewModel;

  /**
   * The views arrive already found in the inflated hierarchy. _localFieldCount is passed up so the
   * base class can size its table of observed fields.
   */
  protected ActionbarCustomAddRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeQuickAdd, TextView quickAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQuickAdd = closeQuickAdd;
    this.quickAdd = quickAdd;
  }

  /**
   * The concrete class stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable QuickAddRecipesViewModel viewModel);

  @Nullable
  public QuickAddRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionbarCustomAddRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry for inflating into a parent; only the binding component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomAddRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionbarCustomAddRecipesBinding>inflateInternal(inflater, R.layout.actionbar_custom_add_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarCustomAddRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomAddRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view is left unattached and the XML root's layout params are
    // not resolved against any container.
    return ViewDataBinding.<ActionbarCustomAddRecipesBinding>inflateInternal(inflater, R.layout.actionbar_custom_add_recipes, null, false, component);
  }

  public static ActionbarCustomAddRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomAddRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an actionbar_custom_add_recipes layout.
    return (ActionbarCustomAddRecipesBinding)bind(component, view, R.layout.actionbar_custom_add_recipes);
  }
}
