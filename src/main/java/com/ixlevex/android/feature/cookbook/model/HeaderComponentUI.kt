/*
 * Holds header display values: a required title plus an optional image, eyebrow text and icon
 * string.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.ContentImageDto

data class HeaderComponentUI(
    val headerImage: ContentImageDto?,
    val headerTitle: String,
    val headerEyebrowText: String?,
    val headerIcon: String?
)
