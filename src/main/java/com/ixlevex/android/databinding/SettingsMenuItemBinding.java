/*
 * Declares the binding type for the settings menu item layout. It holds the bindable handler and
 * item view model and leaves their setters to a subclass. Its static inflate and bind methods all
 * resolve to R.layout.settings_menu_item.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected;
import com.ixlevex.android.feature.settings.model.SettingsItemViewModel;

public abstract class SettingsMenuItemBinding extends ViewDataBinding {
  @Bindable
  protected OnSettingsMenuSelected mHandler;

  @Bindable
  protected SettingsItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the concrete binding watches;
   * SettingsMenuItemBindingImpl passes 1.
   */
  protected SettingsMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete setter also marks the binding dirty and requests a rebind, which writing mHandler
   * directly would skip.
   */
  public abstract void setHandler(@Nullable OnSettingsMenuSelected handler);

  @Nullable
  public OnSettingsMenuSelected getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SettingsItemViewModel viewModel);

  @Nullable
  public SettingsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (SettingsMenuItemBinding)ViewDataBinding.<SettingsMenuItemBinding>inflateInternal(inflater, R.layout.settings_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return (SettingsMenuItemBinding)ViewDataBinding.<SettingsMenuItemBinding>inflateInternal(inflater, R.layout.settings_menu_item, null, false, component);
  }

  public static SettingsMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (SettingsMenuItemBinding)bind(component, view, R.layout.settings_menu_item);
  }
}
