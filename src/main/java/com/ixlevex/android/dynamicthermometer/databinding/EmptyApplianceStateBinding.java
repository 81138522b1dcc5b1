/*
 * Declares the binding type for the empty_appliance_state layout. It holds the connectATool and
 * noToolsYet text views and the ApplianceViewModel used as click handler, and it offers static
 * inflate and bind factories. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.empty_appliance_state.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel;

public abstract class EmptyApplianceStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectATool;

  @NonNull
  public final TextView noToolsYet;

  @Bindable
  protected ApplianceViewModel mClickHandler;

  protected EmptyApplianceStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectATool, TextView noToolsYet) {
    // _localFieldCount is the number of observable fields the subclass watches; the two views come
    // from that subclass's mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectATool = connectATool;
    this.noToolsYet = noToolsYet;
  }

  public abstract void setClickHandler(@Nullable ApplianceViewModel clickHandler);

  @Nullable
  public ApplianceViewModel getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static EmptyApplianceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It delegates with the default component set on DataBindingUtil, so every binding inflated
    // this way shares that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_appliance_state, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EmptyApplianceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; when attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<EmptyApplianceStateBinding>inflateInternal(inflater, R.layout.empty_appliance_state, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyApplianceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_appliance_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EmptyApplianceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no parent layout parameters are applied, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<EmptyApplianceStateBinding>inflateInternal(inflater, R.layout.empty_appliance_state, null, false, component);
  }

  public static EmptyApplianceStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EmptyApplianceStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the cast
    // narrows the ViewDataBinding it returns.
    return (EmptyApplianceStateBinding)bind(component, view, R.layout.empty_appliance_state);
  }
}
