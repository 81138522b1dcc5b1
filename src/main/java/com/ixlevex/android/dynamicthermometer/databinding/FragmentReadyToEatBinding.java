/*
 * Declares the views and the view-model variable for the fragment_ready_to_eat layout, plus static
 * factories that inflate that layout or bind an existing view of it. Each factory without a
 * component argument forwards to the one that takes it, passing DataBindingUtil's default
 * component. Those overloads call ViewDataBinding's inflate or bind for this layout. A concrete
 * subclass supplies setReadyToEatViewModel and the logic that pushes view-model values into the
 * views held here.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.postcook.model.ReadyToEatViewModel;

public abstract class FragmentReadyToEatBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView cookingComplete;
  @NonNull
  public final TextView cookingCompleteDetails;
  @NonNull
  public final TextView readyToEatDoneBtn;
  @NonNull
  public final TextView removeThermoTv1;
  @NonNull
  public final TextView removeThermoTv2;
  @NonNull
  public final ImageView thermoManualIv;
  @NonNull
  public final ImageView thermoMeatIv;
  // variables
  @Bindable
  protected ReadyToEatViewModel mReadyToEatViewModel;

  // Helper for setters/getters for variables/values
  public ReadyToEatViewModel getReadyToEatViewModel() {
    // Returns whatever was last given to the setter, or null before any call.
    return mReadyToEatViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setReadyToEatViewModel(@Nullable ReadyToEatViewModel readyToEatViewModel);

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view fields are
   * final and are set only here.
   */
  protected FragmentReadyToEatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cookingComplete, TextView cookingCompleteDetails, TextView readyToEatDoneBtn,
      TextView removeThermoTv1, TextView removeThermoTv2, ImageView thermoManualIv,
      ImageView thermoMeatIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookingComplete = cookingComplete;
    this.cookingCompleteDetails = cookingCompleteDetails;
    this.readyToEatDoneBtn = readyToEatDoneBtn;
    this.removeThermoTv1 = removeThermoTv1;
    this.removeThermoTv2 = removeThermoTv2;
    this.thermoManualIv = thermoManualIv;
    this.thermoMeatIv = thermoMeatIv;
  }

  @NonNull
  public static FragmentReadyToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReadyToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ready_to_eat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadyToEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReadyToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached anywhere.
    return ViewDataBinding.<FragmentReadyToEatBinding>inflateInternal(inflater, R.layout.fragment_ready_to_eat, null, false, component);
  }

  public static FragmentReadyToEatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_ready_to_eat instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReadyToEatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReadyToEatBinding)bind(component, view, R.layout.fragment_ready_to_eat);
  }
}
