package com.ixlevex.android.feature.cookbook.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlevex.android.R

// Private composable helpers that draw the rating stars, the plus icon and the creator name
// of a recipe card.
@Composable
private fun RatingDisplay(
    recipeRating: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier
    ) {
        // Always draws exactly five stars, filling those at or below the rating. A rating of 3
        // gives three full stars and two empty ones. A rating of 0 or below gives five empty
        // stars, and 6 or above gives five full ones.
        for (index in 1..5) {
            if (index <= recipeRating) {
                RatingStar(R.drawable.full_star_medium)
            } else {
                RatingStar(R.drawable.empty_star_medium)
            }
        }
    }
}

@Composable
private fun RatingStar(
    @DrawableRes iconResource: Int
) {
    // Stars are decorative, so accessibility services skip them. Each one is drawn at a fixed 8 by
    // 9 dp.
    Image(
        painter = painterResource(id = iconResource),
        contentDescription = null,
        modifier = Modifier
            .width(8.dp)
            .height(9.dp)
    )
}

@Composable
private fun PlusIconView(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int
) {
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        modifier = modifier
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .height(24.dp)
        )
    }
}

@Composable
private fun CreatorName(
    modifier: Modifier,
    text: String
) {
    // Keeps the name on a single line. A name longer than the available width is cut off with an
    // ellipsis instead of wrapping.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.medium_gray),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = europaFontFamily,
        letterSpacing = 1.sp,
        lineHeight = 24.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}
