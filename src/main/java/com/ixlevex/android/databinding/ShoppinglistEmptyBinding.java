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
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;

/**
 * Holds the views of R.layout.shoppinglist_empty. Every view field is final and set once in the
 * constructor, so a view added to or removed from the layout needs a matching field and
 * constructor argument.
 */
public abstract class ShoppinglistEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final TextView emptyDetails;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  /**
   * Written only through the subclass's setViewModel, and null until that runs.
   */
  @Bindable
  protected ShoppingListViewModel mViewModel;

  protected ShoppinglistEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartIcon, TextView emptyDetails, TextView emptyTitle, TextView reason1,
      TextView reason2, TextView reason3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartIcon = cartIcon;
    this.emptyDetails = emptyDetails;
    this.emptyTitle = emptyTitle;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
  }

  /**
   * Implementations must store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ShoppingListViewModel viewModel);

  @Nullable
  public ShoppingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppinglistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The parent and attach flag act as in
    // LayoutInflater.inflate.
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
  public static ShoppinglistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppinglistEmptyBinding>inflateInternal(inflater, R.layout.shoppinglist_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppinglistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_* attributes have no
    // parent to resolve against.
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
  public static ShoppinglistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppinglistEmptyBinding>inflateInternal(inflater, R.layout.shoppinglist_empty, null, false, component);
  }

  /**
   * The view must be the root of a shoppinglist_empty layout, because the overload below casts the
   * result to this type.
   */
  public static ShoppinglistEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   * and pass in a reference to your DataBindingComponent
   */
  @Deprecated
  public static ShoppinglistEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShoppinglistEmptyBinding)bind(component, view, R.layout.shoppinglist_empty);
  }
}
