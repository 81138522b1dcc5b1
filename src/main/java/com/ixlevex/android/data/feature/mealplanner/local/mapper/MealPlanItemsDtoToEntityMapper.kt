/*
 * Maps a list of meal plan recipe DTOs to item entities, in the same order.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipeDto
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import io.reactivex.functions.Function

class MealPlanItemsDtoToEntityMapper : Function<List<MealPlanRecipeDto>, List<MealPlanItemEntity>> {
    override fun apply(t: List<MealPlanRecipeDto>): List<MealPlanItemEntity> {
        return ArrayList<MealPlanItemEntity>().also { list->
            with(MealPlanItemDtoToEntityMapper()) {
                t.forEach {
                    list.add(apply(it))
                }
            }
        }
    }

}
