/*
 * Pairs a nutrition filter id with a mutable on/off flag.
 */
package com.ixlevex.android.data.feature.search.model

data class NutritionFilter(
  val id: String,
  var isSet: Boolean = false
)
