/*
 * Turns one meal plan recipe DTO into a local item entity, filling the values the DTO cannot
 * supply.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipeDto
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import io.reactivex.functions.Function

class MealPlanItemDtoToEntityMapper : Function<MealPlanRecipeDto, MealPlanItemEntity> {
    override fun apply(dto: MealPlanRecipeDto): MealPlanItemEntity {
        // The two false flags are fixed here and never taken from the DTO. An empty itemType
        // becomes "recipe". A null createTime or modifiedTime is stored as 0.
        return MealPlanItemEntity(
                dto.id,
                dto.recipeId,
                dto.recipeServingSize,
                dto.mealPlanId,
                dto.isMade,
                false,
                false,
                dto.itemType.takeIf { it.isNotEmpty() } ?: "recipe",
                dto.createTime?.time ?: 0,
                dto.modifiedTime?.time ?: 0)
    }
}
