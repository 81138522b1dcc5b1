package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

const val RATING_STARS_COUNT = 5

// Recipe card row: image with optional pro badge, rating and title, and a plus icon.
@Composable
fun RecipeCardList(component: RecipeComponentUI, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth(),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Modifier order matters here: the white background comes before clip, so it fills the
            // full 96x72 dp rectangle with square corners. Only what is drawn after clip gets the
            // 8 dp rounded corners.
            RecipeImageWithVerticalGradient(
                imageUrl = component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(72.dp)
                    .background(color = Color.White)
                    .width(96.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            // The badge is drawn after the image in the Box, so it sits on top of it at the
            // top-start corner.
            if (component.proRecipe) {
                ProLockBadge()
            }
        }
        // weight(1f) gives the text whatever width is left after the fixed 96 dp image and the
        // icon, so a long title cannot push the icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {

            RatingDisplay(
                rating = component.rating,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
            )
            RecipeTitleList(component.displayName)

        }

        // The row is 72 dp tall and top-aligned. Padding of 24 dp above and below leaves a 24 dp
        // band in the middle for the icon.
        PlusIconView(
            vertical = Arrangement.Center,
            modifier = Modifier
                .padding(start = 12.dp, top = 24.dp, end = 0.dp, bottom = 24.dp),
            drawable = R.drawable.ic_circle_plus_medium
        )
    }
}
