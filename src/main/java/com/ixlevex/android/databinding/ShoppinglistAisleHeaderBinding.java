/*
 * Declares the aisle header layout's six views and its three bindable variables: a header view
 * model and two listener callbacks. The getters read protected fields that the subclass's setters
 * fill. The static inflate and bind factories all end in ViewDataBinding's inflateInternal or bind
 * with the shoppinglist_aisle_header layout id, using either an explicit component or the
 * library's default one.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;

public abstract class ShoppinglistAisleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View badge;

  @NonNull
  public final TextView categorySize;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView shoppinglistHeaderClear;

  @NonNull
  public final TextView shoppinglistHeaderTitle;

  /**
   * The subclass reads this at click time rather than at bind time, so replacing it needs no view
   * update.
   */
  @Bindable
  protected PurchasedItemsClearListener mPurchasedItemsClearListener;

  /**
   * Handed to ShoppingAdapterBinding together with mHeaderVM when the subclass sets up the root
   * view's expand handling.
   */
  @Bindable
  protected RefreshDataListener mRefreshDataListener;

  /**
   * Supplies the observable title, background ids and clear-button visibility, plus the plain
   * expanded state and count.
   */
  @Bindable
  protected ShoppingListAislesHeaderViewModel mHeaderVM;

  /**
   * The views arrive already found in the inflated layout, and the constructor only stores them.
   * _localFieldCount sizes the table of observable fields the subclass may watch.
   */
  protected ShoppinglistAisleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View badge, TextView categorySize, ImageView expandImage,
      RelativeLayout headerContainer, TextView shoppinglistHeaderClear,
      TextView shoppinglistHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.categorySize = categorySize;
    this.expandImage = expandImage;
    this.headerContainer = headerContainer;
    this.shoppinglistHeaderClear = shoppinglistHeaderClear;
    this.shoppinglistHeaderTitle = shoppinglistHeaderTitle;
  }

  /**
   * As with the other two setters, the body lives in the subclass, which also records a dirty bit
   * and requests a rebind.
   */
  public abstract void setPurchasedItemsClearListener(
      @Nullable PurchasedItemsClearListener purchasedItemsClearListener);

  @Nullable
  public PurchasedItemsClearListener getPurchasedItemsClearListener() {
    return mPurchasedItemsClearListener;
  }

  public abstract void setRefreshDataListener(@Nullable RefreshDataListener refreshDataListener);

  @Nullable
  public RefreshDataListener getRefreshDataListener() {
    return mRefreshDataListener;
  }

  public abstract void setHeaderVM(@Nullable ShoppingListAislesHeaderViewModel headerVM);

  @Nullable
  public ShoppingListAislesHeaderViewModel getHeaderVM() {
    return mHeaderVM;
  }

  @NonNull
  public static ShoppinglistAisleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppinglistAisleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated header is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ShoppinglistAisleHeaderBinding>inflateInternal(inflater, R.layout.shoppinglist_aisle_header, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppinglistAisleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppinglistAisleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters come from the layout alone, and the caller must attach the
    // root itself.
    return ViewDataBinding.<ShoppinglistAisleHeaderBinding>inflateInternal(inflater, R.layout.shoppinglist_aisle_header, null, false, component);
  }

  public static ShoppinglistAisleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppinglistAisleHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of a shoppinglist_aisle_header layout, because that is the layout id
    // passed to the library.
    return (ShoppinglistAisleHeaderBinding)bind(component, view, R.layout.shoppinglist_aisle_header);
  }
}
