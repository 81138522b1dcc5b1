/*
 * Declares the data binding type for the ingredient recognition screen. It holds a camera preview
 * with graphic and annotation overlays, four image views, a text view, layout containers and three
 * included layouts, one popup and two bottom sheets, each reached through its own binding. Three
 * bindable view models drive it, and a subclass implements their setters and the binding logic.
 * Every inflate and bind overload resolves to the library with the recognition_fragment layout id,
 * falling back to DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.graphic.GraphicOverlay;
import com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.view.AnnotationLayout;
import com.ixlevex.android.feature.ingredientrecognition.view.camera.CameraPreview;

public abstract class RecognitionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PopupWindowIngredientRecognitionBinding addManualPopup;

  @NonNull
  public final AnnotationLayout annotationLayout;

  @NonNull
  public final FragmentBottomSheetIngredientRecognitionBinding bottomSheet;

  @NonNull
  public final FragmentBottomSheetIngredientRecognitionSlPantryBinding bottomSheetSlPantry;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final View fakeMarginView;

  @NonNull
  public final LinearLayout fakeToolbar;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView ingredientRecognitionBack;

  @NonNull
  public final ImageView ingredientRecognitionFlash;

  @NonNull
  public final ImageView ingredientRecognitionHelp;

  @NonNull
  public final ImageView ingredientRecognitionTopMenuAdd;

  @NonNull
  public final TextView processFps;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Each view model field is written by the subclass setter and returned by the matching getter;
   * any of them may be null.
   */
  @Bindable
  protected IngredientRecognitionViewModel mRecognitionViewModel;

  @Bindable
  protected RecognitionBottomSheetViewModel mBottomViewModel;

  @Bindable
  protected AddManualPopUpViewModel mAddManualPopupViewModel;

  /**
   * _localFieldCount tells the base class how many observed value slots the subclass uses; the
   * included bindings and views arrive already resolved by the subclass constructor.
   */
  protected RecognitionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PopupWindowIngredientRecognitionBinding addManualPopup,
      AnnotationLayout annotationLayout,
      FragmentBottomSheetIngredientRecognitionBinding bottomSheet,
      FragmentBottomSheetIngredientRecognitionSlPantryBinding bottomSheetSlPantry,
      CameraPreview cameraPreview, View fakeMarginView, LinearLayout fakeToolbar,
      GraphicOverlay graphicOverlay, ImageView ingredientRecognitionBack,
      ImageView ingredientRecognitionFlash, ImageView ingredientRecognitionHelp,
      ImageView ingredientRecognitionTopMenuAdd, TextView processFps, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManualPopup = addManualPopup;
    this.annotationLayout = annotationLayout;
    this.bottomSheet = bottomSheet;
    this.bottomSheetSlPantry = bottomSheetSlPantry;
    this.cameraPreview = cameraPreview;
    this.fakeMarginView = fakeMarginView;
    this.fakeToolbar = fakeToolbar;
    this.graphicOverlay = graphicOverlay;
    this.ingredientRecognitionBack = ingredientRecognitionBack;
    this.ingredientRecognitionFlash = ingredientRecognitionFlash;
    this.ingredientRecognitionHelp = ingredientRecognitionHelp;
    this.ingredientRecognitionTopMenuAdd = ingredientRecognitionTopMenuAdd;
    this.processFps = processFps;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Implemented by the subclass, which decides how setting this value updates the views.
   */
  public abstract void setRecognitionViewModel(
      @Nullable IngredientRecognitionViewModel recognitionViewModel);

  /**
   * Implemented by the subclass for the bottom sheet's view model, independently of the other two
   * setters.
   */
  public abstract void setBottomViewModel(
      @Nullable RecognitionBottomSheetViewModel bottomViewModel);

  /**
   * Implemented by the subclass for the manual-add popup's view model.
   */
  public abstract void setAddManualPopupViewModel(
      @Nullable AddManualPopUpViewModel addManualPopupViewModel);

  @Nullable
  public IngredientRecognitionViewModel getRecognitionViewModel() {
    return mRecognitionViewModel;
  }

  @Nullable
  public RecognitionBottomSheetViewModel getBottomViewModel() {
    return mBottomViewModel;
  }

  @Nullable
  public AddManualPopUpViewModel getAddManualPopupViewModel() {
    return mAddManualPopupViewModel;
  }

  @NonNull
  public static RecognitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the four-argument call
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.recognition_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecognitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to build; the type
    // argument only fixes the return type.
    return ViewDataBinding.<RecognitionFragmentBinding>inflateInternal(inflater, R.layout.recognition_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecognitionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.recognition_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecognitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RecognitionFragmentBinding>inflateInternal(inflater, R.layout.recognition_fragment, null, false, component);
  }

  public static RecognitionFragmentBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecognitionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // abstract type.
    return (RecognitionFragmentBinding)bind(component, view, R.layout.recognition_fragment);
  }
}
