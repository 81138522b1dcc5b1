/*
 * Gives typed access to the views of the connected_appliances_congrats_activity layout, plus one
 * bindable handlers value of type ConnectedAppliancesCongratsActivity. The static inflate methods
 * create that layout, and the bind methods attach to a view that was already inflated from it.
 * Both routes go through ViewDataBinding, which creates the concrete subclass and fills the final
 * view fields through the protected constructor. The handlers value is kept in mHandlers and
 * returned by getHandlers. The subclass decides how setting it affects click handling.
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
import com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity;

public abstract class ConnectedAppliancesCongratsActivityBinding extends ViewDataBinding {
  public final LinearLayout appliancesContainer;

  public final TextView backButton;

  public final TextView disclaimerTextView;

  public final LinearLayout mainLayout;

  public final TextView okayButton;

  public final TextView openWHPApp;

  public final TextView subtitleTextView;

  public final ImageView successImageView;

  public final TextView titleTextView;

  @Bindable
  protected ConnectedAppliancesCongratsActivity mHandlers;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass tracks and goes straight to ViewDataBinding.
   */
  protected ConnectedAppliancesCongratsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appliancesContainer, TextView backButton,
      TextView disclaimerTextView, LinearLayout mainLayout, TextView okayButton,
      TextView openWHPApp, TextView subtitleTextView, ImageView successImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliancesContainer = appliancesContainer;
    this.backButton = backButton;
    this.disclaimerTextView = disclaimerTextView;
    this.mainLayout = mainLayout;
    this.okayButton = okayButton;
    this.openWHPApp = openWHPApp;
    this.subtitleTextView = subtitleTextView;
    this.successImageView = successImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setHandlers(@Nullable ConnectedAppliancesCongratsActivity Handlers);

  @Nullable
  public ConnectedAppliancesCongratsActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ConnectedAppliancesCongratsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload shows how root and
    // attachToRoot are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedAppliancesCongratsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with false, root at most supplies
    // layout parameters and the new views are not added to it.
    return ViewDataBinding.<ConnectedAppliancesCongratsActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_congrats_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectedAppliancesCongratsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedAppliancesCongratsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated views stand alone and get no parent layout
    // parameters.
    return ViewDataBinding.<ConnectedAppliancesCongratsActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_congrats_activity, null, false, component);
  }

  public static ConnectedAppliancesCongratsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedAppliancesCongratsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is the root of an inflated connected_appliances_congrats_activity
    // layout and casts the resulting binding to this type.
    return (ConnectedAppliancesCongratsActivityBinding)bind(component, view, R.layout.connected_appliances_congrats_activity);
  }
}
