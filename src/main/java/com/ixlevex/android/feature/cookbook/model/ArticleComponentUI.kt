/*
 * Holds the display values for one article card: title, brand, source, link, images, yum data, a
 * promotion flag and a tracking id.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.ContentImageDto
import com.ixlevex.android.data.feature.homefeedv2.model.YumsDto

data class ArticleComponentUI(
    val yums: YumsDto?,
    val displayName: String,
    val brand: String,
    val articleId: String,
    val image: ContentImageDto?,
    val iconImage: String?,
    val url: String,
    val sourceDisplayName: String,
    val articlePromoted: Boolean,
    val articleTrackingId: String
)
