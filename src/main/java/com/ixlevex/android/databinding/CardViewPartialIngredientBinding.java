/*
 * Declares the data-binding contract for the partial ingredient card: one label TextView plus two
 * bindable variables, a LabelViewModel and an IngredientOnClickListener. The concrete subclass
 * implements the setters and pushes changes onto the view. Callers get an instance through inflate
 * or bind, which always use the card_view_partial_ingredient layout. Unless a component is passed,
 * they use the default DataBindingComponent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener;
import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;

public abstract class CardViewPartialIngredientBinding extends ViewDataBinding {
  @NonNull
  public final TextView ingredientRecognitionCardViewLabel;

  /**
   * Written only by the concrete setViewModel. The getter just reads it, so it returns null until
   * a view model has been set.
   */
  @Bindable
  protected LabelViewModel mViewModel;

  @Bindable
  protected IngredientOnClickListener mHandler;

  protected CardViewPartialIngredientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ingredientRecognitionCardViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionCardViewLabel = ingredientRecognitionCardViewLabel;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and schedules a rebind
   * instead of updating the label at once.
   */
  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable IngredientOnClickListener handler);

  @Nullable
  public IngredientOnClickListener getHandler() {
    return mHandler;
  }

  /**
   * root supplies the layout params and, when attachToRoot is true, becomes the card's parent.
   */
  @NonNull
  public static CardViewPartialIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPartialIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller supply its own binding component; the other overloads
    // pass DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<CardViewPartialIngredientBinding>inflateInternal(inflater, R.layout.card_view_partial_ingredient, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewPartialIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPartialIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewPartialIngredientBinding>inflateInternal(inflater, R.layout.card_view_partial_ingredient, null, false, component);
  }

  @NonNull
  public static CardViewPartialIngredientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewPartialIngredientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of card_view_partial_ingredient. The layout id is passed
    // so that the binding class matching that layout is chosen.
    return (CardViewPartialIngredientBinding)bind(component, view, R.layout.card_view_partial_ingredient);
  }
}
