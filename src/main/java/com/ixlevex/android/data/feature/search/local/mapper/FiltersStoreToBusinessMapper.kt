/*
 * Turns the stored filter state, the metadata catalog and a list of ingredients into one
 * FiltersPreferences, as an Rx Function3 that combines three sources. apply reads each part of
 * LocalFiltersDto and hands it to a private helper. The catalog-backed helpers emit one entry per
 * metadata item, with isSet true when its id is among the stored ids, so stored ids absent from
 * the metadata are dropped. Slider positions of -1 fall back to defaults, and every list-valued
 * output is a new ArrayList rather than a stored list.
 */
package com.ixlevex.android.data.feature.search.local.mapper

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.feature.search.local.model.LocalFiltersDto
import com.ixlevex.android.data.feature.search.local.model.TastesFilterDto
import com.ixlevex.android.data.feature.search.model.AllergyFilter
import com.ixlevex.android.data.feature.search.model.CourseFilter
import com.ixlevex.android.data.feature.search.model.CuisineFilter
import com.ixlevex.android.data.feature.search.model.DietFilter
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.NutritionEnum
import com.ixlevex.android.data.feature.search.model.NutritionFilter
import com.ixlevex.android.data.feature.search.model.PantryFilter
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.feature.search.model.TastesFilter
import com.ixlevex.android.data.feature.search.model.TechniqueFilter

import io.reactivex.functions.Function3

import java.util.ArrayList
import java.util.Collections

class FiltersStoreToBusinessMapper : Function3<MetadataDto, LocalFiltersDto, List<String>, FiltersPreferences> {

	/**
	 * Arguments to FiltersPreferences are positional, so they must follow that constructor's
	 * parameter order; the two recipe flags go after technique, not where they are read here.
	 */
	override fun apply(metadataDto: MetadataDto, localFiltersDto: LocalFiltersDto, ingredients: List<String>): FiltersPreferences {
		yLog.d("apply()")
		val query = localFiltersDto.query
		val dietaryPrefsEnabled = localFiltersDto.isDietaryPrefsEnabled
		val diets = mapDiets(localFiltersDto, metadataDto)
		val allergies = mapAllergies(localFiltersDto, metadataDto)
		val dislikedIngredients = mapDislikedIngredients(localFiltersDto)
		val prepTime = mapPrepTime(localFiltersDto)
		val cuisines = mapCuisines(metadataDto, localFiltersDto)
		val courses = mapCourses(metadataDto, localFiltersDto)
		val connectedRecipesEnabled = localFiltersDto.isConnectedRecipesEnabled
		val guidedRecipesEnabled = localFiltersDto.isGuidedRecipesEnabled
		val nutrition = mapNutrition(localFiltersDto.nutritionSetIds)
		val tastes = mapTastes(localFiltersDto.tastesFilter)
		val technique = mapTechniques(metadataDto, localFiltersDto)
		// The third input supplies the pantry ingredients; only the enabled flag comes from the
		// stored filters.
		val pantryFilter = mapPantryIngredients(localFiltersDto.isPantryReadyEnabled, ingredients)
		return FiltersPreferences(
			query,
			dietaryPrefsEnabled,
			diets,
			allergies,
			dislikedIngredients,
			prepTime,
			cuisines,
			courses,
			nutrition,
			tastes,
			technique,
			connectedRecipesEnabled,
			guidedRecipesEnabled,
			pantryFilter
		)
	}

	private fun mapPrepTime(store: LocalFiltersDto): PrepTimeFilter {
		// -1 marks a position that was never stored: a stored 4 stays 4, while -1 becomes
		// PrepTimeFilter.DEFAULT_POSITION.
		return if (store.prepTime.prepTimeSeekPosition != -1) {
			PrepTimeFilter(store.prepTime.prepTimeSeekPosition)
		} else {
			PrepTimeFilter(PrepTimeFilter.DEFAULT_POSITION)
		}
	}

	/**
	 * Builds one entry per NutritionEnum constant in declaration order, so every option is present
	 * whether or not it was stored; stored ids matching no constant are ignored. With constants
	 * whose ids are x and y and stored ids [y, z], the result is (x, false), (y, true).
	 */
	private fun mapNutrition(nutritionFilterDto: List<String>): MutableList<NutritionFilter> {
		val nutritionFilters = ArrayList<NutritionFilter>()
		for (nutritionEnum in NutritionEnum.values()) {
			val nutritionFilter = NutritionFilter(nutritionEnum.id, nutritionFilterDto.contains(nutritionEnum.id))
			nutritionFilters.add(nutritionFilter)
		}
		return nutritionFilters
	}

