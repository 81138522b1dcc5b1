/*
 * Header item values: a required title, an optional caption, a view-all flag and its RenderType.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.RenderType

data class HeaderItemUI(
    val caption: String?,
    val title: String,
    val viewAll: Boolean,
    val renderType: RenderType
)
