/*
 * Declares the binding for the pantry variant of the recognition bottom sheet layout. It holds
 * three view references and two bindable view-model fields. Setters are left to a concrete
 * subclass, and getters read the fields directly. The static inflate and bind factories all end in
 * ViewDataBinding calls for the same layout id. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;

public abstract class FragmentBottomSheetIngredientRecognitionSlPantryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ingredientRecognitionBottomBehavior;

  @NonNull
  public final TextView ingredientRecognitionBottomBehaviorTitle;

  @NonNull
  public final LinearLayout ingredientRecognitionBottomSheetBehaviorHeader;

  @Bindable
  protected RecognitionBottomSheetViewModel mBottomViewModel;

  @Bindable
  protected IngredientRecognitionViewModel mRecognitionViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected FragmentBottomSheetIngredientRecognitionSlPantryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout ingredientRecognitionBottomBehavior,
      TextView ingredientRecognitionBottomBehaviorTitle,
      LinearLayout ingredientRecognitionBottomSheetBehaviorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionBottomBehavior = ingredientRecognitionBottomBehavior;
    this.ingredientRecognitionBottomBehaviorTitle = ingredientRecognitionBottomBehaviorTitle;
    this.ingredientRecognitionBottomSheetBehaviorHeader = ingredientRecognitionBottomSheetBehaviorHeader;
  }

  public abstract void setBottomViewModel(RecognitionBottomSheetViewModel bottomViewModel);

  @Nullable
  public RecognitionBottomSheetViewModel getBottomViewModel() {
    return mBottomViewModel;
  }

  public abstract void setRecognitionViewModel(
      IngredientRecognitionViewModel recognitionViewModel);

  @Nullable
  public IngredientRecognitionViewModel getRecognitionViewModel() {
    return mRecognitionViewModel;
  }

  @NonNull
  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentBottomSheetIngredientRecognitionSlPantryBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentBottomSheetIngredientRecognitionSlPantryBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry, null, false, component);
  }

  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetIngredientRecognitionSlPantryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentBottomSheetIngredientRecognitionSlPantryBinding)bind(component, view, R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry);
  }
}
