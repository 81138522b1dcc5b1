/*
 * Declares the typed binding for the list_item_card_appliance_contracted layout. It holds the
 * delete button and two bindable variables, a model and a click handler, and leaves their setters
 * abstract for the implementing class. The static inflate and bind methods hand the layout id to
 * the data binding library, which creates the concrete binding registered for that layout.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel;

/**
 * Subclasses implement the setters so that assigning a variable schedules a rebind.
 */
public abstract class ListItemCardApplianceContractedBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton deleteApplianceFab;

  @Bindable
  protected ApplianceUiModel mUiModel;

  @Bindable
  protected OnApplianceClickListener mClickHandler;

  /**
   * _localFieldCount is how many observed fields the subclass declares; the button is the view the
   * subclass found while mapping the layout.
   */
  protected ListItemCardApplianceContractedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton deleteApplianceFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteApplianceFab = deleteApplianceFab;
  }

  public abstract void setUiModel(@Nullable ApplianceUiModel uiModel);

  @Nullable
  public ApplianceUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickHandler(@Nullable OnApplianceClickListener clickHandler);

  @Nullable
  public OnApplianceClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemCardApplianceContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<ListItemCardApplianceContractedBinding>inflateInternal(inflater, R.layout.list_item_card_appliance_contracted, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCardApplianceContractedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated without parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ListItemCardApplianceContractedBinding>inflateInternal(inflater, R.layout.list_item_card_appliance_contracted, null, false, component);
  }

  public static ListItemCardApplianceContractedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardApplianceContractedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id selects which binding class is created for it.
    return (ListItemCardApplianceContractedBinding)bind(component, view, R.layout.list_item_card_appliance_contracted);
  }
}
