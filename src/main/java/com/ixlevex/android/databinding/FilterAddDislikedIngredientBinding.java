/*
 * Declares the binding type for the filter_add_disliked_ingredient layout. It holds six views as
 * final fields and an IngredientsSettingsViewModel as a bindable variable. Every static inflate
 * and bind method funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, using the default component unless one is passed in. Because setViewModel is
 * abstract, the object returned is always a concrete subclass that supplies it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.IngredientsSettingsViewModel;

/**
 * Abstract so the data-binding base can hand back a concrete implementation while callers work
 * with this type and its public views.
 */
public abstract class FilterAddDislikedIngredientBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addDislikedIngredientLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final RecyclerView dislikedIngredientSelectionList;

  @NonNull
  public final RecyclerView dislikedIngredientSuggestionList;

  @NonNull
  public final AppCompatEditText filterAddDislikedIngredientText;

  @Bindable
  protected IngredientsSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will track; each view
   * argument is kept as-is in its public field.
   */
  protected FilterAddDislikedIngredientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addDislikedIngredientLayout, ImageView backButton,
      ImageView clearText, RecyclerView dislikedIngredientSelectionList,
      RecyclerView dislikedIngredientSuggestionList,
      AppCompatEditText filterAddDislikedIngredientText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDislikedIngredientLayout = addDislikedIngredientLayout;
    this.backButton = backButton;
    this.clearText = clearText;
    this.dislikedIngredientSelectionList = dislikedIngredientSelectionList;
    this.dislikedIngredientSuggestionList = dislikedIngredientSuggestionList;
    this.filterAddDislikedIngredientText = filterAddDislikedIngredientText;
  }

  public abstract void setViewModel(@Nullable IngredientsSettingsViewModel viewModel);

  @Nullable
  public IngredientsSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilterAddDislikedIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterAddDislikedIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, and the generic result is taken
    // as this type.
    return ViewDataBinding.<FilterAddDislikedIngredientBinding>inflateInternal(inflater, R.layout.filter_add_disliked_ingredient, root, attachToRoot, component);
  }

  @NonNull
  public static FilterAddDislikedIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent form with no parent and no attachment, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterAddDislikedIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree gets no parent layout params.
    return ViewDataBinding.<FilterAddDislikedIngredientBinding>inflateInternal(inflater, R.layout.filter_add_disliked_ingredient, null, false, component);
  }

  @NonNull
  public static FilterAddDislikedIngredientBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FilterAddDislikedIngredientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from filter_add_disliked_ingredient, since the result is cast to this
    // type.
    return (FilterAddDislikedIngredientBinding)bind(component, view, R.layout.filter_add_disliked_ingredient);
  }
}
