/*
 * Merges a user's remote search attributes into existing FiltersPreferences. Diet and allergy
 * selections are written by setting isSet in place on the filter objects of localPreferences,
 * matched on searchValue rather than id. Only the disliked-ingredient list is replaced, through
 * copy. Because data-class copy is shallow, the returned object shares the updated diet and
 * allergy lists with localPreferences.
 */
package com.ixlevex.android.data.feature.search.local.mapper

import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.search.model.FiltersPreferences

import io.reactivex.functions.BiFunction

import java.util.ArrayList

class UserDtoToLocalFilterPrefsMapper : BiFunction<UserDto, FiltersPreferences, FiltersPreferences> {

	override fun apply(userDto: UserDto, localPreferences: FiltersPreferences): FiltersPreferences {
		mapDiets(userDto, localPreferences)
		mapAllergies(userDto, localPreferences)
		return mapDislikedIngredients(userDto, localPreferences)
	}

	private fun mapDiets(userDto: UserDto, localFilter: FiltersPreferences) {
		val list = ArrayList<String>()
		// When searchAttributes or its dietPreferences is null the list stays empty, so every diet
		// is cleared rather than left as it was; allergies below behave the same way.
		if (userDto.searchAttributes?.dietPreferences != null) {
			list.addAll(userDto.searchAttributes.dietPreferences)
		}
		for (filter in localFilter.diets) {
			filter.isSet = list.contains(filter.searchValue)
		}
	}

	private fun mapAllergies(userDto: UserDto, localFilter: FiltersPreferences) {
		val list = ArrayList<String>()
		if (userDto.searchAttributes?.allergyPreferences != null) {
			list.addAll(userDto.searchAttributes.allergyPreferences)
		}
		for (filter in localFilter.allergies) {
			filter.isSet = list.contains(filter.searchValue)
		}
	}

	private fun mapDislikedIngredients(userDto: UserDto,
									   localFilter: FiltersPreferences): FiltersPreferences {
		// A null dislikes keeps the local list, while a non-null one, even an empty one, replaces
		// it with a copy.
		return if (userDto.dislikes != null) {
			localFilter.copy(dislikedIngredients = ArrayList(userDto.dislikes))
		} else {
			localFilter
		}

	}
}
