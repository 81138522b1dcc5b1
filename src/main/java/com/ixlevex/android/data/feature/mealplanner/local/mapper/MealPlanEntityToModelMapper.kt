/*
 * Copies a stored meal plan entity into the MealPlan model field for field, with no conversion.
 * The dates and the title keep exactly the values the entity holds.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanEntity
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import io.reactivex.functions.Function

class MealPlanEntityToModelMapper : Function<MealPlanEntity, MealPlan> {
    override fun apply(entity: MealPlanEntity): MealPlan {
        return MealPlan(id = entity.id,
                        userId = entity.userId,
                        createdTime = entity.createdTime,
                        lastModified = entity.lastModified,
                        title = entity.title)
    }
}
