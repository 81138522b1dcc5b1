/*
 * Holds one recipe card for the onboarding feed: an id fixed at construction, display fields
 * filled afterwards, and an observable yummed flag.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.databinding.ObservableBoolean;

/**
 * OnBoarding recipe model for view.
 */
public class OnBoardingFeedRecipeViewModel {
    public final String id;
    /**
     * Read by OnBoardingYumViewModel to pick the action label, build yum events and save yummed
     * ids.
     */
    public final ObservableBoolean recipeYummed = new ObservableBoolean();
    public String recipeImageUrl;
    public String recipeTitle;
    public boolean isGuided;
    public boolean isPro;
    public String recipeSource;

    public OnBoardingFeedRecipeViewModel(String recipeId) {
        this.id = recipeId;
    }
}
