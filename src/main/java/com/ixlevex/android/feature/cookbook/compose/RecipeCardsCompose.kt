/*
 * Builds Compose layouts for recipe cards in several sizes from one RecipeComponentUI: a list row,
 * a regular card, a regular pro card, medium, large and tablet cards. The public card composables
 * fix the card's size and assemble shared private pieces: an image with a dark gradient overlay, a
 * lock badge drawn only when proRecipe is true, a row of rating stars, a bold title and a plus
 * icon. The medium, large and tablet cards also show the creator name. Overlay cards stack image,
 * badge and text column in a Box in that order, so later children draw over the image. A missing
 * image URL or creator name is passed on as an empty string.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI

/**
 * Number of stars in a full rating; the loop in RatingDisplay also runs over 1..5.
 */
const val RATING_STARS_COUNT = 5

// Recipe card row: image with optional pro badge, rating and title, and a plus icon.
@Composable
fun RecipeCardList(component: RecipeComponentUI, modifier: Modifier) {
    // The row is fixed at 72dp, the same height as the image, so the 96dp image, the text column
    // and the plus icon share one line; the caller's modifier comes first in the chain.
    Row(
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth(),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // TopStart places the badge, drawn after the image, over the image's top-left corner.
        Box(contentAlignment = Alignment.TopStart) {
            // The white background comes before the clip, so it fills the whole 96 by 72dp
            // rectangle behind the rounded corners, while the image and its gradient, which come
            // after the clip in the chain, are cut to 8dp corners.
            RecipeImageWithVerticalGradient(
                imageUrl = component.image?.imageUrl ?: "",
                modifier = Modifier
                    .height(72.dp)
                    .background(color = Color.White)
                    .width(96.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            // Only pro recipes get the badge; this list layout uses the small circular lock, while
            // the larger cards use the badge with text.
            if (component.proRecipe) {
                ProLockBadge()
            }
        }
        // weight(1f) gives the column whatever width is left after the 96dp image and the plus
        // icon with its 12dp start padding, so the title is bounded by that space rather than
        // pushing the icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {

            // The 16dp start padding separates the stars from the image; RecipeTitleList uses the
            // same 16dp, so stars and title share a left edge.
            RatingDisplay(
                recipeRating = component.rating,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
            )
            RecipeTitleList(component.displayName)

        }

        // 24dp top and bottom padding in the 72dp row leaves exactly 24dp, the icon's height, so
        // the icon sits in the vertical middle.
        PlusIconView(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(start = 12.dp, top = 24.dp, end = 0.dp, bottom = 24.dp),
            iconRes = R.drawable.ic_circle_plus_medium
        )
    }
}

// Recipe card layout: a cover image with an optional pro badge,
// and beneath it a row with the rating, the title and a plus icon.
@Composable
fun RecipeCardRegular(
    component: RecipeComponentUI,
    modifier: Modifier,
) {
    // 208dp of height is the 136dp square image plus 72dp for the rating, title and icon row
    // beneath it.
    Column(
        modifier = modifier
            .height(208.dp)
            .width(136.dp),
    ) {
        // With the Box's default TopStart alignment, the badge lands on the image's top-left
        // corner.
        Box {
            RecipeImageWithVerticalGradient(
                modifier = Modifier
                    .height(136.dp)
                    .width(136.dp)
                    .background(Color.White)
                    .clip(RoundedCornerShape(8.dp)),
                imageUrl = component.image?.imageUrl ?: "",
            )

            // Without braces, only the badge call is conditional; 8dp badge padding suits this
            // small card's margins.
            if (component.proRecipe)
                ProLockBadgeWithText(8)
        }

        // The text column takes weight(1f) and the icon keeps its natural 24dp width plus 8dp
        // start padding.
        Row {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // No start padding here, unlike the list card, so the stars line up with the
                // image's left edge.
                RatingDisplay(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                    recipeRating = component.rating,
                )
                RecipeTitleRegular(
                    text = component.displayName,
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

/**
 * Pro variant of the regular card: the same 208 by 136dp outer size, but the image fills the whole
 * card under a radial gradient, with the rating, title and white plus icon laid over it.
 */
@Composable
fun RecipeCardRegularPro(
    component: RecipeComponentUI,
    modifier: Modifier
) {

    Box(
        modifier = modifier
            .height(208.dp)
            .width(136.dp)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image with radial gradient
        val imageUrl = component.image?.imageUrl ?: ""
        // The radius 282dp and yOffsetFactor -0.2f are this card's values; the medium card passes
        // 444dp and -0.45f, so the gradient shape is chosen per card size.
        RecipeImageWithRadialGradient(imageUrl, RecipeRadialGradientData(282.dp, yOffsetFactor = -0.2f))

        // Drawn after the image, so the badge appears on top of it.
        if (component.proRecipe) {
            ProLockBadgeWithText(8)
        }

        // Bottom row: rating and title, then the plus icon
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // The surrounding row fills the card's height and aligns its children to the bottom,
            // which pins this column and the icon to the card's lower edge over the image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text now lies on the image, so a 12dp start padding here and in
                // RecipeTitleRegularPro keeps it off the card's left edge.
                RatingDisplay(component.rating, Modifier.padding(start = 12.dp))
                RecipeTitleRegularPro(component.displayName)
            }
            // Bottom arrangement with 10dp end and 12dp bottom padding puts the white icon variant
            // in the card's bottom-right corner.
            PlusIconView(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                    .padding(start = 8.dp, end = 10.dp, bottom = 12.dp),
                iconRes = R.drawable.ic_circle_plus_medium_white

            )
        }
    }
}

/**
 * Full-width medium card, 208dp tall; it differs from RecipeCardMediumCarousel only in width.
 */
@Composable
fun RecipeCardMediumSingle(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    RecipeCardMedium(
        ui = component,
        modifier = modifier
            .height(208.dp)
            .background(Color.White)
            .fillMaxWidth()
    )
}

/**
 * Same medium card at a fixed 288dp width.
 */
@Composable
fun RecipeCardMediumCarousel(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    RecipeCardMedium(
        ui = component,
        modifier = modifier
            .height(208.dp)
            .background(Color.White)
            .width(288.dp)
    )
}

// Draws the medium recipe card: a background image with a gradient, and over it a column holding
// the pro badge, the rating, the title, the creator name and a plus icon.
@Composable
private fun RecipeCardMedium(
    ui: RecipeComponentUI,
    modifier: Modifier,
) {
    // The size comes from the caller's modifier, as set by the two medium entry points.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val url = ui.image?.imageUrl ?: ""

        RecipeImageWithRadialGradient(url, RecipeRadialGradientData(gradientRadius = 444.dp, yOffsetFactor = -0.45f))

        // The column fills the whole card so the weighted row below can claim the height left
        // over.
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The badge is the first child of the column; its 24dp padding matches the 24dp side
            // padding of the text rows below.
            if (ui.proRecipe) {
                ProLockBadgeWithText(24)
            }

            // weight(1f) gives this row all the height not used by the badge and the creator row,
            // and Bottom alignment pushes the rating and title down onto the creator row.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The 0.6 to 0.4 split with the spacer limits the title's width: on the 288dp
                // carousel card, 288 minus 48dp padding is 240dp, so the title column gets 144dp
                // and the spacer 96dp.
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

                Spacer(Modifier.weight(0.4f))
            }

            // Unweighted, this row takes its natural height at the bottom of the column, with 24dp
            // bottom padding.
            Row(
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the same 0.6 weight as the title column above, so the creator name gets the
                // same width and left edge as the title.
                CreatorName(
                    Modifier.weight(0.6f),
                    ui.sourceDisplayName ?: "",
                )

                // Positional arguments: Bottom arrangement, End alignment and weight 0.4, which
                // puts the icon at the right edge of the remaining 40%.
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

/**
 * Passed as the radial gradient size for large cards; the large cards themselves are 432dp tall.
 */
private val componentHeight = 444.dp

// Large recipe card: image with radial gradient, optional pro badge, rating, title, creator name and add icon.
@Composable
private fun RecipeCardLarge(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // Same layering as the medium card, with a 0.75 to 0.25 width split and a larger title.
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
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // On the 288dp carousel card, the 240dp padded width splits into 180dp for the
                // rating and title and 60dp for the spacer.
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
                Spacer(modifier = Modifier.weight(0.25f))
            }
            Row(
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // orEmpty turns a null creator name into an empty string, as the elvis form does
                // in the other cards.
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

// *********************************************************************************************
// Cards - Images
// *********************************************************************************************

@Composable
fun RecipeImageWithVerticalGradient(
    imageUrl: String,
    modifier: Modifier
) {
    // drawWithCache is appended after the caller's modifier, so any clip the caller set also cuts
    // the gradient overlay.
    CardImage(
        imageUrl = imageUrl,
        modifier = modifier
            .drawWithCache {
                // drawContent runs first and the rectangle second, so the gradient is painted over
                // the image, not under it.
                onDrawWithContent {
                    drawContent()
                    // The gradient begins at 30% of the height and ends at the bottom: on the 72dp
                    // list image the top 21.6dp stays uncovered and the shading builds toward
                    // 72dp; on the 136dp regular image it starts at 40.8dp.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0x00000000), Color(0xEB000000)),
                            startY = size.height * 0.3f,
                            endY = size.height
                        )
                    )
                }
            }
    )
}

/**
 * Unlike the vertical variant, this takes no modifier: it fills the parent Box and clips itself to
 * 8dp corners, and drawing is delegated to RecipeImageWithRadialGradientDrawer built from data.
 */
@Composable
private fun RecipeImageWithRadialGradient(
    imageUrl: String,
    data: RecipeRadialGradientData
) {
    // The clip comes before drawWithContent in the chain, so the gradient overlay is cut to the same
    // rounded corners as the image.
    val drawerModifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .clip(RoundedCornerShape(8.dp))

    return CardImage(
        imageUrl = imageUrl,
        modifier = drawerModifier
            .drawWithContent(RecipeImageWithRadialGradientDrawer(data))
    )
}

// *********************************************************************************************
// Cards - Texts
// *********************************************************************************************

@Composable
private fun RecipeTitleList(text: String) {
    // TextConfig takes, positionally, text, modifier, 14.sp, a color, 2 and 18.sp; the other title
    // variants change only these values and the padding, and the 16dp start padding matches the
    // list card's stars.
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
            14.sp,
            colorResource(R.color.dark_gray_eighty_six_percent),
            2,
            18.sp
        )
    )
}

@Composable
private fun RecipeTitleRegular(text: String) {
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
            12.sp,
            colorResource(R.color.dark_gray_eighty_six_percent),
            3,
            16.sp
        )
    )
}

