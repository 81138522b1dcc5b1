/*
 * Holds one browse card: image, title, optional eyebrow and source text, a pro-source flag,
 * optional query, and id.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.ContentImageDto

data class BrowseComponentUI(
    val browseImage: ContentImageDto?,
    val browseTitle: String,
    val browseEyebrowText: String?,
    val sourceDisplay: String?,
    val isProSource: Boolean,
    val query: String?,
    val id: String
)
