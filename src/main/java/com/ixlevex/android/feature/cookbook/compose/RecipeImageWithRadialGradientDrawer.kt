/*
 * Darkens drawn content by multiplying a radial gradient over it, as a draw-with-content block.
 * The brush is rebuilt on each draw from the current size: the center sits at width ×
 * xOffsetFactor and height × yOffsetFactor, and the radius comes from calculateRadius.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class RecipeImageWithRadialGradientDrawer(
  private val recipeRadialGradientData: RecipeRadialGradientData
) : (ContentDrawScope) -> Unit {

  override fun invoke(drawScope: ContentDrawScope) {
    val brush =
      recipeRadialGradientData.run {
        // Large tablet cards reach the darkest stop at 73% of the radius. Other cards pass through
        // a half-dark stop at 73% and reach the darkest stop at 81%, which gives a softer ramp.
        // Below 51%, both stay transparent.
        if (isCardLargeTablet) {
          Brush.radialGradient(
            0.51f to Color(0x00000000),
            0.73f to Color(0xAB000000),
            radius = calculateRadius(drawScope.size.width, drawScope.size.height),
            center =
              Offset(
                drawScope.size.width * xOffsetFactor,
                drawScope.size.height * yOffsetFactor
              ),
            tileMode = TileMode.Mirror
          )
        } else {
          Brush.radialGradient(
            0.51f to Color(0x00000000),
            0.73f to Color(0x80000000),
            0.81f to Color(0xAB000000),
            radius = calculateRadius(drawScope.size.width, drawScope.size.height),
            center =
              Offset(
                drawScope.size.width * xOffsetFactor,
                drawScope.size.height * yOffsetFactor
              ),
            tileMode = TileMode.Mirror
          )
        }
      }
    // Content must be drawn first, so that Multiply darkens those pixels; the transparent inner
    // area leaves them unchanged.
    drawScope.drawContent()
    drawScope.drawRect(brush = brush, blendMode = BlendMode.Multiply)
  }
}
