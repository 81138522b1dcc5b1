/*
 * Builds three Jetpack Compose variants of a browse card, each inside RoundedCornersCard, showing
 * a fixed drawable and text taken from a BrowseComponentUI. A null title or eyebrow text is shown
 * as an empty string. The caller's modifier is extended with each card's size. The private helpers
 * fix the padding, font size and color of the text and pass them in a TextConfig to TextBold.
 */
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixlevex.android.feature.cookbook.model.BrowseComponentUI
import com.ixlevex.android.R

/**
 * Compact 136x72dp card. The Box stacks its two Rows, so the title row is drawn over the image row
 * rather than beside it.
 */
@Composable
fun BrowseCardRegularCarousel(component: BrowseComponentUI, modifier: Modifier) {
    RoundedCornersCard(modifier = modifier
            .height(72.dp)
            .width(136.dp)) {
        Box(Modifier, contentAlignment = Alignment.TopStart) {

            // Arrangement.End pushes the 72dp image to the card's right edge, leaving 64dp of the
            // 136dp width bare under the title row.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    , horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {

                // Only the top-start and top-end corners get an 8dp radius. The bottom corners
                // stay square.
                CardImage(painter = painterResource(R.drawable.pro_card_browse), modifier = Modifier
                        .height(72.dp)
                        .width(72.dp)
                        .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)))
            }
            // With weights 0.6 and 0.4, the title gets about 81.6dp and the spacer about 54.4dp.
            // The title area therefore reaches roughly 17.6dp into the image, less the title's
            // 20dp start padding.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                BrowseTitleRegularCarousel(component.browseTitle?: "", modifier = Modifier.weight(0.6F))
                Spacer(modifier = Modifier.weight(0.4F))
            }
        }
    }
}
/**
 * Full-width card. The title's weight of 1 takes all the width left after the fixed 134dp image.
 */
@Composable
fun BrowseCardRegular(component: BrowseComponentUI, modifier: Modifier) {
    RoundedCornersCard(modifier = modifier
            .height(72.dp)
            .fillMaxWidth()) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
        ) {
            BrowseTitleRegular(component.browseTitle?: "", modifier = Modifier.weight(1F))

            CardImage(
                    painter = painterResource(R.drawable.pro_card_browse_2),
                    modifier = Modifier
                            .height(72.dp)
                            .width(134.dp)
                            .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            )
        }
    }
}

/**
 * Like BrowseCardRegular, but on a dark gray row, with the eyebrow text stacked under the title.
 */
@Composable
fun BrowseCardRegularPro(component: BrowseComponentUI, modifier: Modifier) {
    RoundedCornersCard(modifier = modifier
            .height(72.dp)
            .fillMaxWidth()) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id=R.color.dark_gray_eighty_six_percent)),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
        ) {

            // Vertical centering keeps the title and eyebrow pair in the middle of the 72dp
            // height.
            Column(
                    modifier =Modifier.weight(1F),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
            ) {
                BrowseTitlePro(component.browseTitle?: "")
                BrowseSubtitlePro(component.browseEyebrowText?: "")
            }
                CardImage(
                        painter = painterResource(R.drawable.pro_card_browse_3),
                        modifier = Modifier
                                .height(72.dp)
                                .width(134.dp)
                                .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                )

        }
    }
}

@Composable
private fun BrowseTitleRegularCarousel(text: String, modifier: Modifier) {
    TextBold(
            TextConfig(text, modifier.padding(start = 20.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    14.sp,
                    colorResource(id = R.color.dark_gray_eighty_six_percent),
                    3,
                    18.sp
            ))
}

/**
 * The 24dp top and bottom padding inside the 72dp card leaves 24dp of height for the text.
 */
@Composable
private fun BrowseTitleRegular(text: String, modifier: Modifier) {
    TextBold(
            TextConfig(text, modifier.padding(start = 24.dp, top = 24.dp, end = 0.dp, bottom = 24.dp),
                    14.sp,
                    colorResource(id = R.color.dark_gray_eighty_six_percent),
                    1))
}

/**
 * Top padding only. Together with the subtitle's bottom padding, this frames the pair within the
 * card.
 */
@Composable
private fun BrowseTitlePro(text: String) {
    TextBold(
            TextConfig(text, Modifier.padding(start = 24.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
                    14.sp,
                    colorResource(id = R.color.white),
                    1))
}

/**
 * Smaller medium-gray text with 1sp letter spacing sets the eyebrow line apart from the title
 * above it.
 */
@Composable
private fun BrowseSubtitlePro(text: String) {
    TextBold(
            TextConfig(text, Modifier.padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
                    10.sp,
                    colorResource(id = R.color.medium_gray),
                    1,
                    letterSpacing = 1.sp))
}
