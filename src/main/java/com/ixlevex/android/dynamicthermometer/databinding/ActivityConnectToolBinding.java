/*
 * Abstract data binding for the connect tool activity layout, exposing its tools list, title,
 * description, disclaimer and toolbar, and holding an optional ConnectToolViewModel. The generated
 * subclass fills these fields and binds two LiveData values of the view model to the tools list
 * and the disclaimer. The static inflate and bind overloads find that subclass by layout id and
 * use DataBindingUtil's default component when none is given.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel;

/**
 * A data binding class for the layout resource {@code R.layout.activity_connect_tool}.
 *
 * <p>A new instance can be obtained with the {@link #inflate inflate} family of methods.
 */
@SuppressWarnings("unused")
public abstract class ActivityConnectToolBinding extends ViewDataBinding {
  /**
   * The subclass fills this list from the view model's activatable tools through
   * ThermometerBindingAdapter.
   */
  @NonNull
  public final RecyclerView activatableToolsRecyclerView;

  @NonNull
  public final TextView connectToolDescription;

  @NonNull
  public final TextView connectToolTitle;

  /**
   * During binding the subclass fills this view with the linked privacy policy and terms text.
   */
  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass's executeBindings; while it is null, the LiveData slots are registered
   * with null and the adapters receive null or 0.
   */
  @Bindable
  protected ConnectToolViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each observed LiveData.
   */
  protected ActivityConnectToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activatableToolsRecyclerView, TextView connectToolDescription,
      TextView connectToolTitle, TextView disclaimer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activatableToolsRecyclerView = activatableToolsRecyclerView;
    this.connectToolDescription = connectToolDescription;
    this.connectToolTitle = connectToolTitle;
    this.disclaimer = disclaimer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConnectToolViewModel viewModel);

  @Nullable
  public ConnectToolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConnectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the plain overloads delegate to
    // them.
    return ViewDataBinding.<ActivityConnectToolBinding>inflateInternal(inflater, R.layout.activity_connect_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectToolBinding>inflateInternal(inflater, R.layout.activity_connect_tool, null, false, component);
  }

  /**
   * The view must be the root of an activity_connect_tool layout, because the lookup is keyed on
   * that id.
   */
  public static ActivityConnectToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnectToolBinding)bind(component, view, R.layout.activity_connect_tool);
  }
}
