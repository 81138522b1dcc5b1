/*
 * Declares the view references for the setup-guide layout fragment_setup_guide_fifth and the
 * static factories that produce them. The inflate and bind overloads that take no component fill
 * in DataBindingUtil's default component and delegate to the overloads that take an Object
 * component. Those inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * already inflated view. No variables or setters are declared here, so the binding only exposes
 * views.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * The class is abstract, so inflate and bind return instances of a subclass; each view field is
 * assigned once in the constructor.
 */
public abstract class FragmentSetupGuideFifthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBatteriesIn;

  @NonNull
  public final ImageView backgroundGradient;

  @NonNull
  public final ImageView batteries;

  @NonNull
  public final ImageView batteryCover;

  @NonNull
  public final ImageView batteryCoverArrow;

  @NonNull
  public final TextView batteryCoverText;

  @NonNull
  public final TextView connectInstruction;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final ImageView coverArrowLeft;

  @NonNull
  public final ImageView coverArrowRight;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dock;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final MotionLayout setupGuideBeforeYouConnectMotion;

  protected FragmentSetupGuideFifthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowBatteriesIn, ImageView backgroundGradient, ImageView batteries,
      ImageView batteryCover, ImageView batteryCoverArrow, TextView batteryCoverText,
      TextView connectInstruction, TextView connectTitle, ImageView coverArrowLeft,
      ImageView coverArrowRight, TextView description, ImageView dock,
      Guideline guidelineCenterVertical, MotionLayout setupGuideBeforeYouConnectMotion) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBatteriesIn = arrowBatteriesIn;
    this.backgroundGradient = backgroundGradient;
    this.batteries = batteries;
    this.batteryCover = batteryCover;
    this.batteryCoverArrow = batteryCoverArrow;
    this.batteryCoverText = batteryCoverText;
    this.connectInstruction = connectInstruction;
    this.connectTitle = connectTitle;
    this.coverArrowLeft = coverArrowLeft;
    this.coverArrowRight = coverArrowRight;
    this.description = description;
    this.dock = dock;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.setupGuideBeforeYouConnectMotion = setupGuideBeforeYouConnectMotion;
  }

  @NonNull
  public static FragmentSetupGuideFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, root, attachToRoot) to access your data bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentSetupGuideFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_guide_fifth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupGuideFifthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, null, false) to access your data bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentSetupGuideFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupGuideFifthBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_fifth, null, false, component);
  }

  @NonNull
  public static FragmentSetupGuideFifthBinding bind(@NonNull View view) {
    // Uses the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) to access your data bindings.
   */
  @Deprecated
  public static FragmentSetupGuideFifthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from fragment_setup_guide_fifth, narrowing the base
    // bind result to this type.
    return (FragmentSetupGuideFifthBinding)bind(component, view, R.layout.fragment_setup_guide_fifth);
  }
}
