/*
 * Declares the typed binding for the ingredient recognition bottom sheet. It exposes public fields
 * for the tray, recipe list, loading indicators, header views and texts. It also holds two
 * bindable models, a RecognitionBottomSheetViewModel and an IngredientRecognitionViewModel. The
 * protected constructor only stores the views it is given, and the concrete subclass reached
 * through the factories implements both setters. All factories end in
 * ViewDataBinding.inflateInternal or bind for the fragment_bottom_sheet_ingredient_recognition
 * layout, and the overloads without a component supply DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray;

public abstract class FragmentBottomSheetIngredientRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addIngredientText;

  @NonNull
  public final ConstraintLayout ingredientRecognitionBottomBehavior;

  @NonNull
  public final ImageView ingredientRecognitionBottomBehaviorArrow;

  @NonNull
  public final TextView ingredientRecognitionBottomBehaviorTitle;

  /**
   * Typed as a plain View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View ingredientRecognitionBottomSheetBehaviorHeader;

  @NonNull
  public final IngredientTray ingredientTray;

  /**
   * A ConstraintLayout Group: the visibility set on it applies to every view it references, so the
   * loading views can be shown or hidden together.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar loadingPot;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView recipesRecyclerView;

  @NonNull
  public final TextView searchResults;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view4;

  /**
   * The two models are separate variables with separate setters, and each getter returns null
   * until its field is assigned.
   */
  @Bindable
  protected RecognitionBottomSheetViewModel mBottomViewModel;

  @Bindable
  protected IngredientRecognitionViewModel mRecognitionViewModel;

  /**
   * View arguments are stored as given with no checks, in the order the subclass passes them.
   */
  protected FragmentBottomSheetIngredientRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addIngredientText,
      ConstraintLayout ingredientRecognitionBottomBehavior,
      ImageView ingredientRecognitionBottomBehaviorArrow,
      TextView ingredientRecognitionBottomBehaviorTitle,
      View ingredientRecognitionBottomSheetBehaviorHeader, IngredientTray ingredientTray,
      Group loadingGroup, ProgressBar loadingPot, ProgressBar progressBar4,
      RecyclerView recipesRecyclerView, TextView searchResults, TextView textView6, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIngredientText = addIngredientText;
    this.ingredientRecognitionBottomBehavior = ingredientRecognitionBottomBehavior;
    this.ingredientRecognitionBottomBehaviorArrow = ingredientRecognitionBottomBehaviorArrow;
    this.ingredientRecognitionBottomBehaviorTitle = ingredientRecognitionBottomBehaviorTitle;
    this.ingredientRecognitionBottomSheetBehaviorHeader = ingredientRecognitionBottomSheetBehaviorHeader;
    this.ingredientTray = ingredientTray;
    this.loadingGroup = loadingGroup;
    this.loadingPot = loadingPot;
    this.progressBar4 = progressBar4;
    this.recipesRecyclerView = recipesRecyclerView;
    this.searchResults = searchResults;
    this.textView6 = textView6;
    this.view4 = view4;
  }

  public abstract void setBottomViewModel(@Nullable RecognitionBottomSheetViewModel bottomViewModel);

  /**
   * Returns mBottomViewModel as it stands, which is null until a value is assigned.
   */
  @Nullable
  public RecognitionBottomSheetViewModel getBottomViewModel() {
    return mBottomViewModel;
  }

  public abstract void setRecognitionViewModel(@Nullable IngredientRecognitionViewModel recognitionViewModel);

  /**
   * Returns mRecognitionViewModel as it stands, which is null until a value is assigned.
   */
  @Nullable
  public IngredientRecognitionViewModel getRecognitionViewModel() {
    return mRecognitionViewModel;
  }

  @NonNull
  public static FragmentBottomSheetIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the sheet is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentBottomSheetIngredientRecognitionBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ingredient_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the sheet detached until the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<FragmentBottomSheetIngredientRecognitionBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ingredient_recognition, null, false, component);
  }

  @NonNull
  public static FragmentBottomSheetIngredientRecognitionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to build for the view; the cast assumes it
    // yields this type.
    return (FragmentBottomSheetIngredientRecognitionBinding)bind(component, view, R.layout.fragment_bottom_sheet_ingredient_recognition);
  }
}
