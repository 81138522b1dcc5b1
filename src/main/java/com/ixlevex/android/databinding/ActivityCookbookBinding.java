/*
 * Inflates or binds the activity_cookbook layout and returns a typed binding that exposes
 * mainFrame and stores the CookbookViewModel for a subclass to bind. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil's default component. They then
 * pass the layout id to the ViewDataBinding helpers, which create the concrete binding.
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

/**
 * Data binding base for activity_cookbook: the frame that hosts the cookbook fragment, with a CookbookViewModel variable.
 */
public abstract class ActivityCookbookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mainFrame;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected com.ixlevex.android.feature.cookbook.model.CookbookViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch; mainFrame is taken from the
   * bindings array the subclass builds.
   */
  protected ActivityCookbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mainFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrame = mainFrame;
  }

  public abstract void setViewModel(@Nullable com.ixlevex.android.feature.cookbook.model.CookbookViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.cookbook.model.CookbookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCookbookBinding>inflateInternal(inflater, R.layout.activity_cookbook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCookbookBinding>inflateInternal(inflater, R.layout.activity_cookbook, null, false, component);
  }

  public static ActivityCookbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCookbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_cookbook layout, since the base bind is told that
    // layout id and its result is cast.
    return (ActivityCookbookBinding)bind(component, view, R.layout.activity_cookbook);
  }
}
