/*
 * Builds a MealPlanItem model from a stored item entity by copying its ids, serving size and
 * flags.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import io.reactivex.functions.Function

class MealPlanItemEntityToModelMapper : Function<MealPlanItemEntity, com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem> {
    override fun apply(entity: MealPlanItemEntity): MealPlanItem {
        // The three null arguments are always left empty by this mapper. An empty stored itemType
        // is replaced with "recipe", so the model never receives an empty type. The shopping and
        // scheduled flags come from the entity.
        return MealPlanItem(
                entity.mealPlanItemId,
                entity.recipeId,
                null,
                entity.recipeServingSize,
                entity.mealPlanId,
                entity.isMade,
                entity.itemType.takeIf { it.isNotEmpty() } ?: "recipe",
                entity.isInShopping,
                entity.isScheduled,
                null,
                null,
                entity.createTime,
                entity.modifiedTime
        )
    }
}
