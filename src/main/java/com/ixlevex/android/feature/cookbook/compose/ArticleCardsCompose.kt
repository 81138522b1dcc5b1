/*
 * Compose cards that show one article component at several sizes: a list row, a regular tile,
 * medium and large cards in single or carousel widths, and a split tablet card. The public entry
 * points add the card's height and width to the caller's modifier, and private builders place the
 * image and text inside. Each text helper builds a TextConfig for TextBold with its own padding,
 * font size, colour resource and line limit. Data only flows from the component's image URL, brand
 * and display name into the layout, and the code keeps no state. When the image or its URL is
 * null, an empty string is passed to CardImage.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.ArticleComponentUI

@Composable
fun ArticleCardList(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    // The caller's modifier comes first in the chain, so any padding or offset it carries is
    // applied outside the fixed 96dp height and full width.
    Row(modifier = modifier
        .height(96.dp)
        .fillMaxWidth()
    ) {
        // The image takes a fixed 96dp width at the start of the row, and the text column takes
        // the width after it.
        CardImage(
            component.image?.imageUrl ?: "",
            modifier = Modifier
                .height(144.dp)
                .width(96.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        // The brand label sits above the title. Both are left aligned, unlike the centred text on
        // the larger cards.
        Column {
            ArticleTypeList(component.brand)
            ArticleTitleList(component.displayName)
        }
    }
}

@Composable
fun ArticleCardRegular(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    // The card is 208dp tall, and the 136dp image above leaves about 72dp for the title, assuming
    // the card adds no inset of its own.
    RoundedCornersCard(
        modifier = modifier
            .height(208.dp)
            .width(136.dp)
    ) {
        Column {
            // Only the top two corners are rounded, so the image follows the card's top edge and
            // meets the title squarely below it.
            CardImage(
                component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(136.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            )
            // weight(1f) gives the title all the height left under the image. ArticleTitleRegular
            // then centres the text inside that space.
            ArticleTitleRegular(
                component.displayName,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun ArticleCardMediumSingle(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    // This card fills the available width, while the carousel variant fixes it at 288dp. Both use
    // the same 208dp medium layout.
    ArticleCardMedium(
        component,
        modifier = modifier
            .height(208.dp)
            .fillMaxWidth()
    )
}

@Composable
fun ArticleCardMediumCarousel(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    ArticleCardMedium(
        component,
        modifier = modifier
            .height(208.dp)
            .width(288.dp)
    )
}

@Composable
private fun ArticleCardMedium(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    RoundedCornersCard(
        modifier = modifier
    ) {
        // fillMaxHeight stretches the column to the 208dp card. The 144dp image leaves 64dp, and
        // 16dp padding above and below the title leaves 32dp, enough for its two 16sp lines at the
        // default font scale.
        Column(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            CardImage(
                component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(144.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            )
            ArticleTitleMedium(component.displayName)
        }
    }
}

@Composable
fun ArticleCardLargeSingle(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    // This card fills the width, while the carousel variant fixes it at 288dp. Both are 432dp tall
    // and use the same large layout.
    ArticleCardLarge(
        component,
        modifier = modifier
            .height(432.dp)
            .fillMaxWidth()
    )
}

@Composable
fun ArticleCardLargeCarousel(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    ArticleCardLarge(
        component,
        modifier = modifier
            .height(432.dp)
            .width(width = 288.dp)
    )
}

@Composable
private fun ArticleCardLarge(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    RoundedCornersCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            CardImage(
                component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(304.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            )
            // The 304dp image leaves 128dp of the 432dp card. weight(1f) gives this column that
            // remaining height, and the 24dp top and 16dp bottom padding leave about 88dp for the
            // brand and title.
            Column(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        bottom = 16.dp
                    )
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                ArticleTypeLarge(component.brand)
                ArticleTitleLarge(component.displayName)
            }
        }
    }
}

@Composable
fun ArticleCardLargeTablet(
    component: ArticleComponentUI,
    modifier: Modifier
) {
    // This card has no image at the top. It puts the text column and the image column side by side
    // inside the card.
    RoundedCornersCard(
        modifier = modifier
            .height(432.dp)
            .fillMaxWidth()
    ) {
        // The text column and the image column both have weight 1f, so they split the card's space
        // evenly between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            ArticleTypeLargeTablet(component.brand)
            // The title takes 0.8 of the row and the spacer takes 0.2, so the end of the row stays
            // empty. For example, in a 400dp column the title wraps within 320dp.
            Row {
                ArticleTitleLargeTablet(
                    component.displayName,
                    modifier = Modifier.weight(0.8f)
                )
                Spacer(Modifier.weight(0.2f))
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // The image is as tall as the card, 432dp. It is rounded only on its top-end and
            // bottom-end corners, the side that meets the card edge.
            CardImage(
                component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(432.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp))
            )
        }
    }
}

/**
 * The brand label fits on one line with 1sp letter spacing. The 8dp top gap places it at the top
 * of the 96dp row.
 */
