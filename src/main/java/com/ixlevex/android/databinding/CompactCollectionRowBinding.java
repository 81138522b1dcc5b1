/*
 * Declares the data-binding surface of the compact collection row layout: one checked text view,
 * plus bindable view-model and listener variables that a concrete subclass stores and binds. The
 * static inflate overloads create a binding from R.layout.compact_collection_row, and bind
 * attaches one to an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener;

public abstract class CompactCollectionRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView itemChecked;

  /**
   * Protected so the subclass setter can assign it; getViewModel only reads it back and returns
   * null before any set.
   */
  @Bindable
  protected CollectionDrawerItemUI.CollectionUI mViewModel;

  @Bindable
  protected CollectionDrawerListener mListener;

  protected CompactCollectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView itemChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChecked = itemChecked;
  }

  /**
   * The subclass implements this so that storing the value also marks the row dirty and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable CollectionDrawerItemUI.CollectionUI viewModel);

  @Nullable
  public CollectionDrawerItemUI.CollectionUI getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable CollectionDrawerListener listener);

  @Nullable
  public CollectionDrawerListener getListener() {
    return mListener;
  }

  @NonNull
  public static CompactCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompactCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates compact_collection_row under root, adds it to root only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<CompactCollectionRowBinding>inflateInternal(inflater, R.layout.compact_collection_row, root, attachToRoot, component);
  }

  @NonNull
  public static CompactCollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompactCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached for the caller to add.
    return ViewDataBinding.<CompactCollectionRowBinding>inflateInternal(inflater, R.layout.compact_collection_row, null, false, component);
  }

  public static CompactCollectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompactCollectionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the compact_collection_row layout id; the cast assumes that layout's
    // binding is returned.
    return (CompactCollectionRowBinding)bind(component, view, R.layout.compact_collection_row);
  }
}
