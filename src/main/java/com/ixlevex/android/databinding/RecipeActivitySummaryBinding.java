/*
 * Holds typed references to the title, source, promoted image, rating bar and holder layout of
 * recipe_activity_summary. The layout declares no variables, so the class has no setters or
 * getters for models. The static inflate and bind factories resolve the concrete binding for
 * R.layout.recipe_activity_summary through ViewDataBinding. The short overloads pass
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.ReviewRatingBar;

public abstract class RecipeActivitySummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView promotedImage;

  @NonNull
  public final ReviewRatingBar ratingBarOnTitle;

  @NonNull
  public final LinearLayout recipeHolderLayout;

  /**
   * The arguments are stored as given. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected RecipeActivitySummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemSource, TextView itemTitle, ImageView promotedImage,
      ReviewRatingBar ratingBarOnTitle, LinearLayout recipeHolderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSource = itemSource;
    this.itemTitle = itemTitle;
    this.promotedImage = promotedImage;
    this.ratingBarOnTitle = ratingBarOnTitle;
    this.recipeHolderLayout = recipeHolderLayout;
  }

  @NonNull
  public static RecipeActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and, when attachToRoot is true, adds the new view to it.
   */
  @NonNull
  @Deprecated
  public static RecipeActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeActivitySummaryBinding>inflateInternal(inflater, R.layout.recipe_activity_summary, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<RecipeActivitySummaryBinding>inflateInternal(inflater, R.layout.recipe_activity_summary, null, false, component);
  }

  /**
   * Binds an existing view inflated from recipe_activity_summary instead of inflating a new one.
   */
  public static RecipeActivitySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeActivitySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeActivitySummaryBinding)bind(component, view, R.layout.recipe_activity_summary);
  }
}
