/*
 * Holds typed references to the fourteen views of the fragment_setup_guide_third layout: image
 * views, two CircleView overlays, plain overlay views, text views and two ConstraintLayout
 * guidelines. It declares no layout variables, so the binding only gives access to views. Callers
 * get an instance from one of the static inflate or bind factories. Each factory either inflates
 * the layout resource or attaches to a view already inflated from it, and hands back the concrete
 * subclass with every field filled.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.view.CircleView;

/**
 * Abstract base that subclasses build through the protected constructor; callers should obtain
 * instances only through the static factories below.
 */
public abstract class FragmentSetupGuideThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDockToPhone;

  @NonNull
  public final CircleView arrowDockToPhoneCircleOverlay;

  @NonNull
  public final View arrowDockToPhoneOverlay;

  @NonNull
  public final ImageView arrowSteakDown;

  @NonNull
  public final View arrowSteakDownOverlay;

  @NonNull
  public final CircleView arrowSteakDownOverlayCircleOverlay;

  @NonNull
  public final TextView connectInstruction;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dock;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ImageView steak;

  @NonNull
  public final Guideline topGuideline;

  /**
   * A subclass passes the views in exactly this parameter order, and each one lands in the field
   * of the same name, so reordering parameters without updating the subclass call would silently
   * assign the wrong view. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected FragmentSetupGuideThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDockToPhone,
      CircleView arrowDockToPhoneCircleOverlay, View arrowDockToPhoneOverlay,
      ImageView arrowSteakDown, View arrowSteakDownOverlay,
      CircleView arrowSteakDownOverlayCircleOverlay, TextView connectInstruction,
      TextView connectTitle, TextView description, ImageView dock, Guideline guidelineCenterVertical,
      ImageView phone, ImageView steak, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDockToPhone = arrowDockToPhone;
    this.arrowDockToPhoneCircleOverlay = arrowDockToPhoneCircleOverlay;
    this.arrowDockToPhoneOverlay = arrowDockToPhoneOverlay;
    this.arrowSteakDown = arrowSteakDown;
    this.arrowSteakDownOverlay = arrowSteakDownOverlay;
    this.arrowSteakDownOverlayCircleOverlay = arrowSteakDownOverlayCircleOverlay;
    this.connectInstruction = connectInstruction;
    this.connectTitle = connectTitle;
    this.description = description;
    this.dock = dock;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.phone = phone;
    this.steak = steak;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static FragmentSetupGuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setup_guide_third with the given parent and
    // attach flag, with the same meaning as in LayoutInflater, and returns the binding created for
    // the inflated root.
    return ViewDataBinding.<FragmentSetupGuideThirdBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_third, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupGuideThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and receives no
    // layout params from a container; the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSetupGuideThirdBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_third, null, false, component);
  }

  /**
   * Binds to a view that already exists, for example a fragment view inflated elsewhere, rather
   * than inflating a new one.
   */
  public static FragmentSetupGuideThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupGuideThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_setup_guide_third; the result of the base
    // bind call is cast to this type.
    return (FragmentSetupGuideThirdBinding)bind(component, view, R.layout.fragment_setup_guide_third);
  }
}
