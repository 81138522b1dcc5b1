package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixlevex.android.R

// Centers the content in a full-height box filled with the given color.
@Composable
private fun BadgeBackground(modifier: Modifier, color: Color, content: @Composable BoxScope.() -> Unit) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Background comes before wrapContentSize, so the color fills the full height instead of
        // shrinking to the content.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(color)
                .wrapContentSize(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            content.invoke(this)
        }
    }
}

/**
 * Draws a 24dp white circle inset by 8dp. The inner call is fully qualified because an unqualified
 * call here would recurse into this private function of the same name.
 */
@Composable
private fun ProLockBadge() {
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
 * Padding sits outside the 26dp height, so textPadding 4 gives 34dp overall. The circle clip
 * rounds the unfixed width into a pill.
 */
@Composable
private fun ProLockBadgeWithText(textPadding: Int) {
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
