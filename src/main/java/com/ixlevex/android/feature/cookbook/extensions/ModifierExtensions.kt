/*
 * Appends fixed 24 dp paddings to a Modifier based on an item's SubGroupItemPosition, for vertical
 * and horizontal sub-groups, single items and text headers. Each function chains onto the receiver
 * with then, so earlier modifiers are kept.
 */
package com.ixlevex.android.feature.cookbook.extensions

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlevex.android.feature.cookbook.compose.SubGroupItemPosition

/**
 * Only LAST gets 24 dp bottom padding to close the group. FIRST and INSIDE fall to else with side
 * padding only, so stacked items get no vertical gap from this modifier.
 */
fun Modifier.verticalSubgroupItemPadding(itemPosition: SubGroupItemPosition) = when (itemPosition) {
    SubGroupItemPosition.LAST -> this.then(
        Modifier.padding(
            start = 24.dp,
            top = 0.dp,
            end = 24.dp,
            bottom = 24.dp
        )
    )
    else -> {
        this.then(
            Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 0.dp
            )
        )
    }
}

/**
 * Side padding goes only on the outer edges: FIRST gets start, LAST gets end and INSIDE neither.
 * All three get 24 dp bottom.
 */
fun Modifier.horizontalSubgroupItemPadding(itemPosition: SubGroupItemPosition) = when (itemPosition) {
    SubGroupItemPosition.LAST -> this.then(
        Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 24.dp,
            bottom = 24.dp
        )
    )
    SubGroupItemPosition.FIRST -> {
        this.then(
            Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 24.dp
            )
        )
    }
    SubGroupItemPosition.INSIDE -> {
        this.then(
            Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 24.dp
            )
        )
    }
}

fun Modifier.singleItemPadding() = this.then(
    Modifier.padding(
        start = 24.dp,
        top = 0.dp,
        end = 24.dp,
        bottom = 24.dp
    )
)

fun Modifier.textHeaderPadding() = this.then(
    Modifier.padding(
        start = 24.dp,
        top = 0.dp,
        end = 24.dp,
        bottom = 0.dp
    )
)
