/*
 * Declares the typed views and two bindable variables, a selection handler and a collection item
 * model, for the back layer of a collection row. Factory methods inflate collection_item_row_back
 * or bind an existing view. The setters are abstract: the concrete binding stores the value and
 * requests a rebind, while the getters return the protected fields.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;

public abstract class CollectionItemRowBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backView;

  /**
   * The delete control; the concrete binding attaches its click callback here, and that callback
   * forwards to the handler.
   */
  @NonNull
  public final ImageView deleteCollectionContainer;

  /**
   * The concrete binding reads this at click time, so a handler set after binding still receives
   * clicks.
   */
  @Bindable
  protected OnCollectionSelected mHandler;

  @Bindable
  protected CollectionItemUi mViewModel;

  /**
   * Called by the concrete binding with views already cast from its mapped array; _localFieldCount
   * tells the base how many observables it may track.
   */
  protected CollectionItemRowBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backView, ImageView deleteCollectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.deleteCollectionContainer = deleteCollectionContainer;
  }

  public abstract void setHandler(@Nullable OnCollectionSelected handler);

  @Nullable
  public OnCollectionSelected getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable CollectionItemUi viewModel);

  @Nullable
  public CollectionItemUi getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollectionItemRowBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowBackBinding>inflateInternal(inflater, R.layout.collection_item_row_back, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionItemRowBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowBackBinding>inflateInternal(inflater, R.layout.collection_item_row_back, null, false, component);
  }

  /**
   * Binds to an existing view with the default component; the view must have been inflated from
   * collection_item_row_back for the cast below to succeed.
   */
  public static CollectionItemRowBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemRowBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionItemRowBackBinding)bind(component, view, R.layout.collection_item_row_back);
  }
}
