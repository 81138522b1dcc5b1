/*
 * Declares the data-binding class for the actionbar_custom_add_more_recipes layout. It exposes the
 * carousel title text view and the back button, and holds a QuickAddMoreRecipesViewModel that a
 * subclass sets. Every static inflate and bind overload passes this layout id to ViewDataBinding,
 * and the shorter forms supply DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel;

public abstract class ActionbarCustomAddMoreRecipesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView carouselName;

  @NonNull
  public final ImageView quickAddBack;

  /**
   * Read by subclass bindings when they refresh views; getViewModel returns it unchanged, and it
   * may be null.
   */
  @Bindable
  protected QuickAddMoreRecipesViewModel mViewModel;

  protected ActionbarCustomAddMoreRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView carouselName, ImageView quickAddBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselName = carouselName;
    this.quickAddBack = quickAddBack;
  }

  /**
   * Implementations store the model and schedule a rebind so that the title and the back action
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable QuickAddMoreRecipesViewModel viewModel);

  @Nullable
  public QuickAddMoreRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionbarCustomAddMoreRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomAddMoreRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActionbarCustomAddMoreRecipesBinding>inflateInternal(inflater, R.layout.actionbar_custom_add_more_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarCustomAddMoreRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomAddMoreRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionbarCustomAddMoreRecipesBinding>inflateInternal(inflater, R.layout.actionbar_custom_add_more_recipes, null, false, component);
  }

  public static ActionbarCustomAddMoreRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomAddMoreRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being of this type.
    return (ActionbarCustomAddMoreRecipesBinding)bind(component, view, R.layout.actionbar_custom_add_more_recipes);
  }
}
