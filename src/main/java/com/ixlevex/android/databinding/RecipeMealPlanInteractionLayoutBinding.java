/*
 * Declares the data-binding class for the meal plan interaction layout: eight view fields and a
 * bindable RecipeMealPlannerViewModel. A concrete subclass supplies setViewModel. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding's own inflate and bind routines with this layout
 * id, which return the concrete binding.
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
import com.ixlevex.android.feature.recipe.RecipeMealPlannerViewModel;

public abstract class RecipeMealPlanInteractionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addRemoveMealPlanImage;

  @NonNull
  public final ConstraintLayout addRemoveMealPlanLayout;

  @NonNull
  public final TextView addRemoveMealPlanText;

  @NonNull
  public final TextView rescheduleButton;

  @NonNull
  public final ConstraintLayout rescheduleReviewLayout;

  @NonNull
  public final TextView reviewButton;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView separator;

  /**
   * Holds the model set through setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected RecipeMealPlannerViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding before
   * storing the views, which the caller supplies already resolved.
   */
  protected RecipeMealPlanInteractionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addRemoveMealPlanImage,
      ConstraintLayout addRemoveMealPlanLayout, TextView addRemoveMealPlanText,
      TextView rescheduleButton, ConstraintLayout rescheduleReviewLayout, TextView reviewButton,
      TextView scheduleTime, TextView separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveMealPlanImage = addRemoveMealPlanImage;
    this.addRemoveMealPlanLayout = addRemoveMealPlanLayout;
    this.addRemoveMealPlanText = addRemoveMealPlanText;
    this.rescheduleButton = rescheduleButton;
    this.rescheduleReviewLayout = rescheduleReviewLayout;
    this.reviewButton = reviewButton;
    this.scheduleTime = scheduleTime;
    this.separator = separator;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and how the layout is updated.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable RecipeMealPlannerViewModel viewModel);

  @Nullable
  public RecipeMealPlannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeMealPlanInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeMealPlanInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal. The layout id ties the result to
    // this layout, and the type argument fixes the return type.
    return ViewDataBinding.<RecipeMealPlanInteractionLayoutBinding>inflateInternal(inflater, R.layout.recipe_meal_plan_interaction_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeMealPlanInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less overload still resolves the default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeMealPlanInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<RecipeMealPlanInteractionLayoutBinding>inflateInternal(inflater, R.layout.recipe_meal_plan_interaction_layout, null, false, component);
  }

  @NonNull
  public static RecipeMealPlanInteractionLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, the same one that the inflate overloads
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeMealPlanInteractionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout id; the inherited bind returns a general binding that is
    // cast to this type.
    return (RecipeMealPlanInteractionLayoutBinding)bind(component, view, R.layout.recipe_meal_plan_interaction_layout);
  }
}
