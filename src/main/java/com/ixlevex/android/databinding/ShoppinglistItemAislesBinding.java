/*
 * Declares the binding for a shopping-list row with a check box, a title, an expand arrow and an
 * expandable recipe description. It exposes the six views it binds to and two variables, the
 * ShoppingListItemViewModel and a parent View, whose setters the subclass implements. The inflate
 * and bind factories create or recover an instance for this layout.
 */
package com.ixlevex.android.databinding;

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
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.ui.StrikeThroughTextView;
import com.ixlevex.android.ui.ToggleImageView;

public abstract class ShoppinglistItemAislesBinding extends ViewDataBinding {
  /**
   * Bound to the item's checked state and given a checked listener by the subclass.
   */
  @NonNull
  public final ToggleImageView checkbox;

  /**
   * Found by its id only; no expression writes to it.
   */
  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Rotated from the item's expanded flag and shown or hidden from its expand-visible flag.
   */
  @NonNull
  public final ImageView expandImage;

  /**
   * Receives the recipe description text.
   */
  @NonNull
  public final ExpandableTextView expandTextView;

  /**
   * Struck through when the item is checked, and coloured from the item's recipe description text
   * colour.
   */
  @NonNull
  public final StrikeThroughTextView expandableText;

  /**
   * Shows the item title and is hidden when the title is null.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * Set only through setListItem; null until the first call.
   */
  @Bindable
  protected ShoppingListItemViewModel mListItem;

  /**
   * Passed, together with the item, to the check box listener setup; changing it reruns only that
   * step.
   */
  @Bindable
  protected View mParentView;

  /**
   * No included layouts here, so nothing is registered as contained.
   */
  protected ShoppinglistItemAislesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleImageView checkbox, ImageButton expandCollapse, ImageView expandImage,
      ExpandableTextView expandTextView, StrikeThroughTextView expandableText, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.expandCollapse = expandCollapse;
    this.expandImage = expandImage;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.itemTitle = itemTitle;
  }

  public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

  @Nullable
  public ShoppingListItemViewModel getListItem() {
    return mListItem;
  }

  public abstract void setParentView(@Nullable View parentView);

  @Nullable
  public View getParentView() {
    return mParentView;
  }

  @NonNull
  public static ShoppinglistItemAislesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppinglistItemAislesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the aisles row layout; with attachToRoot false, the root only supplies layout
    // parameters.
    return ViewDataBinding.<ShoppinglistItemAislesBinding>inflateInternal(inflater, R.layout.shoppinglist_item_aisles, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppinglistItemAislesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppinglistItemAislesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached.
    return ViewDataBinding.<ShoppinglistItemAislesBinding>inflateInternal(inflater, R.layout.shoppinglist_item_aisles, null, false, component);
  }

  public static ShoppinglistItemAislesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppinglistItemAislesBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers the binding already attached to a view inflated from this layout.
    return (ShoppinglistItemAislesBinding)bind(component, view, R.layout.shoppinglist_item_aisles);
  }
}
