/*
 * Typed holder for one oven cook mode row. It exposes the row's labels, icons, arrows, temperature
 * picker and turn-off check as final fields, plus the bound UI model and click listener. The
 * constructor only stores the view references after the base class takes the root and local field
 * count; setting data is left to the abstract setters. The static factories inflate
 * list_item_oven_cook_mode or bind an existing view, and the variants without a component delegate
 * to the deprecated ones using DataBindingUtil's default component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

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

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel;
import com.ixlevex.android.dynamicthermometer.view.TemperaturePicker;

public abstract class ListItemOvenCookModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView ovenCookMode;

  @NonNull
  public final ImageView ovenCookModeIcon;

  @NonNull
  public final TextView ovenCookModeInfo;

  @NonNull
  public final ConstraintLayout ovenCookModeItem;

  @NonNull
  public final TextView recommendedTv;

  @NonNull
  public final ImageView temperatureLeftArrow;

  /**
   * The only view field typed as the app's own TemperaturePicker rather than a platform widget.
   */
  @NonNull
  public final TemperaturePicker temperaturePicker;

  @NonNull
  public final ImageView temperatureRightArrow;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView temperatureValueTv;

  @NonNull
  public final ImageView turnOffOvenCheck;

  @NonNull
  public final TextView turnOffOvenTv;

  @Bindable
  protected OvenCookModeUiModel mCookMode;

  @Bindable
  protected OnOvenCookModeClickListener mClickHandler;

  /**
   * Arguments are matched by position, so a subclass must pass views in exactly this order;
   * swapping two TextViews would still compile but wire the wrong labels.
   */
  protected ListItemOvenCookModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ovenCookMode, ImageView ovenCookModeIcon,
      TextView ovenCookModeInfo, ConstraintLayout ovenCookModeItem, TextView recommendedTv,
      ImageView temperatureLeftArrow, TemperaturePicker temperaturePicker,
      ImageView temperatureRightArrow, TextView temperatureTv, TextView temperatureValueTv,
      ImageView turnOffOvenCheck, TextView turnOffOvenTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ovenCookMode = ovenCookMode;
    this.ovenCookModeIcon = ovenCookModeIcon;
    this.ovenCookModeInfo = ovenCookModeInfo;
    this.ovenCookModeItem = ovenCookModeItem;
    this.recommendedTv = recommendedTv;
    this.temperatureLeftArrow = temperatureLeftArrow;
    this.temperaturePicker = temperaturePicker;
    this.temperatureRightArrow = temperatureRightArrow;
    this.temperatureTv = temperatureTv;
    this.temperatureValueTv = temperatureValueTv;
    this.turnOffOvenCheck = turnOffOvenCheck;
    this.turnOffOvenTv = turnOffOvenTv;
  }

  /**
   * getCookMode returns mCookMode, so an implementation that does not store its argument there
   * leaves the getter stale.
   */
  public abstract void setCookMode(@Nullable OvenCookModeUiModel cookMode);

  @Nullable
  public OvenCookModeUiModel getCookMode() {
    return mCookMode;
  }

  public abstract void setClickHandler(@Nullable OnOvenCookModeClickListener clickHandler);

  @Nullable
  public OnOvenCookModeClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through, so with attachToRoot true the row is added to
    // that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOvenCookModeBinding>inflateInternal(inflater, R.layout.list_item_oven_cook_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOvenCookModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and container layout params are not applied.
    return ViewDataBinding.<ListItemOvenCookModeBinding>inflateInternal(inflater, R.layout.list_item_oven_cook_mode, null, false, component);
  }

  public static ListItemOvenCookModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOvenCookModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of creating a new one.
    return (ListItemOvenCookModeBinding)bind(component, view, R.layout.list_item_oven_cook_mode);
  }
}
