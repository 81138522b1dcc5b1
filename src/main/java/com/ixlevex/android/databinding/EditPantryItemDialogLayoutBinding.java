/*
 * Declares the typed handle for the edit-pantry-item dialog layout: five view fields, a bindable
 * view model slot, and static factories that inflate that layout or bind an existing view tree to
 * it. Every factory ends in ViewDataBinding.inflateInternal or bind with this one layout resource,
 * so the object returned is the subclass the data binding library maps to that layout. Subclasses
 * store the view model through setViewModel, and getViewModel reads it back.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel;

public abstract class EditPantryItemDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker categoryValuePicker;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TabLayout pickerTabs;

  /**
   * Holds the current view model. Subclasses assign it in setViewModel and getViewModel returns it
   * as is, so it stays null until a model is set.
   */
  @Bindable
  protected EditPantryItemViewModel mViewModel;

  /**
   * Only stores the view references it is given; localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  protected EditPantryItemDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker categoryValuePicker, DatePicker datePicker, TextView doneButton,
      LinearLayout mainLayout, TabLayout pickerTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryValuePicker = categoryValuePicker;
    this.datePicker = datePicker;
    this.doneButton = doneButton;
    this.mainLayout = mainLayout;
    this.pickerTabs = pickerTabs;
  }

  public abstract void setViewModel(@Nullable EditPantryItemViewModel viewModel);

  @Nullable
  public EditPantryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditPantryItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.edit_pantry_item_dialog_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EditPantryItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditPantryItemDialogLayoutBinding>inflateInternal(inflater, R.layout.edit_pantry_item_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditPantryItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.edit_pantry_item_dialog_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EditPantryItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditPantryItemDialogLayoutBinding>inflateInternal(inflater, R.layout.edit_pantry_item_dialog_layout, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated; the view must be the root of this layout, because
   * the lookup is keyed on this layout resource.
   */
  public static EditPantryItemDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EditPantryItemDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind resolves the binding class from this same layout resource.
    return (EditPantryItemDialogLayoutBinding)bind(component, view, R.layout.edit_pantry_item_dialog_layout);
  }
}
