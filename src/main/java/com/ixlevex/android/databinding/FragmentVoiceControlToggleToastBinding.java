/*
 * Base binding for the voice control toast layout: it holds the VoiceControlToastViewModel
 * variable and offers static factories that either inflate the layout or attach to an existing
 * view, each returning a binding of this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which do the work.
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
 * Data binding base for fragment_voice_control_toggle_toast, with a VoiceControlToastViewModel variable.
 */
public abstract class FragmentVoiceControlToggleToastBinding extends ViewDataBinding {
  /**
   * Marked Bindable so a change can be reported through notifyPropertyChanged; subclasses assign
   * it in setViewModel and getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected com.ixlevex.android.feature.voicecommands.model.VoiceControlToastViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass will watch.
   */
  protected FragmentVoiceControlToggleToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which decides whether a new model also marks the views dirty.
   */
  public abstract void setViewModel(@Nullable com.ixlevex.android.feature.voicecommands.model.VoiceControlToastViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.voicecommands.model.VoiceControlToastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVoiceControlToggleToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceControlToggleToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and builds the matching binding.
    return ViewDataBinding.<FragmentVoiceControlToggleToastBinding>inflateInternal(inflater, R.layout.fragment_voice_control_toggle_toast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceControlToggleToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceControlToggleToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated unattached.
    return ViewDataBinding.<FragmentVoiceControlToggleToastBinding>inflateInternal(inflater, R.layout.fragment_voice_control_toggle_toast, null, false, component);
  }

  public static FragmentVoiceControlToggleToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceControlToggleToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type for the view.
    return (FragmentVoiceControlToggleToastBinding)bind(component, view, R.layout.fragment_voice_control_toggle_toast);
  }
}
