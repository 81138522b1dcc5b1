/*
 * Declares the binding for the make_it_mode_alert_fragment layout: six public view fields and a
 * bindable handlers reference typed to MakeItModeAlertFragment. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads that take no component pass DataBindingUtil's default one. The concrete subclass
 * supplies setHandlers. The constructor fills the view fields once, and being final they are never
 * reassigned.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.ui.MakeItModeButton;

public abstract class MakeItModeAlertFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MakeItModeButton acceptButton;

  @NonNull
  public final TextView alertDetails;

  @NonNull
  public final ConstraintLayout alertFragmentLayout;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MakeItModeButton declineButton;

  @NonNull
  public final ImageView dialogImage;

  /**
   * Null until setHandlers stores a value; getHandlers returns it as is.
   */
  @Bindable
  protected MakeItModeAlertFragment mHandlers;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected MakeItModeAlertFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MakeItModeButton acceptButton, TextView alertDetails, ConstraintLayout alertFragmentLayout,
      TextView alertTitle, MakeItModeButton declineButton, ImageView dialogImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.alertDetails = alertDetails;
    this.alertFragmentLayout = alertFragmentLayout;
    this.alertTitle = alertTitle;
    this.declineButton = declineButton;
    this.dialogImage = dialogImage;
  }

  /**
   * The subclass decides whether storing the handler also schedules a rebind.
   */
  public abstract void setHandlers(@Nullable MakeItModeAlertFragment Handlers);

  @Nullable
  public MakeItModeAlertFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static MakeItModeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so most callers never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItModeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what inflateInternal inflates and binds; with attachToRoot true the
    // new tree is added to root.
    return ViewDataBinding.<MakeItModeAlertFragmentBinding>inflateInternal(inflater, R.layout.make_it_mode_alert_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MakeItModeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItModeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<MakeItModeAlertFragmentBinding>inflateInternal(inflater, R.layout.make_it_mode_alert_fragment, null, false, component);
  }

  public static MakeItModeAlertFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeItModeAlertFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from
    // make_it_mode_alert_fragment.
    return (MakeItModeAlertFragmentBinding)bind(component, view, R.layout.make_it_mode_alert_fragment);
  }
}
