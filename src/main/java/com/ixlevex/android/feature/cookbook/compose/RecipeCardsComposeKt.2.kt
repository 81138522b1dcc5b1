package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

// Tablet recipe card: the radial-gradient image with the pro badge, rating, title,
// creator name and plus icon laid over it.
@Composable
fun RecipeCardTablet(component: RecipeComponentUI, modifier: Modifier) {
    // Box draws children in order, so the image goes first and the column lies over it; the card
    // height is fixed at 432dp.
    Box(
        modifier = modifier
            .background(Color.White)
            .height(432.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A missing image gives an empty URL; the gradient image is still drawn.
        RecipeImageWithRadialGradient(
            imageUrl = component.image?.imageUrl ?: "",
            RecipeRadialGradientData(
                topStart = 656.dp,
                gradientAlpha = 0.65f,
            ),
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (component.proRecipe) {
                ProLockBadgeWithText(24)
            }
            // Weight 1f gives this row all the height the badge and bottom row leave, so rating
            // and title sit just above the creator row; without the badge it grows.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 24.dp,
                        top = 0.dp,
                        end = 24.dp,
                        bottom = 0.dp,
                    ),
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RatingDisplay(
                        rating = component.rating,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    )
                    RecipeTitleLargeTablet(
                        title = component.displayName,
                    )
                }

                // The spacer takes the other half of the width, so the title column never runs
                // past the card's middle.
                Spacer(modifier = Modifier.weight(0.5f))
            }
            Row(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 0.dp,
                    end = 24.dp,
                    bottom = 24.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Name and plus icon each take half the row, with the icon aligned to the end
                // edge.
                CreatorName(
                    modifier = Modifier.weight(0.5f),
                    creatorName = component.sourceDisplayName ?: "",
                )

                PlusIconView(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier.weight(0.5f),
                    iconResId = R.drawable.ic_circle_plus_medium_white,
                )
            }
        }
    }
}
