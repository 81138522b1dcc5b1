/*
 * Converts onboarding recipes into feed recipe view models. It copies the id, title, source
 * display name, yum state and guided and pro flags, and it builds an image URL sized for the
 * onboarding yum item.
 */
package com.ixlevex.android.feature.onboarding.mapper;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.onboarding.model.OnboardingRecipe;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;
import com.ixlevex.android.util.ImageUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OnboardingRecipeToVM implements Function<List<OnboardingRecipe>, List<OnBoardingFeedRecipeViewModel>> {
    @Override
    public List<OnBoardingFeedRecipeViewModel> apply(List<OnboardingRecipe> onboardingRecipes) {
        List<OnBoardingFeedRecipeViewModel> list = new ArrayList<>();
        for (OnboardingRecipe recipe : onboardingRecipes) {
            OnBoardingFeedRecipeViewModel model = new OnBoardingFeedRecipeViewModel(recipe.recipe.getId());
            // The size is the onboarding_yum_item_size dimension in pixels, truncated to int. It
            // is read from the app context on every iteration.
            model.recipeImageUrl = ImageUtils.getImageUrlBasedOnSize(recipe.recipe.getResizableImageUrl(),
                    (int) IxlevexApp.getProvider().provideAppContext().getResources().getDimension(R.dimen.onboarding_yum_item_size));
            model.recipeTitle = recipe.recipe.getName();
            model.recipeSource = recipe.recipe.getSource().getSourceDisplayName();
            // recipeYummed is an observable field, so it is set rather than assigned, and bound
            // views see the initial yum state.
            model.recipeYummed.set(recipe.isYummed);
            model.isGuided = recipe.recipe.isGuided();
            model.isPro = recipe.recipe.isProRecipe();
            list.add(model);
        }
        return list;
    }
}