@Composable
private fun RecipeTitleRegularPro(text: String) {
    // White text and a 12dp start padding, because this title lies on the image instead of below
    // it.
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 12.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
            12.sp,
            colorResource(R.color.white),
            4,
            16.sp
        )
    )
}


@Composable
private fun RecipeTitleMedium(text: String) {
    // White 18sp title for the medium card; the 4dp bottom padding keeps it close to the creator
    // row.
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
            18.sp,
            colorResource(R.color.white),
            3,
            22.sp
        )
    )
}

@Composable
private fun RecipeTitleLarge(text: String) {
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
            24.sp,
            colorResource(R.color.white),
            3,
            28.sp
        )
    )
}

@Composable
private fun RecipeTitleLargeTablet(text: String) {
    // The largest title values, 32.sp and 36.sp, with 8dp bottom padding, used only by
    // RecipeCardTablet.
    TextBold(
        TextConfig(
            text,
            Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
            32.sp,
            colorResource(R.color.white),
            3,
            36.sp
        )
    )
}

// The two large recipe card entry points, which size the card and hand it to RecipeCardLarge.
@Composable
fun RecipeCardLargeSingle(
    component: RecipeComponentUI,
    modifier: Modifier
) {
    // 432dp tall and stretched to the full width; the carousel version below fixes the width at
    // 288dp instead.
    RecipeCardLarge(
        component = component,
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
    RecipeCardLarge(
        component = component,
        modifier = modifier
            .height(432.dp)
            .background(Color.White)
            .width(288.dp)
    )
}

// Tablet recipe card: the radial-gradient image with the pro badge, rating, title,
// creator name and plus icon laid over it.
@Composable
fun RecipeCardTablet(component: RecipeComponentUI, modifier: Modifier) {
    // Same 432dp height as the large cards, full width, with the 656dp gradient flagged by
    // isCardLargeTablet.
    Box(
        modifier = modifier
            .background(Color.White)
            .height(432.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        RecipeImageWithRadialGradient(
            imageUrl = component.image?.imageUrl ?: "",
            RecipeRadialGradientData(
                gradientRadius = 656.dp,
                isCardLargeTablet = true,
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
                // An even 0.5 split gives the title half the padded width, compared with 0.6 on
                // medium and 0.75 on large cards.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RatingDisplay(
                        recipeRating = component.rating,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    )
                    RecipeTitleLargeTablet(
                        text = component.displayName,
                    )
                }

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
                // The 0.5 weight matches the title column, so the creator name aligns with the
                // title above it.
                CreatorName(
                    modifier = Modifier.weight(0.5f),
                    text = component.sourceDisplayName ?: "",
                )

                PlusIconView(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier.weight(0.5f),
                    iconRes = R.drawable.ic_circle_plus_medium_white,
                )
            }
        }
    }
}

