/*
 * Keeps the state of the review composer: the recipe being reviewed, the user's draft review and a
 * few flags. It exposes title, image, rating, text, loading and error through observable fields
 * for data binding. The recipe arrives either directly through init, or from a restored bundle, or
 * by id: setupReviewComposer fetches it from RecipeRepo when no recipe is held. setRecipe is where
 * the UI fields are filled, the id is recorded, a page view is tracked and loading ends.
 * onSaveInstanceState copies the live text and rating into the review before storing, so a
 * rotation round-trips them. onCleared disposes the pending fetch.
 */
package com.ixlevex.android.feature.review;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;

import io.reactivex.disposables.Disposable;

public class ReviewComposerViewModel extends ViewModel {
    /**
     * Bundle keys used symmetrically by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String PARAM_ATTACHED_MEDIA_CHANGED = "param_attached_media_changed";
    private static final String PARAM_RECIPE_THIS_USER_REVIEW = "this_user_review";
    private static final String PARAM_ACTION_ALREADY_TRACKED = "param_action_already_tracked";
    private static final String PARAM_ADD_REVIEW = "addReview";
    private static final String PARAM_RECIPE = "recipe";
    private static final String PARAM_RECIPE_ID = "recipe_id";

    private final YLog yLog = YLog.getLogger(this);

    @NonNull
    public final RecipeRepo recipeRepo;

    /**
     * The bound review text is not written into thisUserReview here until onSaveInstanceState
     * copies it across.
     */
    public final MutableLiveData<String> userReviewText = new MutableLiveData<>();
    public final ObservableInt userReviewRating = new ObservableInt();
    public final ObservableBoolean isUserReviewEditTextVisible = new ObservableBoolean(true);
    public final ObservableBoolean isReviewRatingVisible = new ObservableBoolean(true);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final ObservableField<String> recipeTitle = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final SingleLiveEvent<Throwable> error = new SingleLiveEvent<>();

    private boolean attachedMediaChanged;
    /**
     * Starts as an empty Review, and the shown setters only replace it with a non-null argument or
     * that argument's clone.
     */
    private Review thisUserReview = new Review();
    private boolean actionAlreadyTracked;
    private Recipe recipe;
    private boolean addReview;
    private String recipeId;
    public AnalyticsConstants.ViewType analyticsActiveViewType;
    public boolean isSuspended;
    private Disposable recipeDisposable;

    public ReviewComposerViewModel(@NonNull RecipeRepo recipeRepo) {
        this.recipeRepo = recipeRepo;
    }

    /**
     * startRating of -1 means "keep the review's rating"; any other value overrides it. For
     * example, startRating 4 sets both the review and the bound rating to 4.
     */
    public void init(@Nullable Recipe recipe, @Nullable Review thisUserReview, int startRating, boolean addReview, @Nullable AnalyticsConstants.ViewType analyticsActiveViewType) {
        this.analyticsActiveViewType = analyticsActiveViewType;
        this.recipe = recipe;
        if (recipe != null) {
            // setRecipe also tracks a page view and ends loading, so calling init with a recipe
            // does both.
            setRecipe(recipe);
        }

        if (thisUserReview != null) {
            // Works on a clone of the caller's review rather than the passed instance itself.
            this.thisUserReview = thisUserReview.clone();
        }
        if (this.thisUserReview != null && startRating != -1) {
            this.thisUserReview.setRating(startRating);
            userReviewRating.set(startRating);
        }
        this.addReview = addReview;
    }

