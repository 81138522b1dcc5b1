/*
 * Declares the views and bindable variables of a search result row, plus static factories that
 * inflate the row or attach to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the row layout, which yields the concrete binding.
 * The setters are abstract so that implementation can mark its own dirty bits when the item or
 * click handler changes.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.YumSearchItemUI;
import com.ixlevex.android.view.listener.OnItemSelectedListener;

public abstract class YumsSearchListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionName;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView recipeTitle;

  /**
   * getViewModel reads this without triggering a rebind; write it only through setViewModel so the
   * row refreshes.
   */
  @Bindable
  protected YumSearchItemUI mViewModel;

  @Bindable
  protected OnItemSelectedListener mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to.
   */
  protected YumsSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collectionName, AppCompatImageView itemImage, TextView recipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionName = collectionName;
    this.itemImage = itemImage;
    this.recipeTitle = recipeTitle;
  }

  public abstract void setViewModel(@Nullable YumSearchItemUI viewModel);

  @Nullable
  public YumSearchItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable OnItemSelectedListener handler);

  @Nullable
  public OnItemSelectedListener getHandler() {
    return mHandler;
  }

  /**
   * Passes the default component from DataBindingUtil. attachToRoot decides whether the row is
   * added to root as well as taking layout params from it.
   */
  @NonNull
  public static YumsSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the non-deprecated overloads forward to
   * it or to the root-less variant below.
   */
  @Deprecated
  @NonNull
  public static YumsSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YumsSearchListItemBinding>inflateInternal(inflater, R.layout.yums_search_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached anywhere.
   */
  @NonNull
  public static YumsSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YumsSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YumsSearchListItemBinding>inflateInternal(inflater, R.layout.yums_search_list_item, null, false, component);
  }

  @NonNull
  public static YumsSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind receives the row layout id, and its result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static YumsSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (YumsSearchListItemBinding)bind(component, view, R.layout.yums_search_list_item);
  }
}
