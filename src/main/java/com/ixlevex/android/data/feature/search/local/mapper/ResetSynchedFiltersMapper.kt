/*
 * Returns a copy of the stored filters with dietary preferences re-enabled, pantry switched off
 * and the diet, allergy, cuisine and disliked-ingredient lists emptied; query, courses,
 * techniques, nutrition, tastes and prep time carry over unchanged.
 */
package com.ixlevex.android.data.feature.search.local.mapper

import com.ixlevex.android.data.feature.search.local.model.LocalFiltersDto

import io.reactivex.functions.Function

import java.util.ArrayList

class ResetSynchedFiltersMapper
	: Function<LocalFiltersDto, LocalFiltersDto> {
	override fun apply(preferences: LocalFiltersDto): LocalFiltersDto {
		return preferences.copy(isDietaryPrefsEnabled = true,
				dislikedIngredients =  ArrayList<String>(),
				allergiesSetIds = ArrayList<String>(),
				dietSetIds = ArrayList<String>(),
				cuisineSetIds = ArrayList<String>(),
				isPantryReadyEnabled = false)
	}
}
