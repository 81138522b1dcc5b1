/*
 * Resets search filter preferences as an RxJava Function. It copies the input with prep time and
 * tastes set back to their defaults and the connected and guided recipe toggles turned off, then
 * clears the isSet flag on each cuisine, course, technique and nutrition entry.
 */
package com.ixlevex.android.data.feature.search.mapper

import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.feature.search.model.TastesFilter
import io.reactivex.functions.Function

class ResetFiltersMapper(val isResetDietFilter: Boolean) : Function<FiltersPreferences, FiltersPreferences> {

    override fun apply(preferences: FiltersPreferences): FiltersPreferences {
        val prepTimeFilter = PrepTimeFilter(PrepTimeFilter.DEFAULT_POSITION)

        val newFiltersPreferences = preferences.copy(
            isDietaryPrefsEnabled = if (isResetDietFilter) {
                false
            } else {
                preferences.isDietaryPrefsEnabled
            },
            prepTime = prepTimeFilter,
            tastes = TastesFilter(),
            isConnectedRecipesEnabled = false,
            isGuidedRecipesEnabled = false
        )

        // Data class copy is shallow, so these lists hold the same entries as the input, and
        // clearing isSet also clears it on the input.
        newFiltersPreferences.cuisines.forEach { it.isSet = false }
        newFiltersPreferences.courses.forEach { it.isSet = false }
        newFiltersPreferences.technique.forEach { it.isSet = false }
        newFiltersPreferences.nutrition.forEach { it.isSet = false }
        // The pantry filter is shared with the copy, so resetting it on the source affects both
        preferences.pantryFilter.isPantryReadyEnabled = false

        return newFiltersPreferences
    }
}
