/*
 * Maps a list of stored item entities to models, one per element.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import io.reactivex.functions.Function

class MealPlanItemsEntitiesToModelMapper : Function<List<MealPlanItemEntity>, List<MealPlanItem>> {
    override fun apply(itemEntityList: List<MealPlanItemEntity>): List<MealPlanItem> {
        // A new item mapper is created for each element. The output keeps the input order, and an
        // empty list maps to an empty list.
        return itemEntityList.map { MealPlanItemEntityToModelMapper().apply(it) }
    }
}
