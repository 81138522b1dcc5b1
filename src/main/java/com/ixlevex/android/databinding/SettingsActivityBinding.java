/*
 * Declares the view references and the two bindable view models shared by every layout variant of
 * settings_activity, plus the static factories that inflate or bind that layout. Each variant's
 * subclass receives its views through the protected constructor and implements the two setters,
 * which store into mToolbarViewModel and mViewModel; the getters here read those same fields back.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which hand R.layout.settings_activity to ViewDataBinding so the subclass
 * matching the chosen layout resource is built.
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

/**
 * Data binding base for settings_activity. The tablet variants have two panes; the phone one a full-screen container.
 */
public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final android.widget.FrameLayout settingsDetailsContainer;

  @NonNull
  public final android.widget.FrameLayout settingsDetailsContainerFullscreen;

  @NonNull
  public final android.widget.ImageView settingsHeaderImage;

  @NonNull
  public final android.widget.TextView settingsTitle;

  @NonNull
  public final android.widget.LinearLayout toolbarContainer;

  @NonNull
  public final android.widget.LinearLayout twoPaneContainer;

  @Bindable
  protected com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel mToolbarViewModel;

  @Bindable
  protected com.ixlevex.android.feature.settings.model.SettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners in; the
   * view arguments arrive already cast from the subclass's mapped bindings array.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout headerContainer,
      android.widget.FrameLayout settingsDetailsContainer,
      android.widget.FrameLayout settingsDetailsContainerFullscreen,
      android.widget.ImageView settingsHeaderImage,
      android.widget.TextView settingsTitle,
      android.widget.LinearLayout toolbarContainer,
      android.widget.LinearLayout twoPaneContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.settingsDetailsContainer = settingsDetailsContainer;
    this.settingsDetailsContainerFullscreen = settingsDetailsContainerFullscreen;
    this.settingsHeaderImage = settingsHeaderImage;
    this.settingsTitle = settingsTitle;
    this.toolbarContainer = toolbarContainer;
    this.twoPaneContainer = twoPaneContainer;
  }

  public abstract void setToolbarViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel);

  /**
   * Returns whatever the last setter call stored, and null before any call.
   */
  @Nullable
  public com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public abstract void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.settings.model.SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true the inflated views are also
    // added to it, as with LayoutInflater.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller has to add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this base type, whichever variant class was bound for the layout.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
