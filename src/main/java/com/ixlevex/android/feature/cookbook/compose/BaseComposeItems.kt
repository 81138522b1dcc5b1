/*
 * Supplies shared Compose building blocks for the cookbook screens: image, card, list, divider and
 * text wrappers that fix shapes, spacing, colours and the Europa fonts, plus two dispatchers that
 * pick a composable per item. LazyItem maps a RenderType to a card composable and feeds it the
 * matching component of a ComponentItemUI. HeaderItem maps a HeaderItemUI's own render type to a
 * title header. Images loaded by URL go through remembered Coil painters with fade-in, and the
 * text helpers take every setting except weight and font family from a TextConfig.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.coil.rememberCoilPainter
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.homefeedv2.model.RenderType
import com.ixlevex.android.feature.cookbook.extensions.singleItemPadding
import com.ixlevex.android.feature.cookbook.extensions.textHeaderPadding
import com.ixlevex.android.feature.cookbook.model.ComponentItemUI
import com.ixlevex.android.feature.cookbook.model.HeaderItemUI

/**
 * Font family built from the bold Europa font resource
 */
val europaFontFamily = FontFamily(
    Font(R.font.europa_bold, weight = FontWeight.Bold)
)
/**
 * Font family built from the regular Europa font resource
 */
val europaRegularFamily = FontFamily(
    Font(R.font.europa_regular, weight = FontWeight.Normal)
)


/**
 * Draws a painter the caller already holds, with no content description, so accessibility services
 * skip it. With BottomEnd alignment, when Crop scales the image past its bounds, the bottom-end
 * part stays visible and the top and start edges are trimmed.
 */
@Composable
fun CardImage(painter: Painter, modifier: Modifier, scale: ContentScale = ContentScale.Crop) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.BottomEnd,
        contentScale = scale,
    )
}

/**
 * Loads the URL through a Coil painter that is remembered across recompositions and fades in.
 * Unlike the painter overload, it keeps Image's default centre alignment, so Crop trims evenly
 * from both sides.
 */
@Composable
fun CardImage(imageUrl: String, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Crop) {
    Image(
        painter = rememberCoilPainter(imageUrl, fadeIn = true),
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}

/**
 * Fills all the space its parent allows and places the image at the top-end corner, so in a
 * left-to-right layout the picture hugs the right edge.
 */
@Composable
fun HeaderImage(imageUrl: String, height: Dp) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // FillHeight scales the picture until its height matches the given height, keeping its
        // aspect ratio. BottomEnd only matters if the scaled picture does not match the Image's
        // bounds.
        Image(
            painter = rememberCoilPainter(imageUrl, fadeIn = true),
            contentDescription = null,
            modifier = Modifier.height(height),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Content runs in RowScope, so children can use Row modifiers such as weight. Children are laid
 * out from start to end and aligned to the top, inside a card with 8.dp corners and 8.dp
 * elevation.
 */
@Composable
fun RoundedCornersCard(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = content
        )
    }
}

/**
 * Items are built lazily through the LazyListScope block, so only visible rows are composed. The
 * white resource colour fills the list's background.
 */
@Composable
fun VerticalList(content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        content = content,
    )
}

/**
 * spacedBy puts 16.dp only between neighbouring items, not before the first or after the last.
 * With three cards, that makes two 16.dp gaps.
 */
@Composable
fun HorizontalList(content: LazyListScope.() -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        content = content,
    )
}

@Composable
fun VerticalListDivider() {
    Divider(
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        color = colorResource(id = R.color.ixlevex_pro_light_gray),
        thickness = 1.dp
    )
}

/**
 * Forces bold weight with the bold Europa family and cuts text that exceeds maxLines with an
 * ellipsis. All other styling comes from textConfig.
 */
@Composable
fun TextBold(textConfig: TextConfig) {
    Text(
        text = textConfig.text,
        modifier = textConfig.modifier,
        color = textConfig.textColor,
        fontSize = textConfig.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = europaFontFamily,
        letterSpacing = textConfig.letterSpacing,
        textAlign = textConfig.textAlign,
        lineHeight = textConfig.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = textConfig.maxLines,
    )
}

