/*
 * Pairs one help-center section with the articles listed under it.
 */
package com.ixlevex.android.data.feature.zendesk.remote.model

import zendesk.support.Article
import zendesk.support.Section

data class YumSectionsDto(val section: Section, val articleList: List<Article>)
