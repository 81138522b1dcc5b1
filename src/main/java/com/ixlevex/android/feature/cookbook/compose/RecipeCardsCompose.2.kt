package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

// Recipe card layout: a cover image with an optional pro badge,
// and beneath it a row with the rating, the title and a plus icon.
@Composable
fun RecipeCardRegular(
    component: RecipeComponentUI,
    modifier: Modifier,
) {
    // The fixed 208dp height leaves 72dp under the 136dp image (208 − 136) for the rating, title
    // and plus icon.
    Column(
        modifier = modifier
            .height(208.dp)
            .width(136.dp),
    ) {
        Box {
            // The white background comes before the clip, so it fills the full 136dp square and
            // only the image drawn after it gets rounded corners.
            RecipeImageWithVerticalGradient(
                modifier = Modifier
                    .height(136.dp)
                    .width(136.dp)
                    .background(Color.White)
                    .clip(RoundedCornerShape(8.dp)),
                imageUrl = component.image?.imageUrl ?: "",
            )

            // Inside the Box the badge is drawn on top of the image.
            if (component.proRecipe)
                ProLockBadgeWithText(8)
        }

        Row {
            // Weight 1f gives the text whatever width the plus icon and its 8dp start padding
            // leave.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                RatingDisplay(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                    rating = component.rating,
                )
                RecipeTitleRegular(
                    title = component.displayName,
                )
            }
            PlusIconView(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 24.dp,
                    end = 0.dp,
                    bottom = 24.dp,
                ),
                iconRes = R.drawable.ic_circle_plus_medium,
                verticalArrangement = Arrangement.Center,
            )
        }
    }
}
