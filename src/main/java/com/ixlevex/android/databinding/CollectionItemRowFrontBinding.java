/*
 * Declares the typed views of the front layer of a collection row: its counter, image, title and
 * count texts. It also carries the same two bindable variables as the back layer, a selection
 * handler and a collection item model. Setters are abstract and left to the concrete binding. The
 * factory methods either inflate collection_item_row_front, with or without a parent, or bind a
 * view already inflated from it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;

public abstract class CollectionItemRowFrontBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout counterContainer;

  /**
   * A plain RelativeLayout here, whereas the row binding's field of the same name holds this whole
   * binding.
   */
  @NonNull
  public final RelativeLayout frontView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView recipesCountText;

  /**
   * The row binding pushes its handler in through setHandler whenever it rebinds with a bit of
   * 0x48 set, giving the back layer the same value.
   */
  @Bindable
  protected OnCollectionSelected mHandler;

  @Bindable
  protected CollectionItemUi mViewModel;

  /**
   * Views arrive already cast by the concrete binding; the fields are final and never change after
   * construction.
   */
  protected CollectionItemRowFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout counterContainer, RelativeLayout frontView, TextView itemCount,
      ImageView itemImage, TextView itemTitle, TextView recipesCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterContainer = counterContainer;
    this.frontView = frontView;
    this.itemCount = itemCount;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.recipesCountText = recipesCountText;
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
  public static CollectionItemRowFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowFrontBinding>inflateInternal(inflater, R.layout.collection_item_row_front, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, for callers that add the view themselves.
   */
  @NonNull
  public static CollectionItemRowFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemRowFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionItemRowFrontBinding>inflateInternal(inflater, R.layout.collection_item_row_front, null, false, component);
  }

  public static CollectionItemRowFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from collection_item_row_front.
   */
  @Deprecated
  public static CollectionItemRowFrontBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionItemRowFrontBinding)bind(component, view, R.layout.collection_item_row_front);
  }
}
