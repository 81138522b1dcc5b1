/*
 * Abstract data binding for the ingredient header row layout. It exposes the link title, the
 * header title, the plus/minus toggle and a line view as final fields, with no bindable variable
 * declared here. The static inflate and bind factories pass the row's layout id to
 * ViewDataBinding, which supplies the concrete subclass; the constructor only stores the views it
 * is handed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.PlusMinusToggleExperiment;

public abstract class IngredientHeaderRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerLinkTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final PlusMinusToggleExperiment headerToggle;

  /**
   * A plain View rather than a widget type, so only general View operations are available on it.
   */
  @NonNull
  public final View ingredientLineView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected IngredientHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerLinkTitle, TextView headerTitle, PlusMinusToggleExperiment headerToggle,
      View ingredientLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLinkTitle = headerLinkTitle;
    this.headerTitle = headerTitle;
    this.headerToggle = headerToggle;
    this.ingredientLineView = ingredientLineView;
  }

  @NonNull
  public static IngredientHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<IngredientHeaderRowBinding>inflateInternal(inflater, R.layout.ingredient_header_row, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must place the row view itself.
    return ViewDataBinding.<IngredientHeaderRowBinding>inflateInternal(inflater, R.layout.ingredient_header_row, null, false, component);
  }

  public static IngredientHeaderRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientHeaderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ingredient_header_row, or the returned binding cannot be cast to
    // this type.
    return (IngredientHeaderRowBinding)bind(component, view, R.layout.ingredient_header_row);
  }
}
