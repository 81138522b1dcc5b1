/*
 * Fills an EditFilterViewModel with one selectable item for each nutrition entry, in model order.
 * Each item's display name comes from mapNutritionName rather than from the model. Unlike the
 * cuisine and technique mappers, this one leaves isShowResetFilter and isFilterEnabled at whatever
 * values they already had.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.NutritionEnum
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel

class FiltersPreferencesToNutritionVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filters.clear()
            filterCatTitle.set(context.getString(R.string.filter_label_nutrition))
            isShowEditPrefs.set(false)
            isShowEnableFilter.set(false)

            val nutrition = model.nutrition.map {
                SelectableItemViewModel(it.id).apply {
                    // The label is looked up from the id, so an entry's own name, if it has one,
                    // is not used here.
                    filterLabel = mapNutritionName(it.id)
                    isSet.set(it.isSet)
                }
            }

            filters.addAll(nutrition)
        }
    }

    /**
     * Compares the id against the six NutritionEnum ids and returns the matching localized string.
     * An id that matches none gets an empty label, but its item is still added with its set state.
     */
    private fun mapNutritionName(nutritionId: String): String {
        return when (nutritionId) {
            NutritionEnum.LOW_FAT.id -> context.getString(R.string.filter_nutrition_low_fat)
            NutritionEnum.HIGH_FIBER.id -> context.getString(R.string.filter_nutrition_high_fiber)
            NutritionEnum.LOW_SODIUM.id -> context.getString(R.string.filter_nutrition_low_sodium)
            NutritionEnum.LOW_CALORIES.id -> context.getString(R.string.filter_nutrition_low_calories)
            NutritionEnum.LOW_CARB.id -> context.getString(R.string.filter_nutrition_low_carb)
            NutritionEnum.LOW_SUGAR.id -> context.getString(R.string.filter_nutrition_low_sugar)
            else -> ""
        }
    }

}
