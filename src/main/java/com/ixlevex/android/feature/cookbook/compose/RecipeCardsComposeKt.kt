package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

// The two large recipe card entry points, which size the card and hand it to RecipeCardLarge.
@Composable
fun RecipeCardLargeSingle(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // The caller's modifier comes first in the chain, so its size constraints apply before the
    // fixed 432dp height and full width.
    RecipeCardLarge(
        ui = component,
        modifier = modifier
            .height(432.dp)
            .background(Color.White)
            .fillMaxWidth()
    )
}

@Composable
fun RecipeCardLargeCarousel(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // Fixed 288dp width instead of fillMaxWidth, so every carousel card gets the same size as its
    // neighbours.
    RecipeCardLarge(
        ui = component,
        modifier = modifier
            .height(432.dp)
            .background(Color.White)
            .width(288.dp)
    )
}
