/*
 * Holds one help-center article's title and HTML body, both possibly null.
 */
package com.ixlevex.android.data.feature.zendesk.model

data class YumArticleModel(
        val title: String?,
        val htmlBody: String?
)
