/*
 * Holds the views of the recipe review composer layout as fields, along with the
 * ReviewComposerViewModel it binds to, and leaves setViewModel abstract. The static inflate and
 * bind methods create or attach a binding for R.layout.recipe_review_composer_fragment and cast
 * the result to this type. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.review.ReviewComposerViewModel;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.IxlevexEditTextView;

public abstract class RecipeReviewComposerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout attachedMediaContainer;
    @NonNull
    public final ImageView backActionButton;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final RelativeLayout layoutRootview;
    @NonNull
    public final ProgressBar potAnimation;
    @NonNull
    public final TextView rateNowRecipeTitle;
    @NonNull
    public final ImageView recipeOverlay;
    @NonNull
    public final TextView recipeReviewComposerHeader;
    @NonNull
    public final LinearLayout recipeReviewsAddUserReview;
    @NonNull
    public final ImageView recipeReviewsButtonCamera;
    @NonNull
    public final ImageView recipeReviewsButtonDelete;
    @NonNull
    public final TextView recipeReviewsButtonSubmit;
    @NonNull
    public final IxlevexEditTextView recipeReviewsEditText;
    @NonNull
    public final ImageView recipeReviewsRecipeImage;
    @NonNull
    public final TextView reviewActivityUserRatingText;
    @NonNull
    public final ReviewRatingBar reviewsActivityUserRatingBar;
    @Bindable
    protected ReviewComposerViewModel mViewModel;

    protected RecipeReviewComposerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout attachedMediaContainer
        , ImageView backActionButton
        , ImageView doneButton
        , RelativeLayout layoutRootview
        , ProgressBar potAnimation
        , TextView rateNowRecipeTitle
        , ImageView recipeOverlay
        , TextView recipeReviewComposerHeader
        , LinearLayout recipeReviewsAddUserReview
        , ImageView recipeReviewsButtonCamera
        , ImageView recipeReviewsButtonDelete
        , TextView recipeReviewsButtonSubmit
        , IxlevexEditTextView recipeReviewsEditText
        , ImageView recipeReviewsRecipeImage
        , TextView reviewActivityUserRatingText
        , ReviewRatingBar reviewsActivityUserRatingBar
    ) {
        // _localFieldCount is passed to the base class, which sizes its slots for registered
        // observables from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored exactly as given; the caller decides which inflated view fills which
        // field, and the @NonNull fields rely on it passing non-null views.
        this.attachedMediaContainer = attachedMediaContainer;
        this.backActionButton = backActionButton;
        this.doneButton = doneButton;
        this.layoutRootview = layoutRootview;
        this.potAnimation = potAnimation;
        this.rateNowRecipeTitle = rateNowRecipeTitle;
        this.recipeOverlay = recipeOverlay;
        this.recipeReviewComposerHeader = recipeReviewComposerHeader;
        this.recipeReviewsAddUserReview = recipeReviewsAddUserReview;
        this.recipeReviewsButtonCamera = recipeReviewsButtonCamera;
        this.recipeReviewsButtonDelete = recipeReviewsButtonDelete;
        this.recipeReviewsButtonSubmit = recipeReviewsButtonSubmit;
        this.recipeReviewsEditText = recipeReviewsEditText;
        this.recipeReviewsRecipeImage = recipeReviewsRecipeImage;
        this.reviewActivityUserRatingText = reviewActivityUserRatingText;
        this.reviewsActivityUserRatingBar = reviewsActivityUserRatingBar;
    }
    public abstract void setViewModel(@Nullable ReviewComposerViewModel viewModel);
    @Nullable
    public ReviewComposerViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static RecipeReviewComposerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater.inflate: root supplies layout params and,
        // when attachToRoot is true, also receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeReviewComposerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is of this type.
        return (RecipeReviewComposerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recipe_review_composer_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static RecipeReviewComposerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as passing null and false to the
        // four-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeReviewComposerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecipeReviewComposerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recipe_review_composer_fragment, null, false, component);
    }
    @NonNull
    public static RecipeReviewComposerFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeReviewComposerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds by layout id and casts, so it relies on the view belonging to
        // recipe_review_composer_fragment.
        return (RecipeReviewComposerFragmentBinding)bind(component, view, R.layout.recipe_review_composer_fragment);
    }
}