    /**
     * The factory calls this right after construction, with a null bundle on a fresh start, in
     * which case nothing changes.
     */
    public void onRestoreInstanceState(@Nullable Bundle bundle) {
        if (bundle != null) {
            attachedMediaChanged = bundle.getBoolean(PARAM_ATTACHED_MEDIA_CHANGED);
            Review review = bundle.getParcelable(PARAM_RECIPE_THIS_USER_REVIEW);
            if (review != null) {
                thisUserReview = review;
            }
            //Restore rating in case of device orientation changed.
            userReviewRating.set(thisUserReview.getRating().intValue());
            actionAlreadyTracked = bundle.getBoolean(PARAM_ACTION_ALREADY_TRACKED);
            // Restoring the id matters when no recipe was saved: setupReviewComposer then fetches
            // by this id.
            recipeId = bundle.getString(PARAM_RECIPE_ID);
            recipe = bundle.getParcelable(PARAM_RECIPE);
            if (recipe != null) {
                // A restored recipe goes through setRecipe again, which tracks another page view.
                setRecipe(recipe);
            }
            addReview = bundle.getBoolean(PARAM_ADD_REVIEW);
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(PARAM_ATTACHED_MEDIA_CHANGED, attachedMediaChanged);
        //Store the rating to review (in case of device orientation changed)
        thisUserReview.setText(userReviewText.getValue());
        thisUserReview.setRating(userReviewRating.get());

        outState.putParcelable(PARAM_RECIPE_THIS_USER_REVIEW, thisUserReview);
        outState.putBoolean(PARAM_ACTION_ALREADY_TRACKED, actionAlreadyTracked);
        outState.putParcelable(PARAM_RECIPE, recipe);
        outState.putBoolean(PARAM_ADD_REVIEW, addReview);
        outState.putString(PARAM_RECIPE_ID, recipeId);
    }

    /**
     * Reports the open recipe with its reviews-expanded module URL and promoted flag, then records
     * a recipe page view for the active view type.
     */
    private void trackPageView(@NonNull Recipe recipe) {
        DDETracking.handleOpenRecipe(DDETracking
                .generateRecipeCurrentUrl(recipe.getId(), RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()),
                        AnalyticsConstants.DDETrackingRecipeModules.REVIEWS_EXPANDED), recipe.isPromoted());
        RecipeAnalyticsHelper.trackRecipePageView(analyticsActiveViewType, recipe);
    }

    /**
     * These accessors return null or false while no recipe has been set or fetched yet.
     */
    public String getRecipeSourceDisplayName() {
        return recipe == null ? null : recipe.getSource().getSourceDisplayName();
    }

    public boolean isProRecipe() {
        return recipe != null && recipe.isProRecipe();
    }

    public String getRecipeGlobalId() {
        return recipe == null ? null : recipe.getGlobalId();
    }

    public boolean isRecipePromoted() {
        return recipe != null && recipe.isPromoted();
    }

    @Nullable
    public Recipe getRecipe() {
        return recipe;
    }

    /**
     * Also serves as the success callback of the fetch in setupReviewComposer.
     */
    public void setRecipe(@NonNull Recipe recipe) {
        this.recipe = recipe;
        recipeTitle.set(recipe.getName());
        String imageUrl = recipe.getResizableImageUrl();
        // An empty image URL leaves any previously set image in place instead of clearing it.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageUrl.set(imageUrl);
        }
        this.recipeId = recipe.getId();
        trackPageView(recipe);
        loadingFinished();
    }

    @Nullable
    public Review getThisUserReview() {
        return thisUserReview;
    }

    /**
     * A null argument is ignored, keeping the current review.
     */
    public void setThisUserReview(@Nullable Review ownReview) {
        if (ownReview != null) {
            thisUserReview = ownReview;
        }
    }

    public String getRecipeId() {
        return recipeId;
    }

    public boolean addReview() {
        return addReview;
    }

    public boolean isAttachedMediaChanged() {
        return attachedMediaChanged;
    }

    public void setAttachedMediaChanged(boolean attachedMediaChanged) {
        this.attachedMediaChanged = attachedMediaChanged;
    }

    public boolean isActionAlreadyTracked() {
        return actionAlreadyTracked;
    }

    public void setActionAlreadyTracked(boolean actionAlreadyTracked) {
        this.actionAlreadyTracked = actionAlreadyTracked;
    }

    /**
     * Does nothing if a recipe is already held; otherwise it marks loading and fetches using the
     * id from a restored bundle or an earlier setRecipe. If none of those ran, the id is null.
     */
    public void setupReviewComposer() {
        if (recipe == null) {
            loadingStarted();
            final String recipeId = getRecipeId();
            yLog.d("### Retrieving recipe with id=" + recipeId);
            // The subscription is kept so onCleared can dispose it; success goes to setRecipe and
            // failure to onError.
            recipeDisposable = recipeRepo.getRecipe(recipeId).subscribe(this::setRecipe, this::onError);
        }
    }

    /**
     * Publishes the failure once through the single-shot event and clears the loading state so the
     * UI stops waiting.
     */
    private void onError(@NonNull Throwable throwable) {
        error.setValue(throwable);
        loadingFinished();
    }

    public void loadingStarted() {
        isLoading.setValue(true);
    }

    public void loadingFinished() {
        isLoading.setValue(false);
    }

    /**
     * Disposing stops a pending fetch from calling setRecipe or onError on a cleared view model.
     */
    @Override
    protected void onCleared() {
        if (recipeDisposable != null) {
            recipeDisposable.dispose();
        }
        super.onCleared();
    }
}
