/*
 * Declares the binding for the filters_ingredient_row layout: one TextView plus two bindable
 * variables, an ingredient string and an OnDislikedIngredientSelected handler. The getters return
 * the stored fields, while the setters are left to a subclass. The static inflate and bind methods
 * obtain the binding for this layout through ViewDataBinding, using the default DataBindingUtil
 * component unless one is passed in.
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
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;

public abstract class FiltersIngredientRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterValueIngredientText;

  /**
   * Bindable marks this as a property whose changes can be announced to observers of the binding.
   */
  @Bindable
  protected String mIngredientItem;

  @Bindable
  protected OnDislikedIngredientSelected mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FiltersIngredientRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterValueIngredientText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValueIngredientText = filterValueIngredientText;
  }

  public abstract void setIngredientItem(@Nullable String IngredientItem);

  @Nullable
  public String getIngredientItem() {
    return mIngredientItem;
  }

  public abstract void setHandler(@Nullable OnDislikedIngredientSelected Handler);

  @Nullable
  public OnDislikedIngredientSelected getHandler() {
    return mHandler;
  }

  /**
   * The forms without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
   * that take one.
   */
  @NonNull
  public static FiltersIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiltersIngredientRowBinding>inflateInternal(inflater, R.layout.filters_ingredient_row, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is returned detached.
    return ViewDataBinding.<FiltersIngredientRowBinding>inflateInternal(inflater, R.layout.filters_ingredient_row, null, false, component);
  }

  @NonNull
  public static FiltersIngredientRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersIngredientRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for this view, and the
    // result is cast to this type.
    return (FiltersIngredientRowBinding)bind(component, view, R.layout.filters_ingredient_row);
  }
}
