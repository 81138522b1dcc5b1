/*
 * Declares the typed views and bindable models for the input_dialog layout and provides static
 * factories to inflate or bind it. A subclass fills closeAction and inputEditText through the
 * constructor and implements the two setters, which write the protected fields. Each
 * non-deprecated inflate or bind overload passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which hands R.layout.input_dialog to ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.InputFragmentDialog;

public abstract class InputDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final AppCompatEditText inputEditText;

  @Bindable
  protected InputFragmentDialog.InputViewModel mInputViewModel;

  @Bindable
  protected InputFragmentDialog.InputDialogVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners on.
   */
  protected InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeAction, AppCompatEditText inputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAction = closeAction;
    this.inputEditText = inputEditText;
  }

  public abstract void setInputViewModel(@Nullable InputFragmentDialog.InputViewModel inputViewModel);

  @Nullable
  public InputFragmentDialog.InputViewModel getInputViewModel() {
    return mInputViewModel;
  }

  public abstract void setViewModel(@Nullable InputFragmentDialog.InputDialogVM viewModel);

  @Nullable
  public InputFragmentDialog.InputDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding still refers to
    // the inflated layout's own views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<InputDialogBinding>inflateInternal(inflater, R.layout.input_dialog, null, false, component);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the base creates, and the cast narrows the result to
    // this type.
    return (InputDialogBinding)bind(component, view, R.layout.input_dialog);
  }
}
