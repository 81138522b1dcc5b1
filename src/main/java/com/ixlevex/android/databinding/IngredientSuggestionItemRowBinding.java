/*
 * Abstract data-binding holder for an ingredient suggestion row that shows a suggestion in
 * itemTitle together with a suggestion-selection handler. Subclasses implement setHandler and
 * setSuggestion, which write the protected @Bindable fields that the getters read. The inflate and
 * bind factories resolve the ingredient_suggestion_item_row layout through ViewDataBinding. They
 * use the default binding component unless one is passed, and return the concrete binding mapped
 * to that layout.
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
import com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected;

public abstract class IngredientSuggestionItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected OnIngredientSuggestionSelected mHandler;

  @Bindable
  protected String mSuggestion;

  protected IngredientSuggestionItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The TextView comes from the subclass constructor and is stored final, so callers can reach
    // it directly.
    this.itemTitle = itemTitle;
  }

  public abstract void setHandler(@Nullable OnIngredientSuggestionSelected Handler);

  @Nullable
  public OnIngredientSuggestionSelected getHandler() {
    return mHandler;
  }

  public abstract void setSuggestion(@Nullable String Suggestion);

  @Nullable
  public String getSuggestion() {
    return mSuggestion;
  }

  @NonNull
  public static IngredientSuggestionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads lead into the deprecated forms, with DataBindingUtil's
    // default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientSuggestionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row's layout. When attachToRoot is true, the resulting view is added to root.
    return ViewDataBinding.<IngredientSuggestionItemRowBinding>inflateInternal(inflater, R.layout.ingredient_suggestion_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientSuggestionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientSuggestionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached, and the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<IngredientSuggestionItemRowBinding>inflateInternal(inflater, R.layout.ingredient_suggestion_item_row, null, false, component);
  }

  public static IngredientSuggestionItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientSuggestionItemRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the layout ID selecting
    // this binding type.
    return (IngredientSuggestionItemRowBinding)bind(component, view, R.layout.ingredient_suggestion_item_row);
  }
}
