/*
 * Declares the views of the serving_dialog layout, a number picker, a done text and a LinearLayout
 * root, plus a bindable ServingsChooserViewModel. The static inflate and bind methods all go
 * through ViewDataBinding with R.layout.serving_dialog. A concrete subclass fills the fields,
 * implements setViewModel and pushes values into the views. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel;

public abstract class ServingDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker categoryValuePicker;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns the last value set, or null
   * before any call.
   */
  @Bindable
  protected ServingsChooserViewModel mViewModel;

  protected ServingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker categoryValuePicker, TextView doneButton, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryValuePicker = categoryValuePicker;
    this.doneButton = doneButton;
    this.mainLayout = mainLayout;
  }

  public abstract void setViewModel(@Nullable ServingsChooserViewModel viewModel);

  @Nullable
  public ServingsChooserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ServingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; either way the result is a
    // mapped binding whose view fields are filled.
    return ViewDataBinding.<ServingDialogBinding>inflateInternal(inflater, R.layout.serving_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ServingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the binding's root is detached.
    return ViewDataBinding.<ServingDialogBinding>inflateInternal(inflater, R.layout.serving_dialog, null, false, component);
  }

  public static ServingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // serving_dialog.
    return (ServingDialogBinding)bind(component, view, R.layout.serving_dialog);
  }
}
