package com.ixlevex.android.feature.pro.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.ixlevex.android.feature.cookbook.compose.ComposableSingletonsRecipeCardsComposeKt

/**
 * Lock badge contents of a pro recipe card: the dark lock icon.
 */
@Composable
fun ProLockBadge() {
    Box {
        ComposableSingletonsRecipeCardsComposeKt.darkLockBadgeContent(this)
    }
}

/**
 * Lock badge contents with the pro label: the white lock icon followed by the text.
 */
@Composable
fun ProLockBadgeWithText() {
    Box {
        ComposableSingletonsRecipeCardsComposeKt.whiteLockWithProLabelContent(this)
    }
}
