/*
 * Describes a meal plan row for Room, keyed by a string id and holding the owner's user id, title,
 * and creation and modification dates.
 */
package com.ixlevex.android.data.feature.mealplanner.local.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room can persist the two Date fields only if a Date type converter is registered with the
 * database.
 */
@Entity(tableName = MealPlanEntity.TABLE_MEAL_PLAN)
data class MealPlanEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    var id: String,

    @ColumnInfo(name = "user_id")
    var userId: String,

    @ColumnInfo(name = "created_time")
    var createdTime: Date,

    @ColumnInfo(name = "last_modified")
    var lastModified: java.util.Date,

    @ColumnInfo(name = "title")
    var title: String
) {
    companion object {
        const val TABLE_MEAL_PLAN = "meal_plan_table"
    }
}
