/*
 * Declares the typed binding for the contracted delete popup layout of a shopping list item. It
 * stores the bound list item view model, and each static factory either inflates that layout or
 * binds an already inflated view. Every factory ends in the data binding library, which returns
 * the concrete subclass; that subclass implements setListItem.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;

public abstract class ShoppingListItemDeletePopupContractedBinding extends ViewDataBinding {
  /**
   * Holds the view model that the layout expressions read; it stays null until setListItem is
   * called.
   */
  @Bindable
  protected ShoppingListItemViewModel mListItem;

  protected ShoppingListItemDeletePopupContractedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and then schedule a rebind, so the view reflects the new item
   * on the next frame rather than immediately.
   */
  public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

  @Nullable
  public ShoppingListItemViewModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static ShoppingListItemDeletePopupContractedBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Uses the process-wide default binding component, so it matches the four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDeletePopupContractedBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false, the root is used only for layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ShoppingListItemDeletePopupContractedBinding>inflateInternal(inflater, R.layout.shopping_list_item_delete_popup_contracted, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListItemDeletePopupContractedBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDeletePopupContractedBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Passing a null parent and false means the inflated view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ShoppingListItemDeletePopupContractedBinding>inflateInternal(inflater, R.layout.shopping_list_item_delete_popup_contracted, null, false, component);
  }

  public static ShoppingListItemDeletePopupContractedBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemDeletePopupContractedBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when the view was inflated from this same layout; otherwise the library
    // cannot produce this binding type.
    return (ShoppingListItemDeletePopupContractedBinding)bind(component, view, R.layout.shopping_list_item_delete_popup_contracted);
  }
}
