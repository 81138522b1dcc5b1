/*
 * Abstract data-binding holder for a row that shows one ingredient name in itemTitle and works
 * with a disliked-ingredient handler. Subclasses implement setHandler and setIngredientItem, which
 * store into the protected @Bindable fields that the getters read. The inflate and bind factories
 * resolve the ingredient_selection_item_row layout through ViewDataBinding. They use the default
 * binding component unless one is given.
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

public abstract class IngredientSelectionItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  /**
   * Assign it only through setHandler, since the concrete setter also flags the change for
   * rebinding.
   */
  @Bindable
  protected OnDislikedIngredientSelected mHandler;

  /**
   * Shown in itemTitle on rebind and passed to the handler on a tap. It may be null.
   */
  @Bindable
  protected String mIngredientItem;

  protected IngredientSelectionItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }

  public abstract void setHandler(@Nullable OnDislikedIngredientSelected Handler);

  @Nullable
  public OnDislikedIngredientSelected getHandler() {
    return mHandler;
  }

  public abstract void setIngredientItem(@Nullable String IngredientItem);

  @Nullable
  public String getIngredientItem() {
    return mIngredientItem;
  }

  @NonNull
  public static IngredientSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and follows the same path as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredientSelectionItemRowBinding>inflateInternal(inflater, R.layout.ingredient_selection_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<IngredientSelectionItemRowBinding>inflateInternal(inflater, R.layout.ingredient_selection_item_row, null, false, component);
  }

  public static IngredientSelectionItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientSelectionItemRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast holds because the
    // layout ID selects this type.
    return (IngredientSelectionItemRowBinding)bind(component, view, R.layout.ingredient_selection_item_row);
  }
}
