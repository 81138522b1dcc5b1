/*
 * Shows and hides a collections container as a drawer opens, closes or is dragged, and keeps track
 * of whether the drawer is closed for callers. On creation the container is made invisible and
 * measured on the first pre-draw where its width is nonzero. That width goes to the callback, and
 * isSizeCalculated is set to true. Until then the closed paths leave the container in place,
 * because a gone view gets no width. Opening the drawer also records an analytics event for the
 * recipe.
 */
package com.ixlevex.android.feature.recipe;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipe.util.ViewHelper;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;

public class RecipeCollectionsDrawerHandler {

    private final Recipe recipe;

    private final ViewHelper<View> recipeCollectionContainerWrapper;

    private final Callback callback;

    /**
     * Starts closed; isSizeCalculated holds back hiding until the measurement has finished.
     */
    private boolean isDrawerClosed = true, isSizeCalculated;

    public RecipeCollectionsDrawerHandler(@NonNull Callback callback, Recipe recipe, @NonNull View targetView) {
        this.callback = callback;
        this.recipe = recipe;

        recipeCollectionContainerWrapper = new ViewHelper<>(targetView, 300);

        calculateWidth();
    }

    /**
     * The recipe may be null, since the constructor does not require it; in that case nothing is
     * tracked.
     */
    private void trackOpenCollectionsDrawer() {
        if (recipe != null) {
            TrackingRecipeType type = RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType());
            String category = DDETracking.generateRecipeCurrentUrl(recipe.getId(), type, AnalyticsConstants.DDETrackingRecipeModules.COLLECTIONS);
            DDETracking.handleOpenRecipe(category, recipe.isPromoted());
        }
    }

    /**
     * Any nonzero distance, including a negative one, counts as open and shows the container; only
     * 0 counts as closed.
     */
    private void setDrawerPosition(int distance) {
        if (distance == 0) {
            isDrawerClosed = true;
            if (isSizeCalculated) {
                recipeCollectionContainerWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
            }
        } else {
            isDrawerClosed = false;
            recipeCollectionContainerWrapper.getVisibilityAnimationHandler().showViewAnimated();
        }
    }

    public void onDrawerClosed() {
        isDrawerClosed = true;
        if (isSizeCalculated) {
            recipeCollectionContainerWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
        }
    }

    public void onDrawerOpened() {
        isDrawerClosed = false;
        trackOpenCollectionsDrawer();
        recipeCollectionContainerWrapper.getVisibilityAnimationHandler().showViewAnimated();
    }

    public boolean isDrawerClosed() {
        return isDrawerClosed;
    }

    public void onDrag(int distance) {
        setDrawerPosition(distance);
    }

    // Measures the container once it has a width, then hides it again if the drawer is closed.
    private void calculateWidth() {
        // INVISIBLE, unlike GONE, keeps the view in the layout so it gets a width that can be
        // measured.
        recipeCollectionContainerWrapper.view.setVisibility(View.INVISIBLE);
        final ViewTreeObserver observer = recipeCollectionContainerWrapper.view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = recipeCollectionContainerWrapper.view.getWidth();
                if (width != 0) {
                    callback.onCollectionsSizeCalculated(width);
                    // The listener is removed through a fresh observer, because the one captured
                    // above may no longer be alive.
                    recipeCollectionContainerWrapper.view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // If the drawer opened before the measurement finished, the container stays
                    // shown.
                    if (isDrawerClosed) {
                        recipeCollectionContainerWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
                    }
                    isSizeCalculated = true;
                }
                // Returning true lets the current draw pass go ahead on every call, including the one
                // that removes the listener.
                return true;
            }
        });
    }

    public View getView() {
        return recipeCollectionContainerWrapper.view;
    }

    public interface Callback {
        void onCollectionsSizeCalculated(int size);
    }

}
