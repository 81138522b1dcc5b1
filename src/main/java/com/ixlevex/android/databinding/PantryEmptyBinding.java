/*
 * Declares the binding for the pantry_empty layout: six views found in that layout plus one
 * bindable PantryViewModel, which a subclass applies through setViewModel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.pantry_empty. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.PantryViewModel;

public abstract class PantryEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView pantry3;

  @NonNull
  public final TextView pantryEmptyDetails;

  @NonNull
  public final TextView pantryEmptyTitle;

  @NonNull
  public final ImageView pantryIcon;

  @NonNull
  public final TextView pantryReason1;

  @NonNull
  public final TextView pantryReason2;

  /**
   * Holds the current model. The subclass's setViewModel assigns it, and getViewModel returns it,
   * possibly null.
   */
  @Bindable
  protected PantryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are stored in the order the subclass passes them.
   */
  protected PantryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pantry3, TextView pantryEmptyDetails, TextView pantryEmptyTitle,
      ImageView pantryIcon, TextView pantryReason1, TextView pantryReason2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pantry3 = pantry3;
    this.pantryEmptyDetails = pantryEmptyDetails;
    this.pantryEmptyTitle = pantryEmptyTitle;
    this.pantryIcon = pantryIcon;
    this.pantryReason1 = pantryReason1;
    this.pantryReason2 = pantryReason2;
  }

  public abstract void setViewModel(@Nullable PantryViewModel viewModel);

  @Nullable
  public PantryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static PantryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PantryEmptyBinding>inflateInternal(inflater, R.layout.pantry_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PantryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<PantryEmptyBinding>inflateInternal(inflater, R.layout.pantry_empty, null, false, component);
  }

  public static PantryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated pantry_empty layout, because the layout
    // id passed here is the one bind works against.
    return (PantryEmptyBinding)bind(component, view, R.layout.pantry_empty);
  }
}
