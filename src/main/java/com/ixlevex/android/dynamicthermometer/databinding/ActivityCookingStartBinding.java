/*
 * Abstract data binding for the cooking start activity layout, holding two optional view models,
 * one for cooking and one for the battery widget. It exposes the fragment pager and a page
 * indicator, plus three included layouts, each with its own generated binding, so nested views are
 * reached through those child bindings. As in the other data bindings, the static inflate and bind
 * overloads find the concrete subclass from the layout id and fall back to DataBindingUtil's
 * default component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel;

public abstract class ActivityCookingStartBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setter and returned by the getter; it may be null.
   */
  @Bindable
  protected CookingViewModel mCookingViewModel;

  /**
   * A separate view model for the battery widget, kept apart from the cooking one; it may also be
   * null.
   */
  @Bindable
  protected BatteryWidgetViewModel mBatteryWidgetViewModel;

  @NonNull
  public final ViewPager cookFragmentPager;

  /**
   * Binding for an included layout; its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final DevThermoMultiUnitsCookingListViewBinding devMultiUnitsCookingList;

  /**
   * Included battery status layout, reached through its own binding object.
   */
  @NonNull
  public final ViewDeviceBatteryStatusBinding deviceStatusLayout;

  @NonNull
  public final ViewToolBarBinding includeViewToolBar;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * The subclass builds the included bindings and passes them in together with the plain views.
   */
  protected ActivityCookingStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager cookFragmentPager,
      DevThermoMultiUnitsCookingListViewBinding devMultiUnitsCookingList,
      ViewDeviceBatteryStatusBinding deviceStatusLayout,
      ViewToolBarBinding includeViewToolBar, PageIndicatorView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookFragmentPager = cookFragmentPager;
    this.devMultiUnitsCookingList = devMultiUnitsCookingList;
    this.deviceStatusLayout = deviceStatusLayout;
    this.includeViewToolBar = includeViewToolBar;
    this.pageIndicator = pageIndicator;
  }

  /**
   * Declared abstract, so the subclass decides which dirty flags to set and whether to request a
   * rebind.
   */
  public abstract void setCookingViewModel(@Nullable CookingViewModel cookingViewModel);

  @Nullable
  public CookingViewModel getCookingViewModel() {
    return mCookingViewModel;
  }

  /**
   * Same contract as setCookingViewModel, for the battery widget model.
   */
  public abstract void setBatteryWidgetViewModel(
      @Nullable BatteryWidgetViewModel batteryWidgetViewModel);

  @Nullable
  public BatteryWidgetViewModel getBatteryWidgetViewModel() {
    return mBatteryWidgetViewModel;
  }

  @NonNull
  public static ActivityCookingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit component; root and attachToRoot are passed on unchanged.
    return ViewDataBinding.<ActivityCookingStartBinding>inflateInternal(inflater, R.layout.activity_cooking_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCookingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCookingStartBinding>inflateInternal(inflater, R.layout.activity_cooking_start, null, false, component);
  }

  /**
   * The view must be the root of an activity_cooking_start layout, because the lookup is keyed on
   * that id.
   */
  public static ActivityCookingStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCookingStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning a binding for this layout.
    return (ActivityCookingStartBinding)bind(component, view, R.layout.activity_cooking_start);
  }
}
