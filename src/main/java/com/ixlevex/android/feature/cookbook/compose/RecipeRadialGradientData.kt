/*
 * Holds the radial gradient settings: the center as fractions of width and height, and a tablet
 * flag that picks the stop set.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

data class RecipeRadialGradientData(
  val gradientRadius: Dp,
  val xOffsetFactor: Float = 1f,
  val yOffsetFactor: Float = 0f,
  val isCardLargeTablet: Boolean = false
) {
  /**
   * Returns the distance from the center to the bottom-left corner, or to the top-left corner when
   * yOffsetFactor is exactly 1. With the defaults, a 300×400 area gives 500.
   */
  fun calculateRadius(width: Float, height: Float) =
    sqrt((width * xOffsetFactor).toDouble().pow(2.0) + when {
        yOffsetFactor < 0f -> (height + (abs(yOffsetFactor) * height)).toDouble().pow(2.0)
        yOffsetFactor == 1f -> (height).toDouble().pow(2.0)
        else -> (height - (abs(yOffsetFactor) * height)).toDouble().pow(2.0)
      }).toFloat()
}
