/*
 * Binds the OTA updates screen, exposing the layout's single FragmentContainerView as a field for
 * hosting fragments and holding a bindable OTAUpdateViewModel. The inflate and bind overloads
 * resolve R.layout.activity_ota_updates through ViewDataBinding, which returns the concrete
 * subclass that fills the field and implements setViewModel.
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
import androidx.fragment.app.FragmentContainerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel;

public abstract class ActivityOtaUpdatesBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and non-null for the binding's lifetime.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Returned as is by getViewModel, so it reads null until a model is assigned.
   */
  @Bindable
  protected OTAUpdateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the concrete subclass may register.
   */
  protected ActivityOtaUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable OTAUpdateViewModel viewModel);

  @Nullable
  public OTAUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload; when attachToRoot is true the inflated view becomes a child of
   * root.
   */
  @NonNull
  public static ActivityOtaUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtaUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout is bound to this binding class.
    return (ActivityOtaUpdatesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota_updates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOtaUpdatesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota_updates, null, false, component);
  }

  public static ActivityOtaUpdatesBinding bind(@NonNull View view) {
    // Wraps an existing view built from activity_ota_updates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtaUpdatesBinding)bind(component, view, R.layout.activity_ota_updates);
  }
}
