/*
 * Declares the binding for the ingredient recognition popup window layout: an add text, a close
 * icon and a message text, plus an AddManualPopUpViewModel that a concrete subclass binds. Callers
 * get an instance through inflate or bind. The variants without a component pass DataBindingUtil's
 * default component to the deprecated ones, which hand
 * R.layout.popup_window_ingredient_recognition to ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel;

public abstract class PopupWindowIngredientRecognitionBinding extends ViewDataBinding {

  @NonNull
  public final TextView ingredientRecognitionPopupWindowAddText;

  @NonNull
  public final ImageView ingredientRecognitionPopupWindowClose;

  @NonNull
  public final TextView ingredientRecognitionPopupWindowText;

  /**
   * Returned as is by getViewModel; it stays null until something assigns it.
   */
  @Bindable
  protected AddManualPopUpViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the concrete binding will
   * register; the three views are kept in final fields.
   */
  protected PopupWindowIngredientRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ingredientRecognitionPopupWindowAddText,
      ImageView ingredientRecognitionPopupWindowClose, TextView ingredientRecognitionPopupWindowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionPopupWindowAddText = ingredientRecognitionPopupWindowAddText;
    this.ingredientRecognitionPopupWindowClose = ingredientRecognitionPopupWindowClose;
    this.ingredientRecognitionPopupWindowText = ingredientRecognitionPopupWindowText;
  }

  /**
   * Declared abstract, so each concrete binding decides how a new view model is stored and applied
   * to the views.
   */
  public abstract void setViewModel(@Nullable AddManualPopUpViewModel viewModel);

  @Nullable
  public AddManualPopUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupWindowIngredientRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowIngredientRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the popup layout and attaches it to root only when attachToRoot is true; root may
    // be null.
    return ViewDataBinding.<PopupWindowIngredientRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_ingredient_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowIngredientRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowIngredientRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view, for example
    // into a popup window.
    return ViewDataBinding.<PopupWindowIngredientRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_ingredient_recognition, null, false, component);
  }

  @NonNull
  public static PopupWindowIngredientRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowIngredientRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from popup_window_ingredient_recognition.
    return (PopupWindowIngredientRecognitionBinding)bind(component, view, R.layout.popup_window_ingredient_recognition);
  }
}
