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
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI
import com.ixlevex.android.R

// Draws the medium recipe card: a background image with a gradient, and over it a column holding
// the pro badge, the rating, the title, the creator name and a plus icon.
@Composable
private fun RecipeCardMedium(
    ui: RecipeComponentUI,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With no image the URL is empty, and the image with its gradient is still drawn.
        val url = ui.image?.imageUrl ?: ""

        RecipeImageWithRadialGradient(url, RecipeRadialGradientData(height = 444.dp, offsetY = -0.45f))

        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (ui.proRecipe) {
                ProLockBadgeWithText(24)
            }

            // Weight 1f gives this row all the height left over by the badge and the creator row,
            // so the rating and title settle at its bottom, just above the creator row.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The 0.6 / 0.4 split matches the creator row below, so the title and the creator
                // name share the same left column width.
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RatingDisplay(
                        ui.rating,
                        Modifier.padding(bottom = 8.dp)
                    )

                    RecipeTitleMedium(ui.displayName)
                }

                // Empty space that keeps the title out of the right 40% of the width, which sits
                // above the plus icon.
                Spacer(Modifier.weight(0.4f))
            }

            Row(
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null source name becomes empty text, and the plus icon keeps its 40% share.
                CreatorName(
                    Modifier.weight(0.6f),
                    ui.sourceDisplayName ?: "",
                )

                PlusIconView(
                    Arrangement.Bottom,
                    Alignment.End,
                    Modifier.weight(0.4f),
                    R.drawable.ic_circle_plus_medium_white
                )
            }
        }
    }
}