// Centers the content in a full-height box filled with the given color.
@Composable
private fun BadgeBackground(modifier: Modifier, color: Color, content: @Composable BoxScope.() -> Unit) {
    // The Column centres its child; in the Box the background comes after fillMaxHeight and before
    // wrapContentSize, so the colour covers the full-height box while the content is centred
    // inside it.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(color)
                .wrapContentSize(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            // Invoking with this runs the content lambda in the Box's BoxScope.
            content.invoke(this)
        }
    }
}

/**
 * Inside the content lambda the pro package's ProLockBadge is called by its full name, because an
 * unqualified call would resolve to this private function and call itself.
 */
@Composable
private fun ProLockBadge() {
    // Padding sits outside the 24dp square, and the clip to CircleShape turns the white background
    // into a 24dp disc inset 8dp from the image corner.
    BadgeBackground(
        modifier = Modifier
            .padding(8.dp)
            .wrapContentSize(Alignment.Center)
            .height(24.dp)
            .width(24.dp)
            .clip(CircleShape),
        color = Color.White,
        content = {
            com.ixlevex.android.feature.pro.compose.ProLockBadge()
        }
    )
}

/**
 * The fully qualified call inside avoids resolving to this private function of the same name;
 * textPadding is converted to dp.
 */
@Composable
private fun ProLockBadgeWithText(textPadding: Int) {
    // Padding comes before the height and the clip, so the badge is inset by textPadding from the
    // card's corner, for example 24dp on medium, large and tablet cards; CircleShape on a
    // 26dp-tall box that is wider than tall gives a pill with rounded ends.
    BadgeBackground(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(textPadding.dp)
            .height(26.dp)
            .clip(CircleShape),
        color = colorResource(R.color.compose_pro_badge_background),
        content = {
            com.ixlevex.android.feature.pro.compose.ProLockBadgeWithText()
        })
}

