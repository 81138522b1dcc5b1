/*
 * Declares the data-binding contract for the category chooser dialog. It exposes a NumberPicker, a
 * TextView named doneButton and a LinearLayout named mainLayout, plus one bindable
 * CategoryChooserViewModel set through an abstract setter. Instances come from the inflate and
 * bind overloads, all tied to category_chooser_dialog. The deprecated overloads accept a caller's
 * binding component; the rest use DataBindingUtil.getDefaultComponent().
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
import com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel;

public abstract class CategoryChooserDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker categoryValuePicker;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Stored by the concrete setViewModel and only read by the getter, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected CategoryChooserViewModel mViewModel;

  /**
   * The subclass locates all three views in the inflated layout. _localFieldCount sizes the base
   * class's slots for observed fields.
   */
  protected CategoryChooserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker categoryValuePicker, TextView doneButton, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryValuePicker = categoryValuePicker;
    this.doneButton = doneButton;
    this.mainLayout = mainLayout;
  }

  public abstract void setViewModel(@Nullable CategoryChooserViewModel viewModel);

  @Nullable
  public CategoryChooserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, also receives the dialog
    // content as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryChooserDialogBinding>inflateInternal(inflater, R.layout.category_chooser_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<CategoryChooserDialogBinding>inflateInternal(inflater, R.layout.category_chooser_dialog, null, false, component);
  }

  @NonNull
  public static CategoryChooserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryChooserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class return the binding for category_chooser_dialog. The cast
    // fails if view came from another layout.
    return (CategoryChooserDialogBinding)bind(component, view, R.layout.category_chooser_dialog);
  }
}
