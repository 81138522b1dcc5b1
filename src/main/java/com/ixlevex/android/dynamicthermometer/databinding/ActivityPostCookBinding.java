/*
 * Gives typed access to the post-cook activity layout. It exposes the layout's included tool bar
 * binding, battery status binding and fragment container as fixed fields, and it holds the
 * post-cook and battery widget view models that a subclass pushes into those views. Callers get an
 * instance through inflate or bind and then set the view models. The setters are abstract, so the
 * subclass marks what changed and schedules the rebind.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel;
import com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel;

public abstract class ActivityPostCookBinding extends ViewDataBinding {
  /**
   * Binding of the included battery status layout; the battery widget view model is forwarded into
   * it.
   */
  @NonNull
  public final ViewDeviceBatteryStatusBinding deviceStatusLayout;

  /**
   * Binding of the included tool bar layout; it receives the post-cook view model's tool bar data
   * and click handler.
   */
  @NonNull
  public final ViewToolBarBinding includeViewToolBar;

  /**
   * Plain container for fragments; no expression binds data to it.
   */
  @NonNull
  public final FrameLayout postCookFragmentContainer;

  /**
   * Only the subclass setter assigns this, so it stays null until setPostCookViewModel runs, and
   * the getter returns whatever was last set.
   */
  @Bindable
  protected PostCookViewModel mPostCookViewModel;

  @Bindable
  protected BatteryWidgetViewModel mBatteryWidgetViewModel;

  protected ActivityPostCookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDeviceBatteryStatusBinding deviceStatusLayout, ViewToolBarBinding includeViewToolBar,
      FrameLayout postCookFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceStatusLayout = deviceStatusLayout;
    this.includeViewToolBar = includeViewToolBar;
    this.postCookFragmentContainer = postCookFragmentContainer;
  }

  public abstract void setPostCookViewModel(@Nullable PostCookViewModel postCookViewModel);

  @Nullable
  public PostCookViewModel getPostCookViewModel() {
    return mPostCookViewModel;
  }

  public abstract void setBatteryWidgetViewModel(
      @Nullable BatteryWidgetViewModel batteryWidgetViewModel);

  @Nullable
  public BatteryWidgetViewModel getBatteryWidgetViewModel() {
    return mBatteryWidgetViewModel;
  }

  @NonNull
  public static ActivityPostCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the caller must add the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostCookBinding>inflateInternal(inflater, R.layout.activity_post_cook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostCookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view, as in an
    // activity's setContentView.
    return ViewDataBinding.<ActivityPostCookBinding>inflateInternal(inflater, R.layout.activity_post_cook, null, false, component);
  }

  public static ActivityPostCookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for an already inflated view, which is what
    // makes the cast line up.
    return (ActivityPostCookBinding)bind(component, view, R.layout.activity_post_cook);
  }
}
