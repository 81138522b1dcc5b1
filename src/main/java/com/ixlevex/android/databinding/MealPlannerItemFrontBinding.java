/*
 * Declares the views and view model slot of the front part of a meal planner row, plus inflate and
 * bind factories. The factories obtain the binding for the front layout through ViewDataBinding
 * and DataBindingUtil and cast it to this type. Setting the view model is left to the subclass.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI;

public abstract class MealPlannerItemFrontBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionsContainer;
    @NonNull
    public final ImageView clockImage;
    @NonNull
    public final ImageView delimitator;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView madeItButton;
    @NonNull
    public final TextView recipeDuration;
    @NonNull
    public final ImageView recipeImage;
    @NonNull
    public final CardView recipeImageContainer;
    @NonNull
    public final ConstraintLayout recipeInfoContainer;
    @NonNull
    public final TextView recipeIngredients;
    @NonNull
    public final TextView recipeTitle;
    @NonNull
    public final TextView scheduledDate;
    @NonNull
    public final TextView scheduledTime;
    /**
     * Null until a view model is stored; getViewModel returns whatever was last stored here.
     */
    @Bindable
    protected MealPlannerItemUI mViewModel;

    /**
     * Stores the views the subclass found in the layout; _localFieldCount tells the superclass how
     * many observable slots the subclass registers.
     */
    protected MealPlannerItemFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionsContainer, ImageView clockImage, ImageView delimitator,
        Guideline guideline, ImageView madeItButton, TextView recipeDuration,
        ImageView recipeImage, CardView recipeImageContainer,
        ConstraintLayout recipeInfoContainer, TextView recipeIngredients, TextView recipeTitle,
        TextView scheduledDate, TextView scheduledTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsContainer = actionsContainer;
        this.clockImage = clockImage;
        this.delimitator = delimitator;
        this.guideline = guideline;
        this.madeItButton = madeItButton;
        this.recipeDuration = recipeDuration;
        this.recipeImage = recipeImage;
        this.recipeImageContainer = recipeImageContainer;
        this.recipeInfoContainer = recipeInfoContainer;
        this.recipeIngredients = recipeIngredients;
        this.recipeTitle = recipeTitle;
        this.scheduledDate = scheduledDate;
        this.scheduledTime = scheduledTime;
    }

    /**
     * Left to the subclass; null is accepted, per the annotation.
     */
    public abstract void setViewModel(@Nullable MealPlannerItemUI viewModel);

    @Nullable
    public MealPlannerItemUI getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MealPlannerItemFrontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component; with attachToRoot true the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MealPlannerItemFrontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the front layout by its resource id and returns its binding,
        // typed as this class.
        return ViewDataBinding.<MealPlannerItemFrontBinding>inflateInternal(inflater, R.layout.meal_planner_item_front, root, attachToRoot, component);
    }

    @NonNull
    public static MealPlannerItemFrontBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MealPlannerItemFrontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MealPlannerItemFrontBinding>inflateInternal(inflater, R.layout.meal_planner_item_front, null, false, component);
    }

    public static MealPlannerItemFrontBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component; the cast holds only
        // for a view from the front layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MealPlannerItemFrontBinding bind(@NonNull View view, @Nullable Object component) {
        return (MealPlannerItemFrontBinding)bind(component, view, R.layout.meal_planner_item_front);
    }
}
