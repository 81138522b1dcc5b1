/*
 * Opens and closes the recipe directions screen through FragmentManagerHelper.
 * navigateToNonGuidedRecipeDirections packs its data into an arguments Bundle on a new
 * RecipeDirectionsDetailMainFragment and puts it in the full-screen container on the back stack,
 * but only when no fragment is found for that class. navigateBackFromDirections goes back only
 * when one is found and reports whether it did.
 */
package com.ixlevex.android.feature.recipe.directionsteps.navigator;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.feature.recipe.directionsteps.RecipeDirectionsDetailMainFragment;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.view.FragmentManagerHelper;

/**
 * A helper class to navigate between fragments
 *
 */

public class RecipeFragmentNavigator {

    private final FragmentManagerHelper managerHelper;

    public RecipeFragmentNavigator(FragmentManager fragmentManager) {
        this.managerHelper = new FragmentManagerHelper(fragmentManager);
    }

    /**
     * Navigates to Recipe Directions(Steps) view
     */
    public void navigateToNonGuidedRecipeDirections(DirectionItemsViewModel directionItemsViewModel,
                                                    Recipe recipe, Review review) {
        // Because of this lookup, a second call while the screen is present adds no further copy.
        if (managerHelper.findFragmentByTag(RecipeDirectionsDetailMainFragment.class) == null) {
            RecipeDirectionsDetailMainFragment recipeDirectionsDetailMainFragment =
                    getNonGuidedRecipeDirectionDetails(directionItemsViewModel,recipe, review);
            // Adding to the back stack lets navigateBackFromDirections, or the system back action,
            // return to the previous screen.
            managerHelper.replaceFragmentWithBackStack(recipeDirectionsDetailMainFragment,
                    R.id.recipe_container_fullscreen);
        }
    }


    /**
     * Returns RecipeDirectionsDetailMainFragment instance backed by Arguments
     */
    private RecipeDirectionsDetailMainFragment getNonGuidedRecipeDirectionDetails(DirectionItemsViewModel directionItemsViewModel, Recipe recipe, Review review) {
        RecipeDirectionsDetailMainFragment recipeDirectionsDetailMainFragment =
                new RecipeDirectionsDetailMainFragment();
        Bundle args = new Bundle();
        // Each object is stored as a Parcelable under its own key, so whatever reads these
        // arguments must use the same three keys; arguments set this way are restored when the
        // fragment is recreated.
        args.putParcelable("items", directionItemsViewModel);
        args.putParcelable("review", review);
        args.putParcelable("recipe", recipe);
        recipeDirectionsDetailMainFragment.setArguments(args);
        return recipeDirectionsDetailMainFragment;
    }

    /**
     * Navigates back to recipe details view
     *
     * @return true if the directions view was shown and closed
     */
    public boolean navigateBackFromDirections() {
        if (managerHelper.findFragmentByTag(RecipeDirectionsDetailMainFragment.class) != null) {
            managerHelper.goBack(true);
            return true;
        }
        // false tells the caller that nothing was closed, so it can handle back itself.
        return false;
    }
}
