package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.data.feature.onboarding.model.CuisineItem;
import com.ixlevex.android.data.feature.onboarding.model.DietItem;
import com.ixlevex.android.data.feature.onboarding.model.IngredientItem;
import com.ixlevex.android.data.feature.onboarding.model.OnboardingRecipe;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Onboarding repo with util methods and helpers for internal use.
 */
public interface OnBoardingRepo {

    /**
     * Current Onboarding version. When targeting new users, use always this locally as current Onboarding version.
     */
    String ONBOARDING_VERSION = "Onboarding v1.0";

    /**
     * Send to the server current onboarding data.
     *
     * @param isRandomQueryOnBoarding whether the user wants random recipes.
     */
    void sendOnBoardingData(final boolean isRandomQueryOnBoarding);

    /**
     * Get an onboarding page to display.
     *
     * @return - {@link OnBoardingPages} if success.
     */
    OnBoardingPages getPageToDisplay();

    /**
     * Cache the last viewed onboarding page.
     *
     * @param page - page to cache.
     */
    void setLatestPage(OnBoardingPages page);

    /**
     * Get all the available diets items.
     *
     * @return {@link Single} which will emit {@link List<DietItem>} of diet objects.
     */
    Single<List<DietItem>> getDietItems();

    /**
     * Get all the available allergies items.
     *
     * @return {@link Single} which will emit {@link List<DietItem>} of allergies objects.
     */
    Single<List<DietItem>> getAllergiesItems();

    /**
     * Clear and delete cached data for the ongoing onboarding process.
     *
     * @param deleteUserProfile - flag if the local profile is to be cleared as well.
     */
    void clear(final boolean deleteUserProfile);

    /**
     * Get all the available disliked ingredients as suggestions while on onboarding
     *
     * @return {@link Single} which will emit {@link List<IngredientItem>} that uses local tags as cached data.
     */
    Single<List<IngredientItem>> getDislikedIngredientsList();

    /**
     * Get all the available cuisines while on onboarding
     *
     * @return {@link Single} which will emit {@link List<CuisineItem>}
     */
    Single<List<CuisineItem>> getCuisines();

    /**
     * Saves the selected diets slugs
     *
     * @param selectedDietsSlugs the selected diets slugs
     */
    void saveDiets(final List<String> selectedDietsSlugs);

    /**
     * Saves the in-app emoji tags that the user doesn't like
     *
     * @param dislikedIngredients the ingredients users dislike
     */
    void saveDislikedIngredients(final List<String> dislikedIngredients);

    /**
     * Saves the cuisines changed by the user
     *
     * @param changedItems the cuisines changed by him
     * @return {@link Completable} has UPDATING state.
     */
    Completable setCuisines(List<String> changedItems);

    /**
     * Saves the allergies selected by the user
     *
     * @param allergies the allergies
     */
    void saveAllergies(List<String> allergies);

    /**
     * Get the user skill level i.e beginner, intermediate etc. if exists any in the pipeline
     *
     * @return {@link Single} with emitted {@link CookingSkill} if data exists an empty one otherwise
     */
    Single<CookingSkill> getCookingSkill();

    /**
     * Saves the cooking skill selected by the user
     */
    void saveCookingSkill(final CookingSkill newlySelectedCookingSkill);

    /**
     * Fetched yum recipes for onboarding.
     *
     * @param offset - offset from where to get content.
     * @param limit  - the content limit
     * @return {@link Single} which will emit {@link List<OnboardingRecipe>} if success.
     */
    Single<List<OnboardingRecipe>> getOnBoardingYumRecipes(int offset, int limit);

    /**
     * Saves the ids of yummed recipes.
     *
     * @param executionId the ids of the yummed recipes.
     */
    void saveYummedRecipes(List<String> executionId);

    /**
     * Saves the selected pro collections.
     *
     * @param executionId the ids of the selected pro collections.
     */
    void saveSelectedProCollections(List<String> executionId);

    /**
     * Gets all the pro collections that ths user has selected.
     *
     * @return - user's selected pro collections.
     */
    Single<List<String>> getProSelectedCollections();

}
