/*
 * Lets callers create or attach a binding for the voice_dialog_item layout, exposing its one
 * TextView as a final field and carrying a VoiceDialogItemViewModel as the viewModel variable. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.voice_dialog_item. A concrete subclass implements setViewModel, which fills mViewModel
 * for getViewModel to return.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel;

public abstract class VoiceDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView voiceDialogCommandsTv;

  /**
   * Written only through setViewModel in the subclass; it may be null, and getViewModel returns
   * whatever was last set.
   */
  @Bindable
  protected VoiceDialogItemViewModel mViewModel;

  /**
   * The TextView is the view already located in the inflated layout, and because the field is
   * final it stays the same for the binding's whole life.
   */
  protected VoiceDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView voiceDialogCommandsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceDialogCommandsTv = voiceDialogCommandsTv;
  }

  public abstract void setViewModel(@Nullable VoiceDialogItemViewModel viewModel);

  @Nullable
  public VoiceDialogItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing DataBindingUtil's default component makes this overload behave like the four-argument
   * one with that global component.
   */
  @NonNull
  public static VoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceDialogItemBinding>inflateInternal(inflater, R.layout.voice_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<VoiceDialogItemBinding>inflateInternal(inflater, R.layout.voice_dialog_item, null, false, component);
  }

  @NonNull
  public static VoiceDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from voice_dialog_item.
    return (VoiceDialogItemBinding)bind(component, view, R.layout.voice_dialog_item);
  }
}
