/*
 * Declares the handles for the fourth setup-guide layout: two arrow images and the MotionLayout
 * that contains them in the staying-connected step. Static inflate overloads inflate
 * fragment_setup_guide_fourth, either into an optional parent or standalone, and return its
 * binding. The bind overloads wrap a view that is already inflated. The non-deprecated forms only
 * supply DataBindingUtil's default component before delegating.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Data binding base for fragment_setup_guide_fourth: the staying-connected motion layout and its arrows.
 */
public abstract class FragmentSetupGuideFourthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowDockToPhone;

  @NonNull
  public final android.widget.ImageView arrowSteakDown;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout setupGuideStayingConnectedMotion;

  /**
   * Views arrive in the same order the subclass casts them from the bindings array;
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected FragmentSetupGuideFourthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowDockToPhone,
      android.widget.ImageView arrowSteakDown,
      androidx.constraintlayout.motion.widget.MotionLayout setupGuideStayingConnectedMotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDockToPhone = arrowDockToPhone;
    this.arrowSteakDown = arrowSteakDown;
    this.setupGuideStayingConnectedMotion = setupGuideStayingConnectedMotion;
  }

  @NonNull
  public static FragmentSetupGuideFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is supplied here; a null root leaves attachToRoot without effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through inflateInternal and types the result through the generic
    // argument.
    return ViewDataBinding.<FragmentSetupGuideFourthBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_fourth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupGuideFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupGuideFourthBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_fourth, null, false, component);
  }

  public static FragmentSetupGuideFourthBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_setup_guide_fourth and delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupGuideFourthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (FragmentSetupGuideFourthBinding)bind(component, view, R.layout.fragment_setup_guide_fourth);
  }
}
