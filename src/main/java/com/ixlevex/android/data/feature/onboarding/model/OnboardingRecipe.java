/*
 * Immutable pairing of a recipe with a flag recording whether it is marked as yummed.
 */
package com.ixlevex.android.data.feature.onboarding.model;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

public class OnboardingRecipe {

    public final Recipe recipe;
    public final boolean isYummed;

    public OnboardingRecipe(Recipe recipe, boolean isYummed) {
        this.recipe = recipe;
        this.isYummed = isYummed;
    }
}
