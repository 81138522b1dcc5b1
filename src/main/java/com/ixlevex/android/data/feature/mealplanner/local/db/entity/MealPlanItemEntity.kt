/*
 * Describes one recipe entry in a meal plan as a Room row. It links to its plan through the
 * meal_plan_id string and stores servings, made, shopping and scheduled flags, a type string and
 * long timestamps that default to 0. Because equals and hashCode are overridden, two rows with
 * equal ids count as the same item even when their flags, servings or times differ.
 */
package com.ixlevex.android.data.feature.mealplanner.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = MealPlanItemEntity.TABLE_MEAL_PLAN_ITEM
)
data class MealPlanItemEntity(

    @PrimaryKey
    @ColumnInfo(name = "meal_plan_item_id")
    var mealPlanItemId: String,

    @ColumnInfo(name = "recipe_id")
    var recipeId: String,

    @ColumnInfo(name = "recipe_serving_size")
    var recipeServingSize: Int,

    @ColumnInfo(name = "meal_plan_id")
    var mealPlanId: String,

    @ColumnInfo(name = "made")
    var isMade: Boolean,

    @ColumnInfo(name = "in_shopping")
    var isInShopping: Boolean,

    @ColumnInfo(name = "scheduled")
    var isScheduled: Boolean,

    @ColumnInfo(name = "type")
    var itemType: String,

    @ColumnInfo(name = "create_time")
    var createTime: Long = 0,

    @ColumnInfo(name = "modified_time")
    var modifiedTime: Long = 0
) {
    companion object {
        const val TABLE_MEAL_PLAN_ITEM = "meal_plan_item_table"
    }

    // Identity is defined by the item, plan and recipe ids only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and other types before the cast below.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MealPlanItemEntity
        return mealPlanItemId == that.mealPlanItemId
            && mealPlanId == that.mealPlanId
            && recipeId == that.recipeId
    }

    override fun hashCode(): Int {
        // Hashes exactly the three ids that equals compares, so equal items always get equal hash
        // codes.
        var result = mealPlanItemId.hashCode()
        result = 31 * result + mealPlanId.hashCode()
        result = 31 * result + recipeId.hashCode()
        return result
    }
}
