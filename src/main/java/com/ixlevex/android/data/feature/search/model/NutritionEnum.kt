/*
 * Maps each nutrition option to its string id, which init stores from the constructor parameter.
 */
package com.ixlevex.android.data.feature.search.model

enum class NutritionEnum(id: String) {
  LOW_FAT("nutrition^nutrition-low-fat"),
  HIGH_FIBER("nutrition^nutrition-high-fiber"),
  LOW_SODIUM("nutrition^nutrition-low-sodium"),
  LOW_CALORIES("nutrition^nutrition-low-calorie"),
  LOW_CARB("nutrition^nutrition-low-carb"),
  LOW_SUGAR("nutrition^nutrition-low-sugar");

  val id: String

  init {
    this.id = id
  }

}
