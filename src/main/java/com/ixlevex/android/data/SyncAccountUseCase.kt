/*
 * Declares account sync operations for sort choices, disliked ingredients, cooking skill, diet,
 * filters and policies; each returns a Completable, so callers learn only success or failure.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.account.model.CookingSkill
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import io.reactivex.Completable

interface SyncAccountUseCase {

    fun syncUserSortCollectionPrefs(userSortByOptionsEnum: CollectionsSortEnum): Completable

    fun syncUserSortCollectionRecipesPrefs(userSortByOptionsEnum: CollectionRecipesSortEnum): Completable

    fun syncAccountDislikedIngredients(ingredients: List<String>): Completable

    /**
     * The skill parameter is nullable, so an absent skill is a valid input.
     */
    fun syncUserCookingSkills(userSkills: CookingSkill?): Completable

    fun syncUserDietPrefs(
        preferences: FiltersPreferences,
        userFavCuisines: List<String>
    ): Completable

    /**
     * Declared as a separate overload rather than a default argument, this one adds the
     * forceRefreshSearch switch.
     */
    fun syncFilters(preferences: FiltersPreferences, forceRefreshSearch: Boolean): Completable

    fun syncFilters(preferences: FiltersPreferences): Completable

    fun syncAccount(): Completable

    fun syncAcceptPolicy(updatedPolicies: List<Policy>): Completable
}
