/*
 * Wraps the views of the rareness-select layout together with one bindable
 * RarenessSelectViewModel. The static inflate and bind factories create an instance through
 * ViewDataBinding, pass this layout's resource id and cast the result to this type. The concrete
 * subclass supplies the views and implements the view model setter. Callers reach the views
 * through the public final fields. They set the view model once the binding exists, and until then
 * getRarenessSelectViewModel returns null.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel;

public abstract class FragmentRarenessSelectBinding extends ViewDataBinding {
  @NonNull
  public final Guideline actionBarGuideline;

  @NonNull
  public final TextView assistedCooking1Tv;

  @NonNull
  public final TextView assistedCookingBeginCookingBtn;

  @NonNull
  public final TextView changeTempTv;

  @NonNull
  public final LinearLayout doneness;

  @NonNull
  public final ImageView donenessBackArrow;

  @NonNull
  public final ImageView donenessForwardArrow;

  @NonNull
  public final RecyclerView donenessHorizontalRv;

  @NonNull
  public final TextView foodTypeTv;

  @NonNull
  public final TextView getReadyToCook;

  @NonNull
  public final ImageView meatIvFirst;

  @NonNull
  public final ImageView meatIvSecond;

  @NonNull
  public final Guideline middleHorizontalGuideline;

  @NonNull
  public final ImageView notifyFlipIv;

  @NonNull
  public final LinearLayout notifyFlipLayout;

  @NonNull
  public final TextView notifyFlipTv;

  @NonNull
  public final LinearLayout unitSettingLayout;

  @NonNull
  public final TextView unitSettingsTv;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Holds the view model most recently passed to setRarenessSelectViewModel, or null before any
   * call. The subclass reads it while rebinding and again at click time, so replacing it changes
   * both what is shown and where clicks go.
   */
  @Bindable
  protected RarenessSelectViewModel mRarenessSelectViewModel;

  /**
   * Each view argument is stored exactly as given, and the order here must match the order the
   * subclass uses when it casts its bindings array. _localFieldCount tells the base class how many
   * observable field slots it may track.
   */
  protected FragmentRarenessSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBarGuideline, TextView assistedCooking1Tv, TextView assistedCookingBeginCookingBtn,
      TextView changeTempTv, LinearLayout doneness, ImageView donenessBackArrow,
      ImageView donenessForwardArrow, RecyclerView donenessHorizontalRv, TextView foodTypeTv,
      TextView getReadyToCook, ImageView meatIvFirst, ImageView meatIvSecond,
      Guideline middleHorizontalGuideline, ImageView notifyFlipIv, LinearLayout notifyFlipLayout,
      TextView notifyFlipTv, LinearLayout unitSettingLayout, TextView unitSettingsTv,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarGuideline = actionBarGuideline;
    this.assistedCooking1Tv = assistedCooking1Tv;
    this.assistedCookingBeginCookingBtn = assistedCookingBeginCookingBtn;
    this.changeTempTv = changeTempTv;
    this.doneness = doneness;
    this.donenessBackArrow = donenessBackArrow;
    this.donenessForwardArrow = donenessForwardArrow;
    this.donenessHorizontalRv = donenessHorizontalRv;
    this.foodTypeTv = foodTypeTv;
    this.getReadyToCook = getReadyToCook;
    this.meatIvFirst = meatIvFirst;
    this.meatIvSecond = meatIvSecond;
    this.middleHorizontalGuideline = middleHorizontalGuideline;
    this.notifyFlipIv = notifyFlipIv;
    this.notifyFlipLayout = notifyFlipLayout;
    this.notifyFlipTv = notifyFlipTv;
    this.unitSettingLayout = unitSettingLayout;
    this.unitSettingsTv = unitSettingsTv;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind whenever the view
   * model is replaced. A null argument is allowed.
   */
  public abstract void setRarenessSelectViewModel(@Nullable RarenessSelectViewModel rarenessSelectViewModel);

  @Nullable
  public RarenessSelectViewModel getRarenessSelectViewModel() {
    return mRarenessSelectViewModel;
  }

  /**
   * Uses the default binding component. root and attachToRoot keep their LayoutInflater meaning,
   * so with attachToRoot false the caller still has to add getRoot() to a parent.
   */
  @NonNull
  public static FragmentRarenessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRarenessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, with
    // R.layout.fragment_rareness_select as the layout. The cast relies on that layout id resolving
    // to this binding type.
    return (FragmentRarenessSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rareness_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRarenessSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent and no
    // parent layout params until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRarenessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRarenessSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rareness_select, null, false, component);
  }

  /**
   * Binds a view that was already inflated from R.layout.fragment_rareness_select, using the
   * default component. The view must come from that layout for the cast in the overload below to
   * hold.
   */
  public static FragmentRarenessSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRarenessSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRarenessSelectBinding)bind(component, view, R.layout.fragment_rareness_select);
  }
}
