/*
 * Declares the data binding type for the ingredient recognition disclaimer dialog: it holds two
 * text views, an OK button and a bindable RecognitionDisclaimerViewModel. A subclass supplies
 * setViewModel and the binding logic. Every static inflate and bind overload resolves to the
 * library with the recognition_disclaimer_dialog layout id, using DataBindingUtil's default
 * component when none is given, and casts the result to this type.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel;

public abstract class RecognitionDisclaimerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView ingredientRecognitionDisclaimerBody;

  @NonNull
  public final Button ingredientRecognitionDisclaimerOk;

  @NonNull
  public final TextView ingredientRecognitionDisclaimerTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it may be null.
   */
  @Bindable
  protected RecognitionDisclaimerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed value slots the subclass uses; the
   * three views arrive already found by the subclass.
   */
  protected RecognitionDisclaimerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ingredientRecognitionDisclaimerBody,
      Button ingredientRecognitionDisclaimerOk, TextView ingredientRecognitionDisclaimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionDisclaimerBody = ingredientRecognitionDisclaimerBody;
    this.ingredientRecognitionDisclaimerOk = ingredientRecognitionDisclaimerOk;
    this.ingredientRecognitionDisclaimerTitle = ingredientRecognitionDisclaimerTitle;
  }

  public abstract void setViewModel(@Nullable RecognitionDisclaimerViewModel viewModel);

  @Nullable
  public RecognitionDisclaimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecognitionDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the four-argument call
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.recognition_disclaimer_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecognitionDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to build; the type
    // argument only fixes the return type.
    return ViewDataBinding.<RecognitionDisclaimerDialogBinding>inflateInternal(inflater, R.layout.recognition_disclaimer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecognitionDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.recognition_disclaimer_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecognitionDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RecognitionDisclaimerDialogBinding>inflateInternal(inflater, R.layout.recognition_disclaimer_dialog, null, false, component);
  }

  public static RecognitionDisclaimerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecognitionDisclaimerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is then cast to
    // this abstract type.
    return (RecognitionDisclaimerDialogBinding)bind(component, view, R.layout.recognition_disclaimer_dialog);
  }
}
