/*
 * Exposes the empty-profile layout's text view and ConstraintLayout together with an
 * OtherSourcesProfileViewModel. It provides static entry points that inflate
 * R.layout.empty_profile_layout or bind an already inflated view of it. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent and delegate to the component-taking
 * versions. The subclass supplies setViewModel and performs the view updates.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;

public abstract class EmptyProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyProfileText;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Null until a view model is set; the subclass refreshes the profile text from it.
   */
  @Bindable
  protected OtherSourcesProfileViewModel mViewModel;

  /**
   * In the subclass, layout is bindings[0], the tagged root of the layout, and emptyProfileText is
   * bindings[1].
   */
  protected EmptyProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyProfileText, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyProfileText = emptyProfileText;
    this.layout = layout;
  }

  public abstract void setViewModel(@Nullable OtherSourcesProfileViewModel viewModel);

  @Nullable
  public OtherSourcesProfileViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static EmptyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached anywhere and gets no parent layout
    // params.
    return (EmptyProfileLayoutBinding)ViewDataBinding.<EmptyProfileLayoutBinding>inflateInternal(inflater, R.layout.empty_profile_layout, null, false, component);
  }

  @NonNull
  public static EmptyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyProfileLayoutBinding)ViewDataBinding.<EmptyProfileLayoutBinding>inflateInternal(inflater, R.layout.empty_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyProfileLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated empty_profile_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyProfileLayoutBinding)bind(component, view, R.layout.empty_profile_layout);
  }
}
