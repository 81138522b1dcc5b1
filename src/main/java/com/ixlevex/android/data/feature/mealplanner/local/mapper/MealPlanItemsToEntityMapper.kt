/*
 * Turns in-memory meal plan items back into database entities, field by field, into a new list in
 * input order.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import io.reactivex.functions.Function

class MealPlanItemsToEntityMapper :
        Function<List<MealPlanItem>, List<MealPlanItemEntity>> {

    override fun apply(items: List<MealPlanItem>): List<MealPlanItemEntity> {
        return ArrayList<MealPlanItemEntity>().also { list ->
            items.forEach {
                // Unlike the DTO path, the shopping and scheduled flags are copied from the model,
                // so their current values are kept. itemType passes through as is, with no
                // "recipe" fallback. Model fields not named here are not stored.
                list.add(
                        MealPlanItemEntity(
                                mealPlanItemId = it.mealPlanItemId,
                                recipeId = it.recipeId,
                                recipeServingSize = it.recipeServingSize,
                                mealPlanId = it.mealPlanId,
                                isMade = it.isMade,
                                isInShopping = it.isInShoppingList,
                                isScheduled = it.isScheduled,
                                itemType = it.itemType,
                                createTime = it.createTime,
                                modifiedTime = it.modifiedTime))
            }
        }
    }
}
