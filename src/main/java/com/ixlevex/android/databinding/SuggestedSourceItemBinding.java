/*
 * Declares the typed view holder for the suggested_source_item layout, with eleven final view
 * references that a subclass constructor hands in, plus two bindable variables: a
 * SuggestedSourceItemUI view model and a RecipesGridHandler. Callers get an instance from the
 * static inflate or bind factories, which all resolve through ViewDataBinding with the same layout
 * resource. They then supply data through setViewModel and setHandler. Those setters are abstract
 * so that the concrete binding can record what changed and rebind, while the getters return
 * whatever was last stored.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI;

public abstract class SuggestedSourceItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final View formFactor;

  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView suggestedName;

  @NonNull
  public final TextView suggestedTitle;

  @NonNull
  public final AppCompatImageView suggestedUserImage;

  /**
   * Null until setViewModel is first called; getViewModel returns this field as it stands.
   */
  @Bindable
  protected SuggestedSourceItemUI mViewModel;

  /**
   * Null until setHandler is called; the concrete binding reads it only when the card is clicked.
   */
  @Bindable
  protected RecipesGridHandler mHandler;

  /**
   * Each view argument is stored as given, so a subclass must pass the views in exactly this
   * parameter order. _localFieldCount tells the base class how many observable fields it will
   * register.
   */
  protected SuggestedSourceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardItem, View formFactor, Guideline guidelineCenterHorizontal,
      Guideline guidelineCenterVertical, AppCompatImageView imageOne,
      AppCompatImageView imageThree, AppCompatImageView imageTwo, ConstraintLayout layout,
      TextView suggestedName, TextView suggestedTitle, AppCompatImageView suggestedUserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItem = cardItem;
    this.formFactor = formFactor;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layout = layout;
    this.suggestedName = suggestedName;
    this.suggestedTitle = suggestedTitle;
    this.suggestedUserImage = suggestedUserImage;
  }

  /**
   * The concrete binding stores the value in mViewModel, marks it dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable SuggestedSourceItemUI viewModel);

  @Nullable
  public SuggestedSourceItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler handler);

  @Nullable
  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static SuggestedSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestedSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestedSourceItemBinding>inflateInternal(inflater, R.layout.suggested_source_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static SuggestedSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestedSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestedSourceItemBinding>inflateInternal(inflater, R.layout.suggested_source_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated suggested_source_item layout, because the result is
   * cast to this type.
   */
  public static SuggestedSourceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestedSourceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestedSourceItemBinding)bind(component, view, R.layout.suggested_source_item);
  }
}
