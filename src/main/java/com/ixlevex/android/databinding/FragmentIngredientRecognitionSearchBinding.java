/*
 * Abstract data binding for the ingredient search layout. It exposes the search text field and the
 * back image, and it holds the SuggestSearchViewModel layout variable, which subclasses assign
 * through setViewModel. The inflate and bind overloads without a component use DataBindingUtil's
 * default component, and each routes to ViewDataBinding's inflate or bind with this layout's
 * resource id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel;

public abstract class FragmentIngredientRecognitionSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText ingredientRecognitionSuggestSearch;

  @NonNull
  public final ImageView ingredientRecognitionSuggestSearchBack;

  /**
   * The layout variable; getViewModel reads it, and it is assigned only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected SuggestSearchViewModel mViewModel;

  protected FragmentIngredientRecognitionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText ingredientRecognitionSuggestSearch,
      ImageView ingredientRecognitionSuggestSearchBack) {
    // _localFieldCount is passed on to ViewDataBinding and sets how many observable slots the
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionSuggestSearch = ingredientRecognitionSuggestSearch;
    this.ingredientRecognitionSuggestSearchBack = ingredientRecognitionSuggestSearchBack;
  }

  public abstract void setViewModel(@Nullable SuggestSearchViewModel viewModel);

  @Nullable
  public SuggestSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIngredientRecognitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default binding component, then delegates to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIngredientRecognitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root or, when attachToRoot is false, without
    // attaching, and returns the binding created for it.
    return ViewDataBinding.<FragmentIngredientRecognitionSearchBinding>inflateInternal(inflater, R.layout.fragment_ingredient_recognition_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIngredientRecognitionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIngredientRecognitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentIngredientRecognitionSearchBinding>inflateInternal(inflater, R.layout.fragment_ingredient_recognition_search, null, false, component);
  }

  public static FragmentIngredientRecognitionSearchBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIngredientRecognitionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view was inflated from
    // fragment_ingredient_recognition_search.
    return (FragmentIngredientRecognitionSearchBinding)bind(component, view, R.layout.fragment_ingredient_recognition_search);
  }
}