	/**
	 * Each of the six sliders uses -1 as not stored and falls back to position 3, so a
	 * saltySeekPosition of -1 yields 3 while 5 stays 5.
	 */
	private fun mapTastes(tastesFilterDto: TastesFilterDto): TastesFilter {
		val saltySeekPosition = if (tastesFilterDto.saltySeekPosition != -1) tastesFilterDto.saltySeekPosition else 3
		val sourSeekPosition =
			if (tastesFilterDto.sourSeekPosition != -1) tastesFilterDto.sourSeekPosition else 3
		val sweetSeekPosition =
			if (tastesFilterDto.sweetSeekPosition != -1) tastesFilterDto.sweetSeekPosition else 3
		val spicySeekPosition =
			if (tastesFilterDto.spicySeekPosition != -1) tastesFilterDto.spicySeekPosition else 3
		val bitterSeekPosition =
			if (tastesFilterDto.bitterSeekPosition != -1) tastesFilterDto.bitterSeekPosition else 3
		val savorySeekPosition =
			if (tastesFilterDto.savorySeekPosition != -1) tastesFilterDto.savorySeekPosition else 3
		// Constructor order is salty, savory, sour, bitter, sweet, spicy, which differs from the
		// order computed above; FiltersToLocalPrefsMapper builds TastesFilterDto in this same
		// order.
		return TastesFilter(
			saltySeekPosition,
			savorySeekPosition,
			sourSeekPosition,
			bitterSeekPosition,
			sweetSeekPosition,
			spicySeekPosition
		)
	}

	private fun mapCuisines(dto: MetadataDto, store: LocalFiltersDto): MutableList<CuisineFilter> {
		val cuisineList = ArrayList<CuisineFilter>()
		// Destructuring takes the first, second and fifth components of each metadata entry as id,
		// name and displayName.
		for ((id, name, _, _, displayName) in dto.cuisine) {
			val isSet = store.cuisineSetIds.contains(id)
			val filter = CuisineFilter(id, name, displayName, isSet)
			cuisineList.add(filter)
		}
		// Sorted by name with String.compareTo, which is case-sensitive, so for example "Zucchini"
		// sorts before "apple"; courses and techniques below use the same ordering.
		Collections.sort<CuisineFilter>(cuisineList) { o1, o2 -> o1.name.compareTo(o2.name) }
		return cuisineList
	}

	private fun mapCourses(dto: MetadataDto, store: LocalFiltersDto): MutableList<CourseFilter> {
		val list = ArrayList<CourseFilter>()
		for ((id, name, _, _, displayName) in dto.course) {
			val isSet = store.coursesSetIds.contains(id)
			val filter = CourseFilter(id, name, displayName, isSet)
			list.add(filter)
		}
		Collections.sort(list) { o1, o2 -> o1.name.compareTo(o2.name) }
		return list
	}

	private fun mapTechniques(dto: MetadataDto, store: LocalFiltersDto): MutableList<TechniqueFilter> {
		val list = ArrayList<TechniqueFilter>()
		for ((id, name, _, _, displayName) in dto.technique) {
			val isSet = store.techniqueSetIds.contains(id)
			val filter = TechniqueFilter(id, name, displayName, isSet)
			list.add(filter)
		}
		Collections.sort(list) { o1, o2 -> o1.name.compareTo(o2.name) }
		return list
	}

	private fun mapDiets(store: LocalFiltersDto, metadataDto: MetadataDto): MutableList<DietFilter> {
		val list = ArrayList<DietFilter>()
		// Diet entries are destructured differently from cuisines: the first, third and fourth
		// components give id, shortDescription and searchValue, and name is skipped.
		for ((id, _, shortDescription, searchValue) in metadataDto.diet) {
			val isSet = store.dietSetIds.contains(id)
			val filter = DietFilter(id, shortDescription, searchValue, isSet)
			list.add(filter)
		}
		// Diets and allergies are ordered by shortDescription rather than by name.
		list.sortWith({ lhs, rhs -> lhs.shortDescription.compareTo(rhs.shortDescription) })
		return list
	}

	private fun mapAllergies(store: LocalFiltersDto, metadataDto: MetadataDto): MutableList<AllergyFilter> {
		val list = ArrayList<AllergyFilter>()
		for ((id, _, shortDescription, searchValue) in metadataDto.allergy) {
			val isSet = store.allergiesSetIds.contains(id)
			val filter = AllergyFilter(id, shortDescription, searchValue, isSet)
			list.add(filter)
		}
		list.sortWith({ lhs, rhs -> lhs.shortDescription.compareTo(rhs.shortDescription) })
		return list
	}

	/**
	 * Copies the stored list so later changes to the result do not reach the LocalFiltersDto.
	 */
	private fun mapDislikedIngredients(store: LocalFiltersDto): MutableList<String> {
		val list = ArrayList<String>()
		list.addAll(store.dislikedIngredients)
		return list
	}

	private fun mapPantryIngredients(
		isPantryReadyEnabled: Boolean,
		pantryFilters: List<String>
	): PantryFilter {
		// The ingredient list is copied for the same reason.
		return PantryFilter(isPantryReadyEnabled, ArrayList(pantryFilters))
	}

	/**
	 * Initialized when the mapper is constructed, so it is ready before apply logs its first call.
	 */
	private val yLog: YLog = YLog.getLogger(this)
}
