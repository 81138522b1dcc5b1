/*
 * Declares the typed handle for the settings_standalone_container layout. It holds eight final
 * view references, among them a header image, a title and a details container, plus a bindable
 * SettingsViewModel. Its static inflate and bind factories all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.settings_standalone_container and cast the result to this type. The model can only be
 * written through the abstract setViewModel, which a subclass implements to store it and schedule
 * a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsViewModel;

public abstract class SettingsStandaloneContainerBinding extends ViewDataBinding {
  /**
   * Stores the view references a subclass has already looked up. _localFieldCount sizes the base
   * class's table of observed fields and must cover every slot the subclass registers.
   */
  protected SettingsStandaloneContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, RelativeLayout contentFrame,
      FrameLayout headerContainer, ImageView headerGradient, ImageView headerImage,
      ImageView infoButton, FrameLayout pageDetailsContainer, TextView settingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.headerContainer = headerContainer;
    this.headerGradient = headerGradient;
    this.headerImage = headerImage;
    this.infoButton = infoButton;
    this.pageDetailsContainer = pageDetailsContainer;
    this.settingsTitle = settingsTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns the field as last set by setViewModel, or null before the first call, without
   * triggering any binding work.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView headerGradient;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final FrameLayout pageDetailsContainer;

  @NonNull
  public final TextView settingsTitle;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Inflates the view hierarchy represented by {@code settings_standalone_container.xml}.
   */
  @NonNull
  public static SettingsStandaloneContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_standalone_container.xml}.
   */
  @NonNull
  public static SettingsStandaloneContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add the returned root view to a parent itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_standalone_container.xml}.
   */
  @Deprecated
  @NonNull
  public static SettingsStandaloneContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because the resource id passed is this layout's own.
    return (SettingsStandaloneContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_standalone_container, parent, attachToParent, component);
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_standalone_container.xml}.
   */
  @Deprecated
  @NonNull
  public static SettingsStandaloneContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return (SettingsStandaloneContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_standalone_container, null, false, component);
  }

  public static SettingsStandaloneContainerBinding bind(@NonNull View view) {
    // The view must be the root of settings_standalone_container; the library checks its tag
    // against this layout before a binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view using the provided binding component, and returns
   * an instance of the binding.
   *
   * @param view The root view of the layout.
   * @param bindingComponent The binding component to use.
   * @return The instance of the binding.
   */
  @Deprecated
  public static SettingsStandaloneContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout's id, so the result can be cast to this
    // type.
    return (SettingsStandaloneContainerBinding)bind(bindingComponent, view, R.layout.settings_standalone_container);
  }
}
