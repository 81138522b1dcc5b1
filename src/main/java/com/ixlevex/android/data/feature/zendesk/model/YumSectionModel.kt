/*
 * Groups a named help-center section with its articles, in order.
 */
package com.ixlevex.android.data.feature.zendesk.model

data class YumSectionModel(
        val sectionName: String,
        val articleModels: List<YumArticleModel>
)
