/*
 * Declares the views of the cancel-oven prompt dialog layout as public fields and holds the
 * bindable CancelOvenPromptViewModel, leaving setViewModel to the subclass that does the binding.
 * Every static inflate and bind method routes through ViewDataBinding with
 * R.layout.dialog_cancel_oven_prompt. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel;

public abstract class DialogCancelOvenPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelOven;

  @NonNull
  public final ProgressBar cancelOvenProgress;

  @NonNull
  public final TextView cancelOvenPromptBody;

  @NonNull
  public final AppCompatImageView cancelOvenPromptClose;

  @NonNull
  public final TextView cancelOvenPromptHeader;

  @NonNull
  public final TextView cancelOvenPromptNo;

  @NonNull
  public final LinearLayout okContainer;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns it as is, and it is null until
   * set.
   */
  @Bindable
  protected CancelOvenPromptViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the view arguments arrive
   * already located in the inflated layout.
   */
  protected DialogCancelOvenPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelOven, ProgressBar cancelOvenProgress, TextView cancelOvenPromptBody,
      AppCompatImageView cancelOvenPromptClose, TextView cancelOvenPromptHeader,
      TextView cancelOvenPromptNo, LinearLayout okContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOven = cancelOven;
    this.cancelOvenProgress = cancelOvenProgress;
    this.cancelOvenPromptBody = cancelOvenPromptBody;
    this.cancelOvenPromptClose = cancelOvenPromptClose;
    this.cancelOvenPromptHeader = cancelOvenPromptHeader;
    this.cancelOvenPromptNo = cancelOvenPromptNo;
    this.okContainer = okContainer;
  }

  public abstract void setViewModel(@Nullable CancelOvenPromptViewModel viewModel);

  @Nullable
  public CancelOvenPromptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCancelOvenPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root and attaches only when attachToRoot is true; root may be null, in
    // which case no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOvenPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOvenPromptBinding>inflateInternal(inflater, R.layout.dialog_cancel_oven_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelOvenPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOvenPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<DialogCancelOvenPromptBinding>inflateInternal(inflater, R.layout.dialog_cancel_oven_prompt, null, false, component);
  }

  public static DialogCancelOvenPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelOvenPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the result is cast to this binding type.
    return (DialogCancelOvenPromptBinding)bind(component, view, R.layout.dialog_cancel_oven_prompt);
  }
}
