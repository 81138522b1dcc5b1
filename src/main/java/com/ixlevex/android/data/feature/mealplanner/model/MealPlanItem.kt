/*
 * Holds one meal plan entry: the recipe it points to, its serving size, the plan it belongs to,
 * status flags and timestamps. Equality and hashing look only at mealPlanItemId, mealPlanId and
 * isMade. Two entries with different recipes or serving sizes therefore compare equal when those
 * three match.
 */
package com.ixlevex.android.data.feature.mealplanner.model

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.ScheduledRecipe

data class MealPlanItem(
    val mealPlanItemId:String = "",
    val recipeId: String,
    var recipeUUID: String?= null,
    val recipeServingSize: Int,
    val mealPlanId: String = "",
    var isMade: Boolean,
    val itemType: String = "",
    var isInShoppingList: Boolean = false,
    var isScheduled:Boolean = false,
    var  recipe:Recipe?=null,
    var scheduledRecipe: ScheduledRecipe? = null,
    var createTime :Long = 0,
    var modifiedTime:Long = 0
){

    /**
     * Ignores recipeId, serving size, recipe references, flags other than isMade, and timestamps.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (javaClass != other?.javaClass) false
        else {
            other as MealPlanItem
            if (mealPlanItemId != other.mealPlanItemId) false
            else if (mealPlanId != other.mealPlanId) false
            else isMade == other.isMade
        }
    }

    /**
     * Combines the same three fields that equals checks, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = mealPlanItemId.hashCode()
        result = 31 * result + mealPlanId.hashCode()
        result = 31 * result + isMade.hashCode()
        return result
    }

    /**
     * Leaves the ids and itemType empty, the flags false, the references null and the times 0. Two
     * items built this way with the same isMade are equal even if their recipes differ.
     */
    constructor(recipeId: String, recipeUUID: String?, recipeServingSize: Int, isMade:Boolean):this("",recipeId, recipeUUID, recipeServingSize,"", isMade, "",false,false,null,null,0L,0L)
}
