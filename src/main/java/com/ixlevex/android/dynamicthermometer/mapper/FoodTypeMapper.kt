/*
 * Top-level display-text helpers: one maps a FoodType to a string resource id, the other finds the
 * first free numbered thermometer name.
 */
package com.ixlevex.android.dynamicthermometer.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.dynamicthermometer.R

/**
 * Any FoodType not listed below falls back to the manual string.
 */
@StringRes
fun mapFoodTypeToStringRes(foodType: FoodType): Int = when (foodType) {
    FoodType.CHICKEN -> R.string.chicken
    FoodType.BEEF -> R.string.beef
    FoodType.PORK -> R.string.pork
    FoodType.LAMB -> R.string.lamb
    FoodType.SALMON -> R.string.salmon
    FoodType.WHITE_FISH -> R.string.white_fish
    FoodType.DUCK -> R.string.duck
    FoodType.TURKEY -> R.string.turkey
    else -> R.string.manual
}

/**
 * Tries suffix 1, 2, 3 and so on, formatting the thermometer_quantity_name plural with the name
 * and suffix, which also picks the plural form. It returns the first text not in takenNames; if
 * the texts for 1 and 2 are taken, it returns the one for 3.
 */
fun mapNextAvailableName(resources: Resources, name: String, takenNames: Set<String>): String {
    var suffix = 1

    while (takenNames.contains(resources.getQuantityString(
            R.plurals.thermometer_quantity_name,
            suffix,
            name,
            suffix))) {
        suffix++
    }

    // Formats again for the found suffix, because the loop does not keep the string.
    return resources.getQuantityString(
        R.plurals.thermometer_quantity_name,
        suffix,
        name,
        suffix
    )
}
