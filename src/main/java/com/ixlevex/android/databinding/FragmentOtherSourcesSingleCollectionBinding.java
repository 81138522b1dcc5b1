/*
 * Gives typed access to the views of fragment_other_sources_single_collection and to the
 * OtherSourcesSingleCollectionViewModel bound into it. The static inflate and bind methods resolve
 * the layout resource through ViewDataBinding and cast the result to this type. Each overload
 * without a component argument forwards to its twin with DataBindingUtil's default component. The
 * constructor fills the view fields once. setViewModel is left to the subclass, which stores the
 * model in mViewModel and schedules a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel;

public abstract class FragmentOtherSourcesSingleCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ProgressBar potAnimation;

  /**
   * Holds the model last passed to setViewModel. It stays null until a model is set, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected OtherSourcesSingleCollectionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * listeners in.
   */
  protected FragmentOtherSourcesSingleCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTitle, TextView emptyView, RecyclerView gridView,
      ProgressBar potAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.gridView = gridView;
    this.potAnimation = potAnimation;
  }

  public abstract void setViewModel(@Nullable OtherSourcesSingleCollectionViewModel viewModel);

  @Nullable
  public OtherSourcesSingleCollectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtherSourcesSingleCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSourcesSingleCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentOtherSourcesSingleCollectionBinding>inflateInternal(inflater, R.layout.fragment_other_sources_single_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherSourcesSingleCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSourcesSingleCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentOtherSourcesSingleCollectionBinding>inflateInternal(inflater, R.layout.fragment_other_sources_single_collection, null, false, component);
  }

  public static FragmentOtherSourcesSingleCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherSourcesSingleCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout resource and casts the result to this type.
    return (FragmentOtherSourcesSingleCollectionBinding)bind(component, view, R.layout.fragment_other_sources_single_collection);
  }
}
