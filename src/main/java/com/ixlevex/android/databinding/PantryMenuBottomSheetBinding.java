package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate;

/**
 * Base type for the pantry menu sheet: four clickable rows and a PantryMenuDelegate. The subclass
 * wires the clicks.
 */
public abstract class PantryMenuBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearPlanner;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout shoppingList;

  /**
   * May be null. Clicks are then ignored by the subclass.
   */
  @Bindable
  protected PantryMenuDelegate mViewModel;

  protected PantryMenuBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearPlanner, LinearLayout feedback, LinearLayout help,
      LinearLayout shoppingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPlanner = clearPlanner;
    this.feedback = feedback;
    this.help = help;
    this.shoppingList = shoppingList;
  }

  public abstract void setViewModel(@Nullable PantryMenuDelegate viewModel);

  @Nullable
  public PantryMenuDelegate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PantryMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<PantryMenuBottomSheetBinding>inflateInternal(inflater, R.layout.pantry_menu_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PantryMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PantryMenuBottomSheetBinding>inflateInternal(inflater, R.layout.pantry_menu_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of pantry_menu_bottom_sheet.
   */
  public static PantryMenuBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryMenuBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (PantryMenuBottomSheetBinding)bind(component, view, R.layout.pantry_menu_bottom_sheet);
  }
}