/**
 * Mirrors TextBold but uses normal weight and the regular Europa family. When TextConfig gains a
 * field, both helpers need the same change.
 */
@Composable
fun TextRegular(textConfig: TextConfig) {
    Text(
        text = textConfig.text,
        modifier = textConfig.modifier,
        color = textConfig.textColor,
        fontSize = textConfig.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = europaRegularFamily,
        letterSpacing = textConfig.letterSpacing,
        textAlign = textConfig.textAlign,
        lineHeight = textConfig.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = textConfig.maxLines,
    )
}

/**
 * Choose a card view depending on the [renderType]
 * and [componentItemUI] data
 */
@Composable
fun LazyItem(itemScope: LazyItemScope, componentItemUI: ComponentItemUI, renderType: RenderType) {
    // Each branch draws only when the component it needs is non-null. A null component, or a
    // render type with no branch here (including the title types that HeaderItem handles), renders
    // nothing.
    when (renderType) {
        // Both header types read headerComponent. The homefeed card always gets false as its first
        // argument from this path.
        RenderType.HEADER_HOMEFEED -> componentItemUI.headerComponent?.let { HeaderCardHomefeed(false, it) }
        RenderType.HEADER_SUPERGROUP -> componentItemUI.headerComponent?.let { HeaderCardSupergroup(it) }

        // Every recipe, article and browse card gets the same singleItemPadding. Phone and tablet
        // variants differ only in which card composable is chosen here.
        RenderType.RECIPE_MEDIUM -> componentItemUI.recipeComponent?.let { RecipeCardMediumSingle(it, Modifier.singleItemPadding()) }
        RenderType.RECIPE_LARGE -> componentItemUI.recipeComponent?.let { RecipeCardLargeSingle(it, Modifier.singleItemPadding()) }
        RenderType.RECIPE_LARGE_TABLET -> componentItemUI.recipeComponent?.let { RecipeCardTablet(it, Modifier.singleItemPadding()) }

        RenderType.ARTICLE_MEDIUM -> componentItemUI.articleComponent?.let { ArticleCardMediumSingle(it, Modifier.singleItemPadding()) }
        RenderType.ARTICLE_LARGE -> componentItemUI.articleComponent?.let { ArticleCardLargeSingle(it, Modifier.singleItemPadding()) }
        RenderType.ARTICLE_LARGE_TABLET -> componentItemUI.articleComponent?.let { ArticleCardLargeTablet(it, Modifier.singleItemPadding()) }

        RenderType.BROWSE_REGULAR -> componentItemUI.browseComponent?.let { BrowseCardRegular(it, Modifier.singleItemPadding()) }
        RenderType.BROWSE_REGULAR_PRO -> componentItemUI.browseComponent?.let { BrowseCardRegularPro(it, Modifier.singleItemPadding()) }
        else -> {
            // Ok, it's a no op.
        }
    }
}

/**
 * Choose a header view depending on the [headerItemUI] data
 */
@Composable
fun HeaderItem(itemScope: LazyItemScope, headerItemUI: HeaderItemUI) {
    // Switches on the render type stored inside headerItemUI itself. Every branch passes the whole
    // item with textHeaderPadding, and any other type draws nothing.
    when (headerItemUI.renderType) {
        RenderType.HEADER_TITLE -> HeaderCategoryTitle(headerItemUI, Modifier.textHeaderPadding())
        RenderType.HEADER_TITLE_CAPTION -> HeaderCategoryTitleCaption(headerItemUI, Modifier.textHeaderPadding())
        RenderType.HEADER_TITLE_TABLET -> HeaderCategoryTitleTablet(headerItemUI, Modifier.textHeaderPadding())
        RenderType.HEADER_TITLE_CAPTION_TABLET -> HeaderCategoryTitleCaptionTablet(headerItemUI, Modifier.textHeaderPadding())
        else -> {
            // it's a no op
        }
    }
}
