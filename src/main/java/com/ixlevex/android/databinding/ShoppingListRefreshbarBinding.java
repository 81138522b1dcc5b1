/*
 * Base binding for the shopping_list_refreshbar layout, exposing its two relative layouts, the
 * text and icon views, and the IUserIngredientsRefreshBarViewModel they display. A concrete
 * subclass locates the views and passes them to the protected constructor, which stores them in
 * final fields. Callers get an instance through inflate or bind and then supply the model with
 * setViewModel. The model is typed as an interface, so any implementation can be bound.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel;

public abstract class ShoppingListRefreshbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout refreshBar;

  @NonNull
  public final TextView refreshBarText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RelativeLayout refreshLayout;

  /**
   * Null until a model is supplied; being bindable gives it an id for change notifications.
   */
  @Bindable
  protected IUserIngredientsRefreshBarViewModel mViewModel;

  protected ShoppingListRefreshbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout refreshBar, TextView refreshBarText,
      ImageView refreshIcon, RelativeLayout refreshLayout) {
    // The local field count goes to the base class, which uses it for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshBar = refreshBar;
    this.refreshBarText = refreshBarText;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(IUserIngredientsRefreshBarViewModel viewModel);

  public IUserIngredientsRefreshBarViewModel getViewModel() {
    return mViewModel;
  }

  public static ShoppingListRefreshbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the bar is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListRefreshbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The base class inflates shopping_list_refreshbar and builds the matching concrete binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_list_refreshbar, root, attachToRoot, component);
  }

  public static ShoppingListRefreshbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListRefreshbarBinding inflate(LayoutInflater inflater, Object component
      ) {
    // No parent is given, so the bar is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_list_refreshbar, null, false, component);
  }

  public static ShoppingListRefreshbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListRefreshbarBinding bind(View view, Object component) {
    // Wraps an already inflated bar; the cast assumes the view came from shopping_list_refreshbar.
    return (ShoppingListRefreshbarBinding)bind(component, view, R.layout.shopping_list_refreshbar);
  }
}
