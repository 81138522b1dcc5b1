package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI


@Composable
fun RecipeCardRegularPro(
    component: RecipeComponentUI,
    modifier: Modifier
) {

    // Box stacks its children in call order, so the image is drawn first, the lock badge over it,
    // and the bottom row on top of both.
    Box(
        modifier = modifier
            .height(208.dp)
            .width(136.dp)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image with radial gradient
        val imageUrl = component.image?.imageUrl ?: ""
        // A missing image still draws the gradient, passing an empty URL instead of null.
        RecipeImageWithRadialGradient(imageUrl, RecipeRadialGradientData(282.dp, centerY = -0.2f))

        if (component.proRecipe) {
            ProLockBadgeWithText(8)
        }

        // Bottom row: rating and title, then the plus icon
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight gives the text column whatever width the plus icon leaves, so long titles
            // never push the icon out of the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RatingDisplay(component.rating, Modifier.padding(start = 12.dp))
                RecipeTitleRegularPro(component.displayName)
            }
            PlusIconView(
                vertical = Arrangement.Bottom,
                modifier = Modifier
                    .padding(start = 8.dp, end = 10.dp, bottom = 12.dp),
                iconRes = R.drawable.ic_circle_plus_medium_white

            )
        }
    }
}

@Composable
fun RecipeCardMediumSingle(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // The caller's modifier comes first; the fixed height and white background are applied after
    // it.
    RecipeCardMedium(
        component = component,
        modifier = modifier
            .height(208.dp)
            .background(Color.White)
            .fillMaxWidth()
    )
}

@Composable
fun RecipeCardMediumCarousel(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // Same as the single card, but with a fixed 288dp width so carousel items line up evenly.
    RecipeCardMedium(
        component = component,
        modifier = modifier
            .height(208.dp)
            .background(Color.White)
            .width(288.dp)
    )
}
