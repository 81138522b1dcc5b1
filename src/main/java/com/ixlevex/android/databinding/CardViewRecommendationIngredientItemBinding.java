/*
 * Declares the data-binding contract for a recommended ingredient card. It exposes an image view
 * and a name TextView, plus two bindable variables, an IngredientItemViewModel and a
 * RecommendationClickedListener. Both variables are set through abstract setters that the concrete
 * binding implements. Every inflate and bind overload uses
 * card_view_recommendation_ingredient_item. The deprecated overloads accept an explicit binding
 * component; the others fall back to DataBindingUtil.getDefaultComponent().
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
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener;

public abstract class CardViewRecommendationIngredientItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ingredientRecognitionCardViewImage;

  @NonNull
  public final TextView ingredientRecognitionCardViewName;

  /**
   * The getters return only what the matching setter last stored, so both are null on a fresh
   * binding.
   */
  @Bindable
  protected IngredientItemViewModel mViewModel;

  @Bindable
  protected RecommendationClickedListener mClickListener;

  /**
   * The subclass picks both views out of the inflated layout. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected CardViewRecommendationIngredientItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ingredientRecognitionCardViewImage,
      TextView ingredientRecognitionCardViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRecognitionCardViewImage = ingredientRecognitionCardViewImage;
    this.ingredientRecognitionCardViewName = ingredientRecognitionCardViewName;
  }

  public abstract void setViewModel(@Nullable IngredientItemViewModel viewModel);

  @Nullable
  public IngredientItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable RecommendationClickedListener clickListener);

  @Nullable
  public RecommendationClickedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CardViewRecommendationIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, receives the card as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewRecommendationIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewRecommendationIngredientItemBinding>inflateInternal(inflater, R.layout.card_view_recommendation_ingredient_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewRecommendationIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewRecommendationIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent layout params, using the component the caller passes.
    return ViewDataBinding.<CardViewRecommendationIngredientItemBinding>inflateInternal(inflater, R.layout.card_view_recommendation_ingredient_item, null, false, component);
  }

  @NonNull
  public static CardViewRecommendationIngredientItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewRecommendationIngredientItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For the cast to succeed, view must have been inflated from this same layout.
    return (CardViewRecommendationIngredientItemBinding)bind(component, view, R.layout.card_view_recommendation_ingredient_item);
  }
}
