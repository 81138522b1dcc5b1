/*
 * Declares the view handles and view-model slot for the shopping menu bottom sheet, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the shopping_menu_bottom_sheet
 * layout id, so the data binding library picks the concrete object returned. That subclass
 * supplies setViewModel and fills mViewModel, which getViewModel only reads back.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel;

public abstract class ShoppingMenuBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearPlanner;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout shoppingList;

  /**
   * Filled by the subclass's setViewModel and read at bind and click time; it stays null until a
   * model is set.
   */
  @Bindable
  protected ShoppingMenuViewModel mViewModel;

  protected ShoppingMenuBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearPlanner, LinearLayout help, LinearLayout shoppingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPlanner = clearPlanner;
    this.help = help;
    this.shoppingList = shoppingList;
  }

  public abstract void setViewModel(@Nullable ShoppingMenuViewModel viewModel);

  @Nullable
  public ShoppingMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingMenuBottomSheetBinding>inflateInternal(inflater, R.layout.shopping_menu_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingMenuBottomSheetBinding>inflateInternal(inflater, R.layout.shopping_menu_bottom_sheet, null, false, component);
  }

  public static ShoppingMenuBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingMenuBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a shopping_menu_bottom_sheet layout, because that is
    // the layout id the library binds against before the cast.
    return (ShoppingMenuBottomSheetBinding)bind(component, view, R.layout.shopping_menu_bottom_sheet);
  }
}
