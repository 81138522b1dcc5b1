/*
 * Converts a meal plan DTO into a database entity by parsing its two timestamp strings with one
 * shared date parser. A null title is stored as an empty string.
 */
package com.ixlevex.android.data.feature.mealplanner.local.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanDto
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanEntity
import io.reactivex.functions.Function
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MealPlanDtoToEntityMapper : Function<MealPlanDto, MealPlanEntity> {
    /**
     * The pattern needs a literal 'T' and a literal 'Z'. Setting the time zone to UTC makes the
     * parsed time read as UTC, not as the device's local time.
     */
    private val parser: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Throws(ParseException::class)
    override fun apply(dto: MealPlanDto): MealPlanEntity {
        // If either timestamp string does not match the pattern, a ParseException propagates out
        // of apply.
        return MealPlanEntity(dto.id,
                dto.userId,
                parser.parse(dto.createdTime)!!,
                parser.parse(dto.lastModified)!!,
                dto.title ?: "")
    }
}
