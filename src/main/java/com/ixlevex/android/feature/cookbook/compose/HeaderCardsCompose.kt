/*
 * Composable header cards and category title rows for the cookbook feature, built from a header
 * model or a header item model. The two cards stack a full-width header image inside a
 * fixed-height Box and draw text above it: a supergroup card with an eyebrow line and a title of
 * up to three lines, and a home-feed card with a one-line title pinned to the bottom. The category
 * rows come in phone and tablet variants, with or without a caption. Each variant passes its own
 * sizes to shared private text builders that wrap TextBold or TextRegular with a TextConfig.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlevex.android.R
import com.ixlevex.android.feature.cookbook.model.HeaderComponentUI
import com.ixlevex.android.feature.cookbook.model.HeaderItemUI

/**
 * Card 232.dp tall. For a 360.dp-wide row, the title gets 0.75 of (360 - 22 - 24) = 235.5.dp, and
 * the spacer keeps the last 78.5.dp clear.
 */
@Composable
fun HeaderCardSupergroup(component: HeaderComponentUI) {
    Box(
        modifier = Modifier
            .height(232.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // A missing headerImage or imageUrl becomes an empty string, which is still passed to
        // HeaderImage, so the image slot is always composed.
        val imageUrl = component.headerImage?.imageUrl ?: ""
        // Box children draw in order, so the image is composed first and the Column after it draws
        // on top.
        HeaderImage(imageUrl, 232.dp)
        Column() {
            // A null eyebrow text becomes an empty string and is still laid out, so its 40.dp top
            // padding always applies.
            HeaderTypeSupergroup(component.headerEyebrowText ?: "")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                HeaderTitleSupergrup(
                    text = component.headerTitle,
                    modifier = Modifier.weight(0.75f)
                )
                Spacer(modifier = Modifier.weight(0.25f))
            }

        }
    }
}


/**
 * showOverflow only controls whether the overflow icon is drawn. The title always takes the width
 * the icon leaves.
 */
@Composable
fun HeaderCardHomefeed(showOverflow: Boolean, component: HeaderComponentUI) {
    Box(
        modifier =
        Modifier
            .height(216.dp)
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        val imageUrl = component.headerImage?.imageUrl ?: ""
        HeaderImage(imageUrl, 216.dp)

        // The Row fills the full 216.dp Box height with bottom alignment, so the title and icon
        // sit at the bottom edge of the image rather than at its top.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ){
            HeaderTitleHomefeed(text = component.headerTitle, modifier = Modifier.weight(1f))
            if (showOverflow) {
                // Decorative only: it has no contentDescription and no click handler here. Its
                // 24.dp bottom padding versus the title's 12.dp sets how the two line up at the
                // bottom.
                Image(
                    painter = painterResource(id = R.drawable.ic_utility_overflow_medium),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 24.dp)
                )
            }
        }
    }
}

/**
 * Phone category header with a fixed 48.dp height. The caller's modifier is applied first, then
 * height and width are chained onto it.
 */
@Composable
fun HeaderCategoryTitle(
    component: HeaderItemUI,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f makes the title take all width left after the optional "view all" action,
        // which pushes the action to the end of the row.
        CategoryTitle(
            text = component.title,
            textSize = 20.sp,
            modifier = Modifier.weight(1f),
            lineHeight = 27.sp
        )
        if (component.viewAll) {
            CategoryAction(text = stringResource(id = R.string.header_card_view_all), textSize = 14.sp)
        }
    }
}

/**
 * Tablet version with larger text (24.sp/16.sp). The padding comes after height(48.dp), so the
 * 7.dp bottom and 24.dp side insets shrink the space inside the 48.dp rather than adding to it.
 */
@Composable
fun HeaderCategoryTitleTablet(component: HeaderItemUI, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CategoryTitle(
            text = component.title,
            textSize = 24.sp,
            modifier = Modifier.weight(1f),
            lineHeight = 37.sp
        )
        if (component.viewAll) {
            CategoryAction(
                text = stringResource(id = R.string.header_card_view_all),
                textSize = 16.sp
            )
        }
    }
}


/**
 * Title stacked over a caption in a fixed 64.dp row. Taller content is not given more room, unlike
 * the tablet variant.
 */
