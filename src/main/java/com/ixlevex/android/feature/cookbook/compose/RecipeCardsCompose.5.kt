package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

private val componentHeight = 444.dp

// Large recipe card: image with radial gradient, optional pro badge, rating, title, creator name and add icon.
@Composable
private fun RecipeCardLarge(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // The image is declared first so the text column is drawn over it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        RecipeImageWithRadialGradient(
            component.image?.imageUrl.orEmpty(),
            RecipeRadialGradientData(componentHeight)
        )
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            if (component.proRecipe) {
                ProLockBadgeWithText(24)
            }
            // Weight 1f gives this row all height left after the badge and bottom row, so with
            // bottom alignment the rating and title sit just above the creator row, with or
            // without the badge.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier
                        .weight(0.75f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    RatingDisplay(
                        component.rating,
                        Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
                    )
                    RecipeTitleLarge(component.displayName)
                }
                // The 0.75/0.25 split matches the creator row below, so the title is as wide as
                // the creator name and leaves the column above the plus icon empty.
                Spacer(modifier = Modifier.weight(0.25f))
            }
            Row(
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null source name becomes empty text, so the row keeps its layout and the icon
                // stays put.
                CreatorName(Modifier.weight(0.75f), component.sourceDisplayName.orEmpty())
                PlusIconView(
                    Arrangement.Bottom,
                    Alignment.End,
                    Modifier.weight(0.25f),
                    R.drawable.ic_circle_plus_medium_white
                )
            }
        }
    }
}
