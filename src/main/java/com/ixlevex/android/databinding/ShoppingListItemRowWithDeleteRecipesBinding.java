/*
 * Declares the binding for a shopping-list row made of two included layouts stacked in a
 * FrameLayout: a delete popup binding as backView and a recipes item binding as frontView. Callers
 * get an instance through the inflate or bind factories, then hand it a ShoppingListItemViewModel
 * through setListItem. The implementing subclass forwards that model to both included bindings.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;

public abstract class ShoppingListItemRowWithDeleteRecipesBinding extends ViewDataBinding {
  /**
   * Binding of the included delete popup layout, set once in the constructor.
   */
  @NonNull
  public final ShoppingListItemDeletePopupContractedBinding backView;

  /**
   * Binding of the included recipes item layout; it receives both the list item and parentView.
   */
  @NonNull
  public final ShoppinglistItemRecipesBinding frontView;

  @NonNull
  public final FrameLayout parentView;

  /**
   * Backing value for the listItem variable. Only the subclass setter writes it, and getListItem
   * returns it as last set, or null before any call.
   */
  @Bindable
  protected ShoppingListItemViewModel mListItem;

  protected ShoppingListItemRowWithDeleteRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingListItemDeletePopupContractedBinding backView,
      ShoppinglistItemRecipesBinding frontView, FrameLayout parentView) {
    // Registering each included binding as contained ties it to this binding, so its rebind
    // requests are routed through this one.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    setContainedBinding(this.backView);
    this.frontView = frontView;
    setContainedBinding(this.frontView);
    this.parentView = parentView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; it does not bind
   * views synchronously.
   */
  public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

  @Nullable
  public ShoppingListItemViewModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static ShoppingListItemRowWithDeleteRecipesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemRowWithDeleteRecipesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the row layout and creates its binding; with attachToRoot false, the root only
    // supplies layout parameters.
    return ViewDataBinding.<ShoppingListItemRowWithDeleteRecipesBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListItemRowWithDeleteRecipesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemRowWithDeleteRecipesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned row view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ShoppingListItemRowWithDeleteRecipesBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete_recipes, null, false, component);
  }

  public static ShoppingListItemRowWithDeleteRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemRowWithDeleteRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ShoppingListItemRowWithDeleteRecipesBinding)bind(component, view, R.layout.shopping_list_item_row_with_delete_recipes);
  }
}
