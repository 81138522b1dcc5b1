/*
 * Cache block for drawWithCache that builds a vertical gradient once per size and hands it to the
 * vertical drawer. The gradient is transparent above one third of the height and darkens toward
 * the bottom; for example, at 300px tall it starts at 100px.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object RecipeImageWithVerticalGradientCache : (CacheDrawScope) -> DrawResult {

  override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
    val brush =
      Brush.verticalGradient(
        listOf(Color(0x00000000), Color(0xAB000000)),
        startY = cacheDrawScope.size.height / 3,
        endY = cacheDrawScope.size.height
      )
    return cacheDrawScope.onDrawWithContent(RecipeImageWithVerticalGradientDrawer(brush))
  }
}