@Composable
private fun ArticleTypeList(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            fontSize = 12.sp,
            textColor = colorResource(R.color.dark_gray_fifty_six_percent),
            maxLines = 1,
            letterSpacing = 1.sp
        )
    )
}

/**
 * Up to three lines at an 18sp line height take about 54sp, below 16dp of top padding.
 */
@Composable
private fun ArticleTitleList(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            fontSize = 14.sp,
            textColor = colorResource(R.color.dark_gray_eighty_six_percent),
            maxLines = 3,
            lineHeight = 18.sp
        )
    )
}

/**
 * The caller's weight modifier comes before the padding, so the padding applies inside the
 * weighted area. wrapContentHeight uses its default vertical centring, which keeps short titles
 * centred in the space under the image.
 */
@Composable
private fun ArticleTitleRegular(
    text: String,
    modifier: Modifier
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = modifier
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 10.dp
                )
                .wrapContentHeight()
                .fillMaxWidth(),
            fontSize = 12.sp,
            textColor = colorResource(R.color.dark_gray_eighty_six_percent),
            maxLines = 3,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Alignment.Top keeps one-line titles against the image instead of centring them in the leftover
 * height.
 */
@Composable
private fun ArticleTitleMedium(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 16.dp
                )
                .wrapContentHeight(Alignment.Top)
                .fillMaxWidth(),
            fontSize = 12.sp,
            textColor = colorResource(R.color.dark_gray_eighty_six_percent),
            maxLines = 2,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * This label has no padding of its own, because the column in ArticleCardLarge already supplies
 * the 24dp and 16dp insets.
 */
@Composable
private fun ArticleTypeLarge(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp,
            textColor = colorResource(R.color.dark_gray_fifty_six_percent),
            maxLines = 1,
            textAlign = TextAlign.Center,
            letterSpacing = 1.sp
        )
    )
}

/**
 * A 4dp gap separates the title from the brand. Three lines at 24sp take 72sp, which fits within
 * the roughly 88dp left under the image.
 */
@Composable
private fun ArticleTitleLarge(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 4.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            fontSize = 18.sp,
            textColor = colorResource(R.color.dark_gray_eighty_six_percent),
            maxLines = 3,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * The 24dp start inset matches the title below it, so both align on the same left edge.
 */
@Composable
private fun ArticleTypeLargeTablet(
    text: String
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 48.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            fontSize = 12.sp,
            textColor = colorResource(R.color.dark_gray_fifty_six_percent),
            maxLines = 1,
            letterSpacing = 1.sp
        )
    )
}

/**
 * The caller's modifier carries the 0.8 weight from the row, and the padding is added after it.
 * Eight lines at 36sp take 288sp, and with 40dp above and 48dp below that is about 376dp of the
 * 432dp card.
 */
@Composable
private fun ArticleTitleLargeTablet(
    text: String,
    modifier: Modifier
) {
    TextBold(
        TextConfig(
            text = text,
            modifier = modifier
                .padding(
                    start = 24.dp,
                    top = 40.dp,
                    end = 0.dp,
                    bottom = 48.dp
                ),
            fontSize = 32.sp,
            textColor = colorResource(R.color.dark_gray_eighty_six_percent),
            maxLines = 8,
            lineHeight = 36.sp
        )
    )
}
