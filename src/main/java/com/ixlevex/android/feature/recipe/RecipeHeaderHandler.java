/*
 * Builds the name, bar and fake action bar handlers from one view binding and passes drawer,
 * recipe and scroll events on to them. One callback object serves all three handlers, because the
 * Callback here combines their three interfaces. Drawer moves, opens and closes reach all three
 * handlers. Ingredients go only to the bar handler, and rating and sticky scroll go only to the
 * name handler.
 */
package com.ixlevex.android.feature.recipe;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.databinding.RecipeActivityBinding;

import java.util.Collection;

public class RecipeHeaderHandler {

    private final RecipeBarHandler recipeBarHandler;
    private final RecipeNameHandler recipeNameHandler;
    /**
     * Public, so callers can reach the fake action bar handler directly.
     */
    public final FakeActionBarHandler fakeActionBarHandler;

    public RecipeHeaderHandler(@NonNull RecipeActivityBinding viewBinding,
                               @NonNull final Callback callback,
                               @NonNull LifecycleOwner lifecycleOwner) {
        recipeNameHandler = new RecipeNameHandler(viewBinding.recipeActivitySummary, callback);
        recipeBarHandler = new RecipeBarHandler(viewBinding.layoutMainContent, callback);
        fakeActionBarHandler = new FakeActionBarHandler(viewBinding.fakeActionbar, callback,
                IxlevexApp.getProvider().provideAppState(), lifecycleOwner);
    }

    public void onDrawerMoved(int dragPixels) {
        recipeNameHandler.onDrawerMoved(dragPixels);
        recipeBarHandler.onDrawerMoved(dragPixels);
        fakeActionBarHandler.onDrawerMoved(dragPixels);
    }

    public void onDrawerClosed() {
        fakeActionBarHandler.onDrawerClosed();
        recipeBarHandler.onDrawerClosed();
        recipeNameHandler.onDrawerClosed();
    }

    public void onDrawerOpened() {
        fakeActionBarHandler.onDrawerOpened();
        recipeBarHandler.onDrawerOpened();
        recipeNameHandler.onDrawerOpened();
    }

    /**
     * Only the name handler reacts to the sticky scroll.
     */
    public void onStickyScrollMoved(float yOffsetPercent, RecipeScrollHelper.StickyScrollViewState stickyScrollViewState) {
        recipeNameHandler.onStickyScrollMoved(yOffsetPercent, stickyScrollViewState);
    }

    public void setRecipe(@NonNull Recipe recipe) {
        fakeActionBarHandler.setRecipe(recipe);
        recipeNameHandler.setRecipe(recipe);
        recipeBarHandler.setRecipe(recipe);
    }

    public void setIngredients(@NonNull Collection<IngredientLinesDto> ingredients) {
        recipeBarHandler.setIngredients(ingredients);
    }

    public void setRating(int rating) {
        recipeNameHandler.setRating(rating);
    }

    public void setFakeActionBarVisibility(boolean shouldBeDisplayed) {
        fakeActionBarHandler.setFakeActionBarVisibility(shouldBeDisplayed);
    }

    /**
     * Empty; it only joins the three handler callbacks so one implementer can serve all of them.
     */
    public interface Callback extends FakeActionBarHandler.Callback, RecipeNameHandler.Callback, RecipeBarHandler.Callback {
    }
}
