/*
 * Declares the views and bindable AboutViewModel shared by the variants of
 * settings_about_fragment: a details text, a recycler view, a title text and an info-button image.
 * The static inflate and bind overloads delegate to ViewDataBinding with that layout id and use
 * DataBindingUtil's default component when none is given. Subclasses fill the fields and implement
 * setViewModel. Not every variant has every view: the default subclass passes null for infoButton,
 * and the sw600dp subclass passes null for aboutTitle.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.AboutViewModel;

public abstract class SettingsAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutDetails;

  @NonNull
  public final RecyclerView aboutItems;

  /**
   * Null in SettingsAboutFragmentBindingSw600dpImpl because that layout variant has no title view.
   */
  @NonNull
  public final TextView aboutTitle;

  /**
   * Null in SettingsAboutFragmentBindingImpl and set only by the sw600dp variant, so check for
   * null before using it.
   */
  @NonNull
  public final AppCompatImageView infoButton;

  /**
   * Set by the subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  protected SettingsAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutDetails, RecyclerView aboutItems, TextView aboutTitle,
      AppCompatImageView infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDetails = aboutDetails;
    this.aboutItems = aboutItems;
    this.aboutTitle = aboutTitle;
    this.infoButton = infoButton;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with R.layout.settings_about_fragment; the concrete class behind the result
    // determines which of the nullable views are present.
    return ViewDataBinding.<SettingsAboutFragmentBinding>inflateInternal(inflater, R.layout.settings_about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<SettingsAboutFragmentBinding>inflateInternal(inflater, R.layout.settings_about_fragment, null, false, component);
  }

  public static SettingsAboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsAboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from settings_about_fragment.
    return (SettingsAboutFragmentBinding)bind(component, view, R.layout.settings_about_fragment);
  }
}