@Composable
fun HeaderCategoryTitleCaption(component: HeaderItemUI, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            CategoryTitle(
                text = component.title,
                textSize = 20.sp,
                modifier = Modifier,
                lineHeight = 27.sp
            )
            // A null caption is turned into an empty string, so the caption line and its 9.dp
            // bottom padding still take up space.
            CategoryCaption(
                text = component.caption ?: "",
                textSize = 14.sp,
                modifier = Modifier,
                lineHeight = 21.sp
            )
        }
        if (component.viewAll) {
            CategoryAction(text = stringResource(id = R.string.header_card_view_all), textSize = 14.sp)
        }
    }
}

@Composable
fun HeaderCategoryTitleCaptionTablet(component: HeaderItemUI, modifier: Modifier) {
    // The row is at least 64.dp tall and grows so the title and caption fit above the bottom padding.
    Row(
        modifier = modifier
            .heightIn(min = 64.dp)
            .fillMaxWidth()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 9.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            CategoryTitle(text = component.title, textSize = 24.sp, modifier = Modifier, lineHeight = 34.sp)
            CategoryCaption(text = component.caption ?: "", textSize = 14.sp, modifier = Modifier, lineHeight = 31.sp)
        }
        if (component.viewAll) {
            CategoryAction(
                text = stringResource(id = R.string.header_card_view_all),
                textSize = 16.sp
            )
        }
    }
}

/**
 * One-line eyebrow with 1.sp letter spacing. The 40.dp top padding places it 40.dp below the top
 * of the card.
 */
@Composable
private fun HeaderTypeSupergroup(text: String) {
    TextBold(
        TextConfig(
            text = text,
            fontSize = 12.sp,
            letterSpacing = 1.sp,
            modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 0.dp, bottom = 0.dp),
            textColor = colorResource(id = R.color.dark_gray_fifty_six_percent),
            maxLines = 1
        )
    )
}

/**
 * Allows up to three lines at 44.sp line height, which is roughly 132.sp of title text.
 */
@Composable
private fun HeaderTitleSupergrup(text: String, modifier: Modifier) {
    TextBold(
        TextConfig(
            text = text,
            fontSize = 40.sp,
            lineHeight = 44.sp,
            textColor = colorResource(id = R.color.dark_gray_eighty_six_percent),
            maxLines = 3,
            modifier = modifier
        )
    )
}


/**
 * The caller's modifier, which carries the row weight, is kept and given a 12.dp bottom padding
 * before being passed on.
 */
@Composable
private fun HeaderTitleHomefeed(text: String, modifier: Modifier) {
    TextBold(
        TextConfig(
            text = text,
            fontSize = 28.sp,
            modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
            textColor = colorResource(id = R.color.dark_gray_eighty_six_percent),
            maxLines = 1
        )
    )
}


/**
 * Shared by all four category rows. Padding is chained onto the caller's modifier so a weight set
 * by the caller survives, and the title is always cut to one line.
 */
@Composable
private fun CategoryTitle(text: String, textSize: TextUnit, modifier: Modifier, lineHeight: TextUnit) {
    TextBold(
        TextConfig(
            text = text,
            fontSize = textSize,
            textColor = colorResource(id = R.color.dark_gray_eighty_six_percent),
            modifier = modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
            lineHeight = lineHeight,
            maxLines = 1
        )
    )
}


/**
 * Regular-weight gray text with a 9.dp bottom padding. It is cut to one line, like the title.
 */
@Composable
private fun CategoryCaption(text:String, textSize: TextUnit, modifier: Modifier, lineHeight: TextUnit) {
    TextRegular(
        TextConfig(
            text = text,
            fontSize = textSize,
            textColor = colorResource(id = R.color.ixlevex_pro_gray),
            modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 9.dp),
            lineHeight = lineHeight,
            maxLines = 1
        )
    )
}


/**
 * Teal one-line label. It builds its own Modifier, so it takes no weight and keeps only the width
 * its text needs.
 */
@Composable
private fun CategoryAction(text: String, textSize: TextUnit) {
    TextBold(
        TextConfig(
            text = text,
            fontSize = textSize,
            textColor = colorResource(id = R.color.teal),
            modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
            maxLines = 1
        )
    )
}
