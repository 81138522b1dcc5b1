/*
 * Typed view holder for the swipeable appliance card layout. It exposes the SwipeLayout root and
 * the two nested card bindings, and keeps the current UI model and click listener. Static
 * factories either inflate the layout or attach to a view that is already inflated. The factories
 * that take no component fetch DataBindingUtil's default component and delegate, so every path
 * ends in inflateInternal or bind with the same layout resource. The setters are abstract, so a
 * subclass decides how a new model or listener reaches the views.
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

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel;
import com.ixlevex.android.view.SwipeLayout;

public abstract class ListItemCardApplianceWithDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ListItemCardApplianceContractedBinding backView;

  @NonNull
  public final ListItemCardApplianceBinding frontView;

  @NonNull
  public final SwipeLayout parentView;

  @Bindable
  protected ApplianceUiModel mUiModel;

  @Bindable
  protected OnApplianceClickListener mClickHandler;

  /**
   * Stores the three view references after the base class has recorded the root and local field
   * count; it binds no data itself.
   */
  protected ListItemCardApplianceWithDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemCardApplianceContractedBinding backView,
      ListItemCardApplianceBinding frontView, SwipeLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.frontView = frontView;
    this.parentView = parentView;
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
  public static ListItemCardApplianceWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the layout gets whatever component DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCardApplianceWithDeleteBinding>inflateInternal(inflater, R.layout.list_item_card_appliance_with_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCardApplianceWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardApplianceWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so container layout params are not applied and the view is returned
    // unattached.
    return ViewDataBinding.<ListItemCardApplianceWithDeleteBinding>inflateInternal(inflater, R.layout.list_item_card_appliance_with_delete, null, false, component);
  }

  public static ListItemCardApplianceWithDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardApplianceWithDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from list_item_card_appliance_with_delete instead of
    // inflating a new one.
    return (ListItemCardApplianceWithDeleteBinding)bind(component, view, R.layout.list_item_card_appliance_with_delete);
  }
}
