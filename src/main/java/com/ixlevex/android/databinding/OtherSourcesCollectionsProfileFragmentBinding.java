/*
 * Binds the other_sources_collections_profile_fragment layout to an
 * OtherSourcesCollectionProfileViewModel and exposes the layout's RecyclerView and FrameLayout as
 * fields. Callers get an instance through the inflate or bind overloads, which hand off to
 * ViewDataBinding and use the default component unless one is passed in. A subclass implements
 * setViewModel and applies the model to the views.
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

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel;

public abstract class OtherSourcesCollectionsProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectionsList;

  @NonNull
  public final FrameLayout mainYumLayout;

  /**
   * Holds whatever setViewModel last stored; it stays null until a model is set, so getViewModel
   * can return null.
   */
  @Bindable
  protected OtherSourcesCollectionProfileViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base class how
   * many observable slots the subclass tracks.
   */
  protected OtherSourcesCollectionsProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView collectionsList, FrameLayout mainYumLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsList = collectionsList;
    this.mainYumLayout = mainYumLayout;
  }

  /**
   * Implementations store the model and must schedule a rebind so the views pick it up.
   */
  public abstract void setViewModel(
      @Nullable OtherSourcesCollectionProfileViewModel viewModel);

  @Nullable
  public OtherSourcesCollectionProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtherSourcesCollectionsProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesCollectionsProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout into root; with attachToRoot false the view takes root's layout params
    // but is not added to it.
    return ViewDataBinding.<OtherSourcesCollectionsProfileFragmentBinding>inflateInternal(inflater, R.layout.other_sources_collections_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OtherSourcesCollectionsProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesCollectionsProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view gets no parent layout params, and the caller must attach
    // it.
    return ViewDataBinding.<OtherSourcesCollectionsProfileFragmentBinding>inflateInternal(inflater, R.layout.other_sources_collections_profile_fragment, null, false, component);
  }

  @NonNull
  public static OtherSourcesCollectionsProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesCollectionsProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this same layout, because the result is cast to this
    // binding type.
    return (OtherSourcesCollectionsProfileFragmentBinding)bind(component, view, R.layout.other_sources_collections_profile_fragment);
  }
}
