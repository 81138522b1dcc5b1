/*
 * Declares the views and three bindable variables for the quick_add_recipe_more_item layout: an
 * add-more image, the recipe image and its card, the name and a rating bar. Subclasses implement
 * the three setters, and the getters return the protected fields those setters fill. Each static
 * inflate and bind method resolves to that one layout resource and uses DataBindingUtil's default
 * component when none is given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI;
import com.ixlevex.android.ui.ReviewRatingBar;

public abstract class QuickAddRecipeMoreItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addMore;

    @NonNull
    public final ImageView recipeImage;

    @NonNull
    public final CardView recipeImageContainer;

    @NonNull
    public final TextView recipeName;

    @NonNull
    public final ReviewRatingBar reviewsRatingBar;

    /**
     * Protected so a subclass setter can store the value before rebinding;
     * getCarouselRecipeListener reads it back.
     */
    @Bindable
    protected OnCarouselRecipeClickListener mCarouselRecipeListener;

    @Bindable
    protected QuickAddCarouselItemUI mCarouselItem;

    @Bindable
    protected QuickAddCarouselRecipeItemUI mCarouselRecipeItem;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * views come from the subclass's mapping of the inflated layout.
     */
    protected QuickAddRecipeMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addMore, ImageView recipeImage, CardView recipeImageContainer, TextView recipeName,
            ReviewRatingBar reviewsRatingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMore = addMore;
        this.recipeImage = recipeImage;
        this.recipeImageContainer = recipeImageContainer;
        this.recipeName = recipeName;
        this.reviewsRatingBar = reviewsRatingBar;
    }

    /**
     * Abstract so each subclass decides which views a new value marks dirty.
     */
    public abstract void setCarouselRecipeListener(@Nullable OnCarouselRecipeClickListener carouselRecipeListener);

    @Nullable
    public OnCarouselRecipeClickListener getCarouselRecipeListener() {
        return mCarouselRecipeListener;
    }

    public abstract void setCarouselItem(@Nullable QuickAddCarouselItemUI carouselItem);

    @Nullable
    public QuickAddCarouselItemUI getCarouselItem() {
        return mCarouselItem;
    }

    public abstract void setCarouselRecipeItem(@Nullable QuickAddCarouselRecipeItemUI carouselRecipeItem);

    @Nullable
    public QuickAddCarouselRecipeItemUI getCarouselRecipeItem() {
        return mCarouselRecipeItem;
    }

    /**
     * root supplies layout params and, when attachToRoot is true, receives the inflated view.
     */
    @NonNull
    public static QuickAddRecipeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuickAddRecipeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QuickAddRecipeMoreItemBinding>inflateInternal(inflater, R.layout.quick_add_recipe_more_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, as if passing null and false.
     */
    @NonNull
    public static QuickAddRecipeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuickAddRecipeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QuickAddRecipeMoreItemBinding>inflateInternal(inflater, com.ixlevex.android.R.layout.quick_add_recipe_more_item, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast below assumes the view came from this layout.
     */
    public static QuickAddRecipeMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuickAddRecipeMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the cast narrows it to this
        // type.
        return (QuickAddRecipeMoreItemBinding)bind(component, view, com.ixlevex.android.R.layout.quick_add_recipe_more_item);
    }
}
