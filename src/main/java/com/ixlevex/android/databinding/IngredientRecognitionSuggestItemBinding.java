/*
 * Abstract data-binding holder for a suggestion item, whose one bound TextView shows a label and
 * works with a selection handler. Subclasses implement setLabel and setHandler, which store into
 * the protected @Bindable fields that the getters return. The inflate and bind factories resolve
 * the ingredient_recognition_suggest_item layout through ViewDataBinding. They use the default
 * binding component unless one is passed, and return the concrete binding mapped to that layout.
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
import com.ixlevex.android.feature.ingredientrecognition.listener.OnSuggestionItemSelected;

public abstract class IngredientRecognitionSuggestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ingredientRecognitionSuggestIngredient;

  /**
   * Read by getLabel and by the subclass when it rebinds or handles a click. Write it through
   * setLabel, which also flags the change so the text is refreshed.
   */
  @Bindable
  protected String mLabel;

  /**
   * Read when a click arrives rather than on rebind, so replacing it takes effect on the next tap.
   */
  @Bindable
  protected OnSuggestionItemSelected mHandler;

  protected IngredientRecognitionSuggestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ingredientRecognitionSuggestIngredient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionSuggestIngredient = ingredientRecognitionSuggestIngredient;
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setHandler(@Nullable OnSuggestionItemSelected Handler);

  @Nullable
  public OnSuggestionItemSelected getHandler() {
    return mHandler;
  }

  @NonNull
  public static IngredientRecognitionSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and takes the same inflation path as the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientRecognitionSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredientRecognitionSuggestItemBinding>inflateInternal(inflater, R.layout.ingredient_recognition_suggest_item, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientRecognitionSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientRecognitionSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<IngredientRecognitionSuggestItemBinding>inflateInternal(inflater, R.layout.ingredient_recognition_suggest_item, null, false, component);
  }

  public static IngredientRecognitionSuggestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientRecognitionSuggestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast holds because the
    // layout ID selects this binding type.
    return (IngredientRecognitionSuggestItemBinding)bind(component, view, R.layout.ingredient_recognition_suggest_item);
  }
}
