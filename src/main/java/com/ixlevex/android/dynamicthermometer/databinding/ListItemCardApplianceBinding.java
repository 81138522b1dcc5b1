/*
 * Abstract base for the data-bound list_item_card_appliance layout. It exposes fourteen final
 * references: thirteen views plus a nested ViewApplianceCardTemperatureBinding. It also holds two
 * bindable variables, an ApplianceUiModel and an OnApplianceClickListener, whose setters a
 * subclass implements. The static inflate and bind overloads send this layout id to
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() unless the caller supplies a
 * component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel;

public abstract class ListItemCardApplianceBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateButton;

  @NonNull
  public final ImageView activateImage;

  @NonNull
  public final TextView activateName;

  @NonNull
  public final ProgressBar applianceSearchingProgressBar;

  @NonNull
  public final TextView applianceStatusTv;

  @NonNull
  public final TextView assistanceBtn;

  @NonNull
  public final TextView cookingCutType;

  @NonNull
  public final TextView cookingStatus;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TextView restingTime;

  /**
   * A binding object rather than a plain view, so its own views are reached through its fields.
   */
  @NonNull
  public final ViewApplianceCardTemperatureBinding temperatureLayout;

  @NonNull
  public final ProgressBar temperatureProgressBar;

  /**
   * Stays null until setClickHandler is called; the getter returns it unchanged.
   */
  @Bindable
  protected OnApplianceClickListener mClickHandler;

  /**
   * Protected so the subclass setter can store the model and its binding code can read it; null
   * until set.
   */
  @Bindable
  protected ApplianceUiModel mUiModel;

  /**
   * Only stores the references it receives; it does no lookup or null check, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ListItemCardApplianceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateButton, ImageView activateImage, TextView activateName,
      ProgressBar applianceSearchingProgressBar, TextView applianceStatusTv,
      TextView assistanceBtn, TextView cookingCutType, TextView cookingStatus, ImageView overflow,
      ProgressBar progressBar, TextView progressBarText, TextView restingTime,
      ViewApplianceCardTemperatureBinding temperatureLayout, ProgressBar temperatureProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.activateImage = activateImage;
    this.activateName = activateName;
    this.applianceSearchingProgressBar = applianceSearchingProgressBar;
    this.applianceStatusTv = applianceStatusTv;
    this.assistanceBtn = assistanceBtn;
    this.cookingCutType = cookingCutType;
    this.cookingStatus = cookingStatus;
    this.overflow = overflow;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.restingTime = restingTime;
    this.temperatureLayout = temperatureLayout;
    this.temperatureProgressBar = temperatureProgressBar;
  }

  /**
   * A subclass must store the model and request a rebind so the card reflects it.
   */
  public abstract void setUiModel(@Nullable ApplianceUiModel uiModel);

  @Nullable
  public ApplianceUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Implemented by the subclass, which decides how the handler is wired to the card's views.
   */
  public abstract void setClickHandler(@Nullable OnApplianceClickListener clickHandler);

  @Nullable
  public OnApplianceClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemCardApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_card_appliance into root, attaching it when asked, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ListItemCardApplianceBinding>inflateInternal(inflater, R.layout.list_item_card_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCardApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it delegates with the default component, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root has no parent and no parent layout params.
    return ViewDataBinding.<ListItemCardApplianceBinding>inflateInternal(inflater, R.layout.list_item_card_appliance, null, false, component);
  }

  public static ListItemCardApplianceBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardApplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's bind for this layout id and casts the result to this type.
    return (ListItemCardApplianceBinding)bind(component, view, R.layout.list_item_card_appliance);
  }
}
