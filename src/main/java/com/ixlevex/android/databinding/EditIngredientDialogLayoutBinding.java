/*
 * Data-binding base class for the ingredient edit dialog layout. It holds references to the
 * layout's views (four number pickers, a tab row, title and subtitle text, a done button and a
 * container) plus a bindable view model. The static inflate and bind methods create an instance
 * from the layout resource, either by inflating it or by binding an already inflated view. Each
 * overload without a component passes the default component to its deprecated counterpart.
 * setViewModel is abstract and left to subclasses, while getViewModel reads the protected field
 * directly.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel;

public abstract class EditIngredientDialogLayoutBinding extends ViewDataBinding {

  public final NumberPicker categoryValuePicker;

  public final TextView doneButton;

  public final NumberPicker fixedValuePicker;

  public final NumberPicker halfValuePicker;

  public final TextView itemSubtitle;

  public final TextView itemTitle;

  public final LinearLayout mainLayout;

  public final TabLayout pickerTabs;

  public final NumberPicker typeValuePicker;

  /**
   * Marked bindable so the binding can be notified when this property changes. It stays null until
   * a view model is assigned, because the constructor never sets it.
   */
  @Bindable
  protected EditIngredientViewModel mViewModel;

  protected EditIngredientDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker categoryValuePicker, TextView doneButton,
      NumberPicker fixedValuePicker, NumberPicker halfValuePicker, TextView itemSubtitle,
      TextView itemTitle, LinearLayout mainLayout, TabLayout pickerTabs,
      NumberPicker typeValuePicker) {
    // The superclass receives the root view and the count of locally observed fields before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryValuePicker = categoryValuePicker;
    this.doneButton = doneButton;
    this.fixedValuePicker = fixedValuePicker;
    this.halfValuePicker = halfValuePicker;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.mainLayout = mainLayout;
    this.pickerTabs = pickerTabs;
    this.typeValuePicker = typeValuePicker;
  }

  public abstract void setViewModel(EditIngredientViewModel viewModel);

  public EditIngredientViewModel getViewModel() {
    return mViewModel;
  }

  public static EditIngredientDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EditIngredientDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the edit ingredient dialog layout under root, and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<EditIngredientDialogLayoutBinding>inflateInternal(inflater, R.layout.edit_ingredient_dialog_layout, root, attachToRoot, component);
  }

  public static EditIngredientDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EditIngredientDialogLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent and false for attaching leaves the inflated root detached, so the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<EditIngredientDialogLayoutBinding>inflateInternal(inflater, R.layout.edit_ingredient_dialog_layout, null, false, component);
  }

  public static EditIngredientDialogLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EditIngredientDialogLayoutBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (EditIngredientDialogLayoutBinding)bind(component, view, R.layout.edit_ingredient_dialog_layout);
  }
}
