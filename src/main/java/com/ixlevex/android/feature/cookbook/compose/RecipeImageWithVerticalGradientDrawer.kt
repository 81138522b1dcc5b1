/*
 * Draws the content, then multiplies the given brush over its full bounds, darkening the content
 * underneath.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class RecipeImageWithVerticalGradientDrawer(private val gradient: Brush) :
  (ContentDrawScope) -> Unit {

  override fun invoke(drawScope: ContentDrawScope) {
    drawScope.drawContent()
    drawScope.drawRect(brush = gradient, blendMode = BlendMode.Multiply)
  }
}
