package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlevex.android.R

// *********************************************************************************************
// Cards - Images
// *********************************************************************************************

@Composable
fun RecipeImageWithVerticalGradient(
    imageUrl: String,
    modifier: Modifier
) {
    CardImage(
        url = imageUrl,
        modifier = modifier
            .drawWithCache {
                // drawContent() runs first so the gradient is painted over the image; swapping the
                // order would cover the gradient with the image.
                onDrawWithContent {
                    drawContent()
                    // The image stays unshaded down to 30% of its height, then fades to black with
                    // alpha 0xEB at the bottom edge. For a 200px-tall image, shading starts at y =
                    // 60.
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

@Composable
private fun RecipeImageWithRadialGradient(
    imageUrl: String,
    data: RecipeRadialGradientData
) {
    // The clip comes before drawWithCache in the chain, so the gradient overlay is cut to the same
    // rounded corners as the image.
    val drawerModifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .clip(RoundedCornerShape(8.dp))

    return CardImage(
        url = imageUrl,
        modifier = drawerModifier
            .drawWithCache {
                onDrawWithContent {
                    drawContent()
                    // Stop positions come from data.radius.value / 72f. For radius 36.dp the
                    // centre stays clear up to 0.5, then reaches alpha 0xEB by 0.6, so the fade
                    // band is always 0.1 wide. The stops only rise if that ratio stays at or below
                    // 0.9.
                    drawRect(
                        brush = Brush.radialGradient(
                            0.0f to Color(0x00000000),
                            (data.radius.value / 72f) to Color(0x00000000),
                            (data.radius.value / 72f + 0.1f) to Color(0xEB000000),
                            center = Offset(data.centerX.toPx() * size.width, data.centerY.toPx() * size.height),
                            radius = data.radius.toPx() * size.minDimension
                        )
                    )
                }
            }
    )
}

// *********************************************************************************************
// Cards - Texts
// *********************************************************************************************

@Composable
private fun RecipeTitleList(text: String) {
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
