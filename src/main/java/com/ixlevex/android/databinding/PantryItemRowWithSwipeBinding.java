/*
 * Declares the binding for the pantry_item_row_with_swipe layout, whose root is a SwipeLayout
 * holding the included front and back item bindings, plus the bound item view model. Static
 * inflate and bind factories create or attach an instance, and a subclass supplies setListItem and
 * the binding work. Apart from the parent's type and the layout id, it matches the experiment row
 * binding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;
import com.ixlevex.android.view.SwipeLayout;

public abstract class PantryItemRowWithSwipeBinding extends ViewDataBinding {
  @NonNull
  public final PantryItemBackViewBinding backView;

  @NonNull
  public final PantryItemFrontViewBinding frontView;

  /**
   * Root of the row, typed as the SwipeLayout it is inflated as.
   */
  @NonNull
  public final SwipeLayout parentView;

  /**
   * This field is exposed by getListItem and is left for the subclass's setListItem to write.
   */
  @Bindable
  protected PantryItemViewModel mListItem;

  protected PantryItemRowWithSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PantryItemBackViewBinding backView, PantryItemFrontViewBinding frontView,
      SwipeLayout parentView) {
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
  public static PantryItemRowWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, the default one from DataBindingUtil is used and the work is delegated
    // to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryItemRowWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PantryItemRowWithSwipeBinding>inflateInternal(inflater, R.layout.pantry_item_row_with_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static PantryItemRowWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryItemRowWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<PantryItemRowWithSwipeBinding>inflateInternal(inflater, R.layout.pantry_item_row_with_swipe, null, false, component);
  }

  public static PantryItemRowWithSwipeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryItemRowWithSwipeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from pantry_item_row_with_swipe.
    return (PantryItemRowWithSwipeBinding)bind(component, view, R.layout.pantry_item_row_with_swipe);
  }
}
