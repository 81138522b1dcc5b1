/*
 * Converts FiltersPreferences back into the LocalFiltersDto that is stored, the inverse of
 * FiltersStoreToBusinessMapper. Catalog-backed filters shrink to the ids of the entries whose
 * isSet is true. Their names and descriptions are dropped here and rebuilt from metadata when the
 * filters are read back. Slider positions are copied as they are. Of the pantry filter only the
 * enabled flag is kept, and its ingredient list is not written.
 */
package com.ixlevex.android.data.feature.search.local.mapper

import com.ixlevex.android.data.feature.search.local.model.LocalFiltersDto
import com.ixlevex.android.data.feature.search.local.model.PrepTimeFilterDto
import com.ixlevex.android.data.feature.search.local.model.TastesFilterDto
import com.ixlevex.android.data.feature.search.model.FiltersPreferences

import io.reactivex.functions.Function

import java.util.ArrayList

class FiltersToLocalPrefsMapper : Function<FiltersPreferences, LocalFiltersDto> {
	override fun apply(filtersPreferences: FiltersPreferences): LocalFiltersDto {
		val diets = ArrayList<String>()
		// Keeps only selected diets, in list order: diets A (set) and B (unset) give [A]. The
		// loops below apply the same rule to allergies, cuisines, courses and techniques.
		for (filter in filtersPreferences.diets) {
			if (filter.isSet) {
				diets.add(filter.id)
			}
		}

		val allergies = ArrayList<String>()
		for (filter in filtersPreferences.allergies) {
			if (filter.isSet) {
				allergies.add(filter.id)
			}
		}

		val dislikedIngredients = ArrayList(filtersPreferences.dislikedIngredients)

		val cuisines = ArrayList<String>()
		for (filter in filtersPreferences.cuisines) {
			if (filter.isSet) {
				cuisines.add(filter.id)
			}
		}

		val courses = ArrayList<String>()
		for (filter in filtersPreferences.courses) {
			if (filter.isSet) {
				courses.add(filter.id)
			}
		}

		val technique = ArrayList<String>()
		for (filter in filtersPreferences.technique) {
			if (filter.isSet) {
				technique.add(filter.id)
			}
		}

		val nutritionFilterIds = ArrayList<String>()
		// Storing only the ids of set options is enough, because the reverse mapper rebuilds every
		// NutritionEnum entry and marks just these as set.
		for (nutritionFilter in filtersPreferences.nutrition) {
			if (nutritionFilter.isSet) {
				nutritionFilterIds.add(nutritionFilter.id)
			}
		}

		// Arguments follow the positional order salty, savory, sour, bitter, sweet, spicy,
		// matching how TastesFilter is built when reading back.
		val tastesFilterDto = TastesFilterDto(filtersPreferences.tastes.saltySeekPosition,
				filtersPreferences.tastes.savorySeekPosition,
				filtersPreferences.tastes.sourSeekPosition,
				filtersPreferences.tastes.bitterSeekPosition,
				filtersPreferences.tastes.sweetSeekPosition,
				filtersPreferences.tastes.spicySeekPosition)
		return LocalFiltersDto(
				query = filtersPreferences.query,
				isDietaryPrefsEnabled = filtersPreferences.isDietaryPrefsEnabled,
				dietSetIds = diets,
				dislikedIngredients = dislikedIngredients,
				allergiesSetIds = allergies,
				prepTime = PrepTimeFilterDto(filtersPreferences.prepTime.prepTimeSeekPosition),
				cuisineSetIds = cuisines,
				coursesSetIds = courses,
				isConnectedRecipesEnabled = filtersPreferences.isConnectedRecipesEnabled,
				isGuidedRecipesEnabled = filtersPreferences.isGuidedRecipesEnabled,
				isPantryReadyEnabled = filtersPreferences.pantryFilter.isPantryReadyEnabled,
				nutritionSetIds = nutritionFilterIds,
				tastesFilter = tastesFilterDto,
				techniqueSetIds = technique)
	}
}
