/*
 * Receives the onboarding recipe view model that the user marked as yummed.
 */
package com.ixlevex.android.feature.onboarding.listener;

import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;

public interface OnBoardingRecipeYumListener {
    void recipeYummed(OnBoardingFeedRecipeViewModel vm);
}
