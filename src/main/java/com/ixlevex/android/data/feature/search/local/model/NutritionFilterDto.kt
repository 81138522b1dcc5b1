/*
 * Four nutrition slider positions for search filters, each defaulting to -1.
 */
package com.ixlevex.android.data.feature.search.local.model

data class NutritionFilterDto(
        val caloriesSeekPosition: Int = -1,
        val carbsSeekPosition: Int = -1,
        val fatSeekPosition: Int = -1,
        val cholesterolSeekPosition: Int = -1
)
