/*
 * Declares the swipeable collection row as two nested bindings, a back layer and a front layer,
 * plus three bindable variables: a swipe listener, a selection handler and the item model. Factory
 * methods inflate collection_item_row or bind an existing view with the default component. The
 * concrete binding forwards the handler and item down to both nested bindings.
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
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.view.SwipeLayout;

public abstract class CollectionItemRowBinding extends ViewDataBinding {
  /**
   * These are nested bindings rather than views; the concrete binding propagates invalidation and
   * the lifecycle owner to them and runs their bindings after its own.
   */
  @NonNull
  public final CollectionItemRowBackBinding backView;

  @NonNull
  public final CollectionItemRowFrontBinding frontView;

  /**
   * The concrete binding passes this, with the handler and item, to the swipe layout setup; it is
   * not forwarded to the nested bindings.
   */
  @Bindable
  protected SwipeLayout.SwipeListener mSwipeListener;

  @Bindable
  protected OnCollectionSelected mHandler;

  @Bindable
  protected CollectionItemUi mViewModel;

  /**
   * Receives the nested bindings already built from the included layouts; _localFieldCount covers
   * the observables the concrete binding registers.
   */
  protected CollectionItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollectionItemRowBackBinding backView, CollectionItemRowFrontBinding frontView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.frontView = frontView;
  }

  public abstract void setSwipeListener(@Nullable SwipeLayout.SwipeListener swipeListener);

  @Nullable
  public SwipeLayout.SwipeListener getSwipeListener() {
    return mSwipeListener;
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
  public static CollectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowBinding>inflateInternal(inflater, R.layout.collection_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowBinding>inflateInternal(inflater, R.layout.collection_item_row, null, false, component);
  }

  /**
   * Uses the default component; the view must come from collection_item_row.
   */
  public static CollectionItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionItemRowBinding)bind(component, view, R.layout.collection_item_row);
  }
}
