package com.ixlevex.android.data.feature.search.local.model

/**
 * DTO that snapshots current state of filter options.
 */
data class LocalFiltersDto(
    val query: String? = null,
    val isDietaryPrefsEnabled: Boolean = true,
    val dietSetIds: List<String> = mutableListOf(),
    val dislikedIngredients: List<String> = mutableListOf(),
    val allergiesSetIds: List<String> = mutableListOf(),
    val prepTime: PrepTimeFilterDto = PrepTimeFilterDto(),
    val cuisineSetIds: List<String> = mutableListOf(),
    val coursesSetIds: List<String> = mutableListOf(),
    val isConnectedRecipesEnabled: Boolean = false,
    val isGuidedRecipesEnabled: Boolean = false,
    val isPantryReadyEnabled: Boolean = false,
    val nutritionSetIds: List<String> = mutableListOf(),
    val tastesFilter: TastesFilterDto = TastesFilterDto(),
    val techniqueSetIds: List<String> = mutableListOf(),
)
