/*
 * Opens and closes the non-guided recipe directions screen through a FragmentManagerHelper.
 * navigateToNonGuidedRecipeDirections builds a RecipeDirectionsDetailMainFragment and places it in
 * the full-screen recipe container on the back stack. The fragment's arguments carry the direction
 * items, the recipe and the existing review. navigateBackFromDirections pops back only when that
 * fragment is present and tells the caller whether it did.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.navigator;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.directionsteps.directionsteps.RecipeDirectionsDetailMainFragment;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.view.FragmentManagerHelper;

public class RecipeFragmentNavigator {

    private final FragmentManagerHelper managerHelper;

    public RecipeFragmentNavigator(@Nullable FragmentManager fragmentManager) {
        this.managerHelper = new FragmentManagerHelper(fragmentManager);
    }

    public void navigateToNonGuidedRecipeDirections(DirectionItemsViewModel directionItemsViewModel, Recipe recipe,
                                                    Review existingReview) {
        // Opens nothing when a fragment is already found under that class's tag, so repeated calls
        // do not stack duplicate directions screens.
        if (managerHelper.findFragmentByTag(RecipeDirectionsDetailMainFragment.class) == null) {
            RecipeDirectionsDetailMainFragment recipeDirectionsDetailMainFragment =
                    getNonGuidedRecipeDirectionDetails(directionItemsViewModel, recipe, existingReview);
            managerHelper.replaceFragmentWithBackStack(recipeDirectionsDetailMainFragment,
                    R.id.recipe_container_fullscreen);
        }
    }

    private RecipeDirectionsDetailMainFragment getNonGuidedRecipeDirectionDetails(
            DirectionItemsViewModel directionItemsViewModel, Recipe recipe,
            Review existingReview) {

        RecipeDirectionsDetailMainFragment recipeDirectionsDetailMainFragment =
                new RecipeDirectionsDetailMainFragment();
        Bundle bundle = new Bundle();
        // The keys "items", "review" and "recipe" must match the names the receiving fragment
        // reads from its arguments.
        bundle.putParcelable("items", directionItemsViewModel);
        bundle.putParcelable("review", existingReview);
        bundle.putParcelable("recipe", recipe);

        recipeDirectionsDetailMainFragment.setArguments(bundle);
        return recipeDirectionsDetailMainFragment;
    }

    /**
     * Returns true when it popped the directions screen, so the caller can treat the back press as
     * handled; false means no such screen was found.
     */
    public boolean navigateBackFromDirections() {
        if (managerHelper.findFragmentByTag(RecipeDirectionsDetailMainFragment.class) != null) {
            managerHelper.goBack(true);
            return true;
        }
        return false;
    }
}
