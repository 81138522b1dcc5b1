/*
 * Declares the typed holder for a guided recipe card shown inside a collection, exposing the card,
 * connected indicator, image, rating bar, title and lock icon as public final fields. A grid
 * handler and an item view model are kept as bindable state. The concrete subclass passes the
 * views to the protected constructor and implements the setters. Every static inflate and bind
 * overload routes to ViewDataBinding with the item_guided_recipe_in_collection layout, using
 * DataBindingUtil's default component when none is given.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;

public abstract class ItemGuidedRecipeInCollectionBinding extends ViewDataBinding {
    /**
     * Kept for getHandler and read by the subclass when the item is clicked, not when views are
     * drawn.
     */
    @Bindable
    protected RecipesGridHandler mHandler;

    @Bindable
    protected GuidedItemUI mViewModel;

    /**
     * Exposed for callers only; the subclass finds it by id and never writes to it during binding.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView itemConnectedIndicator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemImage;

    /**
     * Project rating bar; the subclass passes it the view model's integer rating.
     */
    @NonNull
    public final com.ixlevex.android.ui.ReviewRatingBar itemRating;

    @NonNull
    public final android.widget.TextView itemTitle;

    @NonNull
    public final android.widget.ImageView lockedRecipe;

    /**
     * _localFieldCount sizes the set of observables the subclass may register; the six views
     * arrive already found by the subclass.
     */
    protected ItemGuidedRecipeInCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, android.widget.ImageView itemConnectedIndicator, androidx.appcompat.widget.AppCompatImageView itemImage, com.ixlevex.android.ui.ReviewRatingBar itemRating, android.widget.TextView itemTitle, android.widget.ImageView lockedRecipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.itemConnectedIndicator = itemConnectedIndicator;
        this.itemImage = itemImage;
        this.itemRating = itemRating;
        this.itemTitle = itemTitle;
        this.lockedRecipe = lockedRecipe;
    }

    public abstract void setHandler(@Nullable
            com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler);

    @Nullable
    public com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable
            com.ixlevex.android.feature.recipeslist.model.GuidedItemUI ViewModel);

    @Nullable
    public com.ixlevex.android.feature.recipeslist.model.GuidedItemUI getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGuidedRecipeInCollectionBinding inflate(@NonNull
            android.view.LayoutInflater inflater, @Nullable
            android.view.ViewGroup root, boolean attachToRoot) {
        // With a parent, layout params come from it and attachToRoot decides whether the view is
        // added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGuidedRecipeInCollectionBinding inflate(@NonNull
            android.view.LayoutInflater inflater, @Nullable
            android.view.ViewGroup root, boolean attachToRoot,
            @Nullable
            java.lang.Object component) {
        return (ItemGuidedRecipeInCollectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlevex.android.R.layout.item_guided_recipe_in_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGuidedRecipeInCollectionBinding inflate(@NonNull
            android.view.LayoutInflater inflater) {
        // No parent, so the view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGuidedRecipeInCollectionBinding inflate(@NonNull
            android.view.LayoutInflater inflater,
            @Nullable
            java.lang.Object component) {
        return (ItemGuidedRecipeInCollectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlevex.android.R.layout.item_guided_recipe_in_collection, null, false, component);
    }

    public static ItemGuidedRecipeInCollectionBinding bind(@NonNull
            android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGuidedRecipeInCollectionBinding bind(@NonNull
            android.view.View view,
            @Nullable
            java.lang.Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ItemGuidedRecipeInCollectionBinding)bind(component, view, com.ixlevex.android.R.layout.item_guided_recipe_in_collection);
    }
}
