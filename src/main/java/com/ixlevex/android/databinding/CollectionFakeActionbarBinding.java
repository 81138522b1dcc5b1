/*
 * Holds typed references to the back button, menu button and share button of the collection fake
 * action bar layout, plus the CollectionHeaderViewModel bound to it. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads give R.layout.collection_fake_actionbar to ViewDataBinding. The view
 * fields are final and set once in the constructor. The view model is stored in a protected
 * @Bindable field that a subclass writes through setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel;

@SuppressWarnings("unchecked")
public abstract class CollectionFakeActionbarBinding extends ViewDataBinding {
  /**
   * Image view typed as AppCompatImageView, unlike the two ImageButton fields below.
   */
  @NonNull
  public final AppCompatImageView actionbarBackButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton share;

  /**
   * Protected so the subclass setter can write it; getViewModel reads it without triggering any
   * rebind.
   */
  @Bindable
  protected CollectionHeaderViewModel mViewModel;

  /**
   * Each view argument is stored unchanged; _localFieldCount goes to ViewDataBinding.
   */
  protected CollectionFakeActionbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView actionbarBackButton, ImageButton menuButton,
      ImageButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.menuButton = menuButton;
    this.share = share;
  }

  /**
   * Abstract because storing the view model also needs the subclass to mark the binding dirty and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CollectionHeaderViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public CollectionHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollectionFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fake action bar layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CollectionFakeActionbarBinding>inflateInternal(inflater, R.layout.collection_fake_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionFakeActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false for attach return a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<CollectionFakeActionbarBinding>inflateInternal(inflater, R.layout.collection_fake_actionbar, null, false, component);
  }

  @NonNull
  public static CollectionFakeActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFakeActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the fake action bar layout, since the layout id
    // picks the binding class.
    return (CollectionFakeActionbarBinding)bind(component, view, R.layout.collection_fake_actionbar);
  }
}
