/*
 * Final-field holder for the four taste lists and the cooking-skill string, which
 * OnBoardingLocalDataStore.getOnBoardingUserPreferences fills from stored preferences.
 */
package com.ixlevex.android.data.feature.onboarding.local.model;

import java.util.List;

public class OnBoardingUserPreferences {
    public final List<String> cuisine;
    public final List<String> disliked;
    public final List<String> allergies;
    public final List<String> diets;
    /**
     * Filled with the empty string, not null, when no skill was saved.
     */
    public final String cookingSkill;

    public OnBoardingUserPreferences(List<String> cuisine,
                                     List<String> disliked,
                                     List<String> allergies,
                                     List<String> diets,
                                     String cookingSkill) {

        this.cuisine = cuisine;
        this.disliked = disliked;
        this.allergies = allergies;
        this.diets = diets;
        this.cookingSkill = cookingSkill;
    }
}
