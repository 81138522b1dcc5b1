/*
 * Declares typed handles for the five views of the grid_item_schedule_overlay_setup layout, plus
 * the bindable RecipeItemUI, and sends every creation path through ViewDataBinding. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads that take it. setViewModel is supplied by a subclass that writes
 * mViewModel, which getViewModel returns.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;

public abstract class GridItemScheduleOverlaySetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButtonStart;

  @NonNull
  public final ImageView downArrow;

  /**
   * In the subclass, taps here and on editSetButton end in the same model call.
   */
  @NonNull
  public final LinearLayout dropdownArea;

  @NonNull
  public final TextView editSetButton;

  @NonNull
  public final TextView scheduleSetupTime;

  /**
   * Assigned by the subclass in setViewModel; the click handlers there read it at tap time.
   */
  @Bindable
  protected RecipeItemUI mViewModel;

  /**
   * Parameters follow field order, not the slot order that mapBindings uses, so the subclass
   * reorders the slots when it calls this.
   */
  protected GridItemScheduleOverlaySetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButtonStart, ImageView downArrow,
      LinearLayout dropdownArea, TextView editSetButton, TextView scheduleSetupTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonStart = closeButtonStart;
    this.downArrow = downArrow;
    this.dropdownArea = dropdownArea;
    this.editSetButton = editSetButton;
    this.scheduleSetupTime = scheduleSetupTime;
  }

  public abstract void setViewModel(@Nullable RecipeItemUI viewModel);

  @Nullable
  public RecipeItemUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GridItemScheduleOverlaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemScheduleOverlaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root before the
    // binding is returned.
    return ViewDataBinding.<GridItemScheduleOverlaySetupBinding>inflateInternal(inflater, R.layout.grid_item_schedule_overlay_setup, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemScheduleOverlaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemScheduleOverlaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<GridItemScheduleOverlaySetupBinding>inflateInternal(inflater, R.layout.grid_item_schedule_overlay_setup, null, false, component);
  }

  public static GridItemScheduleOverlaySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemScheduleOverlaySetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view whose layout is grid_item_schedule_overlay_setup; otherwise the cast
    // does not hold.
    return (GridItemScheduleOverlaySetupBinding)bind(component, view, R.layout.grid_item_schedule_overlay_setup);
  }
}
