/*
 * Declares the typed binding for a swipeable shopping list row. A SwipeLayout root hosts two
 * included bindings: the contracted delete popup behind and the item view in front. It holds two
 * bindable variables, the item view model and a refresh listener, and the concrete subclass
 * forwards them into the included bindings. Its static factories inflate the row layout or bind an
 * existing view, and each one resolves through the data binding library.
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
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.view.SwipeLayout;

public abstract class ShoppingListItemRowWithDeleteBinding extends ViewDataBinding {
  /**
   * Binding of the included popup layout, exposed so callers can reach its views. The row pushes
   * the same list item into it.
   */
  @NonNull
  public final ShoppingListItemDeletePopupContractedBinding backView;

  /**
   * Binding of the included item layout. It receives both the list item and the refresh listener
   * from this row.
   */
  @NonNull
  public final ShoppinglistItemBinding frontView;

  /**
   * Root view of the row; its swipe state and swipe listener are driven from the item view model.
   */
  @NonNull
  public final SwipeLayout parentView;

  /**
   * Kept here so it can be forwarded to frontView; the row's own views do not use it.
   */
  @Bindable
  protected RefreshDataListener mRefreshDataListener;

  @Bindable
  protected ShoppingListItemViewModel mListItem;

  protected ShoppingListItemRowWithDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingListItemDeletePopupContractedBinding backView,
      ShoppinglistItemBinding frontView, SwipeLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.frontView = frontView;
    this.parentView = parentView;
  }

  /**
   * Implementations mark a dirty bit and request a rebind, so the listener reaches frontView only
   * on the next binding pass.
   */
  public abstract void setRefreshDataListener(@Nullable RefreshDataListener refreshDataListener);

  @Nullable
  public RefreshDataListener getRefreshDataListener() {
    return mRefreshDataListener;
  }

  public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

  @Nullable
  public ShoppingListItemViewModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static ShoppingListItemRowWithDeleteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemRowWithDeleteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // The library builds both included bindings along with the row, so backView and frontView are
    // non-null in the result.
    return ViewDataBinding.<ShoppingListItemRowWithDeleteBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListItemRowWithDeleteBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemRowWithDeleteBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.<ShoppingListItemRowWithDeleteBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete, null, false, component);
  }

  public static ShoppingListItemRowWithDeleteBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemRowWithDeleteBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Works only on a view inflated from the row layout, because the cast relies on the library
    // mapping that layout id to this binding type.
    return (ShoppingListItemRowWithDeleteBinding)bind(component, view, R.layout.shopping_list_item_row_with_delete);
  }
}
