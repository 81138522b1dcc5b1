/*
 * Declares the data-binding class for the voice control dialog. It exposes the card, the command
 * list, the on/off switch, the settings link and the status text, plus one bindable
 * VoiceDialogViewModel variable. The setter is abstract, so the concrete subclass decides how a
 * new model marks views for rebinding, while the getter here just returns the stored field. The
 * inflate and bind overloads mirror each other: those without a component pass DataBindingUtil's
 * default component to the deprecated forms, which hand the layout to the ViewDataBinding base.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel;

public abstract class VoiceControlDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView commandsRecyler;

  @NonNull
  public final SwitchCompat enableVoiceControlToggle;

  @NonNull
  public final TextView goToSettings;

  @NonNull
  public final TextView voiceControlStatus;

  /**
   * Protected so the concrete subclass can write and read it; it stays null, and the getter
   * returns null, until a model is set.
   */
  @Bindable
  protected VoiceDialogViewModel mVoiceDialogViewModel;

  protected VoiceControlDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, RecyclerView commandsRecyler,
      SwitchCompat enableVoiceControlToggle, TextView goToSettings, TextView voiceControlStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.commandsRecyler = commandsRecyler;
    this.enableVoiceControlToggle = enableVoiceControlToggle;
    this.goToSettings = goToSettings;
    this.voiceControlStatus = voiceControlStatus;
  }

  /**
   * The implementation stores the model, marks the views for rebinding and requests a rebind;
   * passing null clears the model.
   */
  public abstract void setVoiceDialogViewModel(@Nullable VoiceDialogViewModel voiceDialogViewModel);

  @Nullable
  public VoiceDialogViewModel getVoiceDialogViewModel() {
    return mVoiceDialogViewModel;
  }

  @NonNull
  public static VoiceControlDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceControlDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceControlDialogFragmentBinding>inflateInternal(inflater, R.layout.voice_control_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceControlDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceControlDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoiceControlDialogFragmentBinding>inflateInternal(inflater, R.layout.voice_control_dialog_fragment, null, false, component);
  }

  public static VoiceControlDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceControlDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inner bind is the base class's static form, which takes the component first; the cast
    // narrows its general ViewDataBinding result to this type.
    return (VoiceControlDialogFragmentBinding)bind(component, view, R.layout.voice_control_dialog_fragment);
  }
}
