/*
 * Declares the typed view handles and the two bindable variables for the recognition_recipe_item
 * layout. It leaves setHandler and setViewModel abstract for the concrete subclass. Callers get an
 * instance through the static inflate or bind methods, and every one of them resolves to
 * R.layout.recognition_recipe_item through ViewDataBinding. The subclass then fills the view
 * fields in its constructor and pushes view-model data into them whenever a variable changes.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.ui.AnimationRelativeLayout;

public abstract class RecognitionRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectedIndicator;

  @NonNull
  public final TextView guidedIndicator;

  @NonNull
  public final AppCompatImageView recipeImage;

  @NonNull
  public final FlexboxLayout recipeIncludesLayout;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final TextView recipeSource;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView yumBigCircle;

  @NonNull
  public final AnimationRelativeLayout yumData;

  @NonNull
  public final TextView yumNumber;

  /**
   * The subclass reads this only when a click arrives, so it may stay null until setHandler is
   * called. getHandler returns it exactly as stored.
   */
  @Bindable
  protected RecipeEventListener mHandler;

  /**
   * Source of the item's texts, image URL and flags; the subclass accepts null and binds default
   * values in that case.
   */
  @Bindable
  protected RecognitionRecipeItemViewModel mViewModel;

  protected RecognitionRecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView connectedIndicator, TextView guidedIndicator, AppCompatImageView recipeImage,
      FlexboxLayout recipeIncludesLayout, TextView recipeName, TextView recipeSource, View view,
      ImageView yumBigCircle, AnimationRelativeLayout yumData, TextView yumNumber) {
    // The local field count sizes the base class's table of observable slots that the subclass
    // registers against.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedIndicator = connectedIndicator;
    this.guidedIndicator = guidedIndicator;
    this.recipeImage = recipeImage;
    this.recipeIncludesLayout = recipeIncludesLayout;
    this.recipeName = recipeName;
    this.recipeSource = recipeSource;
    this.view = view;
    this.yumBigCircle = yumBigCircle;
    this.yumData = yumData;
    this.yumNumber = yumNumber;
  }

  public abstract void setHandler(@Nullable RecipeEventListener Handler);

  @Nullable
  public RecipeEventListener getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable RecognitionRecipeItemViewModel ViewModel);

  @Nullable
  public RecognitionRecipeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecognitionRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so adapters installed globally through
    // it apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecognitionRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, as with a plain
    // LayoutInflater.inflate.
    return ViewDataBinding.<RecognitionRecipeItemBinding>inflateInternal(inflater, R.layout.recognition_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecognitionRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecognitionRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without any container's layout
    // params.
    return ViewDataBinding.<RecognitionRecipeItemBinding>inflateInternal(inflater, R.layout.recognition_recipe_item, null, false, component);
  }

  @NonNull
  public static RecognitionRecipeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecognitionRecipeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated recognition_recipe_item layout.
    return (RecognitionRecipeItemBinding)bind(component, view, R.layout.recognition_recipe_item);
  }
}