// Private composable helpers that draw the rating stars, the plus icon and the creator name
// of a recipe card.
@Composable
private fun RatingDisplay(
    recipeRating: Int,
    modifier: Modifier
) {
    // Stars are placed side by side with no spacing apart from the caller's padding.
    Row(
        modifier = modifier
    ) {
        for (index in 1..5) {
            // A rating of 3 draws three full and two empty stars; 0 or less draws five empty
            // stars, and more than 5 draws five full ones.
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
    // The stars are decorative, so contentDescription is null; each is drawn at 8 by 9dp.
    Image(
        painter = painterResource(id = iconResource),
        contentDescription = null,
        modifier = Modifier
            .width(8.dp)
            .height(9.dp)
    )
}

/**
 * Defaults are Top arrangement, CenterHorizontally alignment and an empty modifier; the callers
 * pass Center or Bottom and, on the large layouts, End with a weight.
 */
@Composable
private fun PlusIconView(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int
) {
    // The Column wraps a single 24dp icon, so the arrangement and alignment only matter when the
    // modifier gives it more room than the icon needs.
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
                .width(24.dp)
        )
    }
}

@Composable
private fun CreatorName(
    modifier: Modifier,
    text: String
) {
    // Held to one line with softWrap off, so a long creator name is cut with an ellipsis instead
    // of wrapping into the card.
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
