/*
 * Defines a local cache for Zendesk ticket fields, help-center sections and articles. Writes
 * return nothing, and reads return RxJava Singles. The section and article methods take a key
 * chosen by the caller, so one store can hold several separate lists.
 */
package com.ixlevex.android.data.feature.zendesk.local

import com.ixlevex.android.data.feature.zendesk.remote.model.YumSectionsDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import io.reactivex.Single
import zendesk.support.Article

interface YumZendeskTicketsLocalStore {

    fun readZendeskTicketFields(): Single<YumZendeskTicketFieldsModelDto>

    fun writeZendeskTicketFields(yumZendeskTicketFieldsModelDto: YumZendeskTicketFieldsModelDto)

    fun readZendeskSectionFields(key: String): Single<List<YumSectionsDto>>

    fun writeZendeskSectionFields(yumSectionsDtos: List<YumSectionsDto>?, key: String)

    fun readZendeskArticles(key: String): Single<List<Article>>

    fun writeZendeskArticles(articles: List<Article>?, key: String)
}
