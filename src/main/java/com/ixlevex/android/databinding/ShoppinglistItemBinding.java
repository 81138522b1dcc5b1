/*
 * Declares the binding for a shopping-list row: it exposes the row's eight views as final fields
 * and holds five bindable variables (list item view model, check and refresh listeners,
 * collapsed-state array and position). The setters are abstract, so a subclass stores each value
 * and schedules a rebind, while the getters only return the protected fields. The static inflate
 * and bind overloads all resolve to shoppinglist_item, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.view.StrikeThroughTextView;

public abstract class ShoppinglistItemBinding extends ViewDataBinding {
  @NonNull
  public final ToggleImageView checkbox;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final ImageView expandMenu;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final StrikeThroughTextView expandableText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageButton shoppinglistHeaderClearimage;

  /**
   * Null until setListItem is called.
   */
  @Bindable
  protected ShoppingListItemViewModel mListItem;

  @Bindable
  protected ToggleImageView.OnCheckedListener mToggleCheckListener;

  @Bindable
  protected RefreshDataListener mRefreshDataListener;

  /**
   * Null until set.
   */
  @Bindable
  protected SparseBooleanArray mCollapsedStatus;

  /**
   * An int, so it reads 0 before setPosition is called.
   */
  @Bindable
  protected int mPosition;

  protected ShoppinglistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleImageView checkbox, ImageButton expandCollapse, ImageView expandImage,
      ImageView expandMenu, ExpandableTextView expandTextView,
      StrikeThroughTextView expandableText, TextView itemTitle,
      ImageButton shoppinglistHeaderClearimage) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields it may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.expandCollapse = expandCollapse;
    this.expandImage = expandImage;
    this.expandMenu = expandMenu;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.itemTitle = itemTitle;
    this.shoppinglistHeaderClearimage = shoppinglistHeaderClearimage;
  }

  public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

  @Nullable
  public ShoppingListItemViewModel getListItem() {
    return mListItem;
  }

  public abstract void setToggleCheckListener(@Nullable ToggleImageView.OnCheckedListener toggleCheckListener);

  @Nullable
  public ToggleImageView.OnCheckedListener getToggleCheckListener() {
    return mToggleCheckListener;
  }

  public abstract void setRefreshDataListener(@Nullable RefreshDataListener refreshDataListener);

  @Nullable
  public RefreshDataListener getRefreshDataListener() {
    return mRefreshDataListener;
  }

  public abstract void setCollapsedStatus(@Nullable SparseBooleanArray collapsedStatus);

  @Nullable
  public SparseBooleanArray getCollapsedStatus() {
    return mCollapsedStatus;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload equal to the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, parent, attachToParent, bindingComponent)
   * and pass in a reference to your DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to root.
    return ViewDataBinding.<ShoppinglistItemBinding>inflateInternal(inflater, R.layout.shoppinglist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, bindingComponent)
   * and pass in a reference to your DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the row is inflated detached.
    return ViewDataBinding.<ShoppinglistItemBinding>inflateInternal(inflater, R.layout.shoppinglist_item, null, false, component);
  }

  public static ShoppinglistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   * and pass in a reference to your DataBindingComponent
   */
  @Deprecated
  public static ShoppinglistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a shoppinglist_item layout.
    return (ShoppinglistItemBinding)bind(component, view, R.layout.shoppinglist_item);
  }
}
