/*
 * Declares the view fields and the view-model slot for the rareness-selection layout, and leaves
 * the binding logic to a subclass that implements setRarenessSelectViewModel. The static inflate
 * and bind methods create or attach an instance for R.layout.fragment_select_rareness. They use
 * DataBindingUtil's default component unless one is given, and the subclass receives its views
 * through the protected constructor.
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
import com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessViewModel;

public abstract class FragmentSelectRarenessBinding extends ViewDataBinding {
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

  @Bindable
  protected SelectRarenessViewModel mRarenessSelectViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. Each view argument is stored in the final field of the same name.
   */
  protected FragmentSelectRarenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBarGuideline, TextView assistedCooking1Tv,
      TextView assistedCookingBeginCookingBtn, TextView changeTempTv, LinearLayout doneness,
      ImageView donenessBackArrow, ImageView donenessForwardArrow, RecyclerView donenessHorizontalRv,
      TextView foodTypeTv, TextView getReadyToCook, ImageView meatIvFirst, ImageView meatIvSecond,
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
   * Subclasses store the model in mRarenessSelectViewModel; null is accepted.
   */
  public abstract void setRarenessSelectViewModel(@Nullable SelectRarenessViewModel rarenessSelectViewModel);

  @Nullable
  public SelectRarenessViewModel getRarenessSelectViewModel() {
    return mRarenessSelectViewModel;
  }

  @NonNull
  public static FragmentSelectRarenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is not attached to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied, and the
    // caller attaches the root view itself.
    return ViewDataBinding.<FragmentSelectRarenessBinding>inflateInternal(inflater, R.layout.fragment_select_rareness, null, false, component);
  }

  @NonNull
  public static FragmentSelectRarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters even when attachToRoot is false, leaving the
    // caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRarenessBinding>inflateInternal(inflater, R.layout.fragment_select_rareness, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRarenessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRarenessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_select_rareness; the result is cast to this type.
    return (FragmentSelectRarenessBinding)bind(component, view, R.layout.fragment_select_rareness);
  }
}
