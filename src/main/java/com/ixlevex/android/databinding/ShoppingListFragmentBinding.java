/*
 * Declares the abstract binding for the shopping list fragment layout: final references to its
 * views and its two nested bindings, the bindable view model, and static factories. The inflate
 * variants inflate R.layout.shopping_list_fragment, while bind attaches to a view that already
 * exists. Both kinds go through ViewDataBinding, and the overloads without a component argument
 * use DataBindingUtil's default component. Subclasses decide how setViewModel stores the model and
 * schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class ShoppingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final OverlayRelativeLayout overlayLayout;

  @NonNull
  public final SlSmartPromptBinding promptContainer;

  @NonNull
  public final SwipeRefreshLayout shoppingListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView shoppinglistView;

  @NonNull
  public final SyncBarLayoutBinding syncBar;

  @NonNull
  public final FrameLayout toastInfoContainer;

  /**
   * Bindable, so a change announced for the view model id reaches listeners; only subclasses write
   * this field.
   */
  @Bindable
  protected ShoppingListViewModel mViewModel;

  protected ShoppingListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer, OverlayRelativeLayout overlayLayout,
      SlSmartPromptBinding promptContainer, SwipeRefreshLayout shoppingListSwipeRefreshLayout,
      RecyclerView shoppinglistView, SyncBarLayoutBinding syncBar, FrameLayout toastInfoContainer) {
    // _localFieldCount sets how many observables the subclass can register through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.overlayLayout = overlayLayout;
    this.promptContainer = promptContainer;
    this.shoppingListSwipeRefreshLayout = shoppingListSwipeRefreshLayout;
    this.shoppinglistView = shoppinglistView;
    this.syncBar = syncBar;
    this.toastInfoContainer = toastInfoContainer;
  }

  /**
   * Implementations must store the model and schedule a rebind; the getter only returns what is
   * stored here.
   */
  public abstract void setViewModel(@Nullable ShoppingListViewModel viewModel);

  @Nullable
  public ShoppingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ShoppingListFragmentBinding>inflateInternal(inflater, R.layout.shopping_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ShoppingListFragmentBinding>inflateInternal(inflater, R.layout.shopping_list_fragment, null, false, component);
  }

  public static ShoppingListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from shopping_list_fragment.
    return (ShoppingListFragmentBinding)bind(component, view, R.layout.shopping_list_fragment);
  }
}
