/*
 * Declares the typed view holder for the sync_bar_layout layout: the bar's text, icon, clickable
 * inner layout and outer bar, plus one bindable IUserIngredientsRefreshBarViewModel. The static
 * inflate and bind factories resolve through ViewDataBinding with that layout resource. The
 * concrete binding implements setViewModel to record the change and rebind, and getViewModel
 * returns the stored value.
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
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel;

/**
 * Binding for ingredients user refresh bar (sync).
 */
public abstract class SyncBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView refreshBarText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RelativeLayout syncBar;

  /**
   * Null until setViewModel is called; the concrete binding reads its observables from here.
   */
  @Bindable
  protected IUserIngredientsRefreshBarViewModel mViewModel;

  /**
   * Views are stored in this parameter order, which a subclass must match when passing them.
   */
  protected SyncBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshBarText, ImageView refreshIcon, RelativeLayout refreshLayout,
      RelativeLayout syncBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshBarText = refreshBarText;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.syncBar = syncBar;
  }

  public abstract void setViewModel(@Nullable IUserIngredientsRefreshBarViewModel viewModel);

  @Nullable
  public IUserIngredientsRefreshBarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component use the library's default component.
   */
  @NonNull
  public static SyncBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyncBarLayoutBinding>inflateInternal(inflater, R.layout.sync_bar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static SyncBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyncBarLayoutBinding>inflateInternal(inflater, R.layout.sync_bar_layout, null, false, component);
  }

  /**
   * The result is cast, so the view must be the root of an inflated sync_bar_layout layout.
   */
  public static SyncBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SyncBarLayoutBinding)bind(component, view, R.layout.sync_bar_layout);
  }
}
