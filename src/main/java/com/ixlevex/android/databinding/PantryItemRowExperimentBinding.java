/*
 * Declares the binding for the pantry_item_row_experiment layout: a ConstraintLayout parent that
 * holds the included front and back item bindings, plus the bound item view model. Static inflate
 * and bind factories create or attach an instance, and a concrete subclass supplies setListItem
 * and the binding work.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;

public abstract class PantryItemRowExperimentBinding extends ViewDataBinding {
  @NonNull
  public final PantryItemBackViewBinding backView;

  @NonNull
  public final PantryItemFrontViewBinding frontView;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * This field is exposed by getListItem and is written by the subclass's setListItem.
   */
  @Bindable
  protected PantryItemViewModel mListItem;

  /**
   * The constructor receives views and child bindings that the subclass has already located, and
   * the local field count for its observed fields.
   */
  protected PantryItemRowExperimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PantryItemBackViewBinding backView, PantryItemFrontViewBinding frontView,
      ConstraintLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.frontView = frontView;
    this.parentView = parentView;
  }

  public abstract void setListItem(@Nullable PantryItemViewModel listItem);

  @Nullable
  public PantryItemViewModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static PantryItemRowExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component and
    // delegate to the deprecated ones, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryItemRowExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PantryItemRowExperimentBinding>inflateInternal(inflater, R.layout.pantry_item_row_experiment, root, attachToRoot, component);
  }

  @NonNull
  public static PantryItemRowExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryItemRowExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<PantryItemRowExperimentBinding>inflateInternal(inflater, R.layout.pantry_item_row_experiment, null, false, component);
  }

  public static PantryItemRowExperimentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryItemRowExperimentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast assumes the view
    // came from pantry_item_row_experiment.
    return (PantryItemRowExperimentBinding)bind(component, view, R.layout.pantry_item_row_experiment);
  }
}
