/*
 * Declares the typed view fields and the view model slot for the ingredient recognition promo
 * popup, plus static entry points that inflate or bind that layout. Each overload without a
 * component passes DataBindingUtil's default one to the overload that takes it. That overload
 * calls inflateInternal with the popup layout id, so every inflate path ends on the same layout.
 * bind follows the same pattern for a view that is already inflated. A subclass supplies
 * setViewModel; getViewModel only reads the protected field that subclass writes.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel;

public abstract class PopupWindowPromoCardIngredientRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView ingredientRecognitionPromoCardBody;

  @NonNull
  public final ImageView ingredientRecognitionPromoCardClose;

  @NonNull
  public final ImageView ingredientRecognitionPromoCardImage;

  @NonNull
  public final TextView ingredientRecognitionPromoCardTitle;

  @NonNull
  public final TextView ingredientRecognitionPromoCardTry;

  @NonNull
  public final ConstraintLayout searchPromoContainer;

  @Bindable
  protected RecognitionPromoViewModel mViewModel;

  /**
   * Every view arrives already located, and each is kept in a final public field for direct
   * access. The count passed on to super is how many observable fields the concrete binding
   * watches.
   */
  protected PopupWindowPromoCardIngredientRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView imageArrow,
      TextView ingredientRecognitionPromoCardBody, ImageView ingredientRecognitionPromoCardClose,
      ImageView ingredientRecognitionPromoCardImage, TextView ingredientRecognitionPromoCardTitle,
      TextView ingredientRecognitionPromoCardTry, ConstraintLayout searchPromoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imageArrow = imageArrow;
    this.ingredientRecognitionPromoCardBody = ingredientRecognitionPromoCardBody;
    this.ingredientRecognitionPromoCardClose = ingredientRecognitionPromoCardClose;
    this.ingredientRecognitionPromoCardImage = ingredientRecognitionPromoCardImage;
    this.ingredientRecognitionPromoCardTitle = ingredientRecognitionPromoCardTitle;
    this.ingredientRecognitionPromoCardTry = ingredientRecognitionPromoCardTry;
    this.searchPromoContainer = searchPromoContainer;
  }

  public abstract void setViewModel(@Nullable RecognitionPromoViewModel viewModel);

  @Nullable
  public RecognitionPromoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupWindowPromoCardIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params for the new view's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowPromoCardIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the popup layout and returns the binding created for it, typed
    // through the generic argument.
    return ViewDataBinding.<PopupWindowPromoCardIngredientRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_promo_card_ingredient_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowPromoCardIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowPromoCardIngredientRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false returns a detached view. Its root's layout attributes have no
    // parent to be applied against.
    return ViewDataBinding.<PopupWindowPromoCardIngredientRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_promo_card_ingredient_recognition, null, false, component);
  }

  public static PopupWindowPromoCardIngredientRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowPromoCardIngredientRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the popup layout id, and its result is cast to this type. The view
    // passed in should therefore be the root of an inflated
    // popup_window_promo_card_ingredient_recognition.
    return (PopupWindowPromoCardIngredientRecognitionBinding)bind(component, view, R.layout.popup_window_promo_card_ingredient_recognition);
  }
}
