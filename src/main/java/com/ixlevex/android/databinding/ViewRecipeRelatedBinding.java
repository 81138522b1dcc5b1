/*
 * Provides a typed handle for the related-recipes layout: two child views as final fields, a
 * bindable RelatedRecipesViewModel slot, and static factories that either inflate the layout or
 * attach to a view that is already inflated. The concrete subclass supplies setViewModel and the
 * rebinding logic. Every factory passes R.layout.view_recipe_related to the ViewDataBinding
 * helpers, so the object returned is whatever those helpers build for that layout.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel;

public abstract class ViewRecipeRelatedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout relatedHeader;

  @NonNull
  public final TextView viewMoreTextView;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected RelatedRecipesViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable registration
   * slots the subclass may use.
   */
  protected ViewRecipeRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout relatedHeader, TextView viewMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedHeader = relatedHeader;
    this.viewMoreTextView = viewMoreTextView;
  }

  public abstract void setViewModel(@Nullable RelatedRecipesViewModel viewModel);

  @Nullable
  public RelatedRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeRelatedBinding>inflateInternal(inflater, R.layout.view_recipe_related, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeRelatedBinding>inflateInternal(inflater, R.layout.view_recipe_related, null, false, component);
  }

  public static ViewRecipeRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeRelatedBinding)bind(component, view, R.layout.view_recipe_related);
  }
}
