/*
 * Abstract data binding for the connect activity layout, exposing the step fragment container, the
 * root container and the toolbar, and holding an optional ConnectViewModel. A generated subclass
 * does the actual wiring. The static inflate and bind methods go through ViewDataBinding with the
 * layout id, which selects that subclass. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectViewModel;

public abstract class ActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout connectStepFragmentContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; it may be null.
   */
  @Bindable
  protected ConnectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three views come
   * from the array that the subclass maps from the layout.
   */
  protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout connectStepFragmentContainer, ConstraintLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectStepFragmentContainer = connectStepFragmentContainer;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it passes the default binding component to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller has to add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from activity_connect, because the lookup is
   * keyed on that layout id.
   */
  public static ActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning a binding for this layout.
    return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}
