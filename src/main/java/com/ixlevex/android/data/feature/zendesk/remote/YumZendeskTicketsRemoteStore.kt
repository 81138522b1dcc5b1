/*
 * Declares remote support operations: fetching ticket field definitions, loading help-center
 * articles by section or single id, listing a category's sections with their articles, and
 * submitting a ticket.
 */
package com.ixlevex.android.data.feature.zendesk.remote

import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel
import com.ixlevex.android.data.feature.zendesk.remote.model.YumSectionsDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import io.reactivex.Completable
import io.reactivex.Single
import zendesk.support.Article

interface YumZendeskTicketsRemoteStore {

    fun retrieveTicketFields(): Single<YumZendeskTicketFieldsModelDto>

    fun getArticles(sectionId: Long) : Single<List<Article>>

    fun getArticle(articleId: Long) : Single<Article>

    /**
     * Completes without a value; failure arrives as an error.
     */
    fun submitTicket(submitTicketModel: YumZedeskSubmitTicketModel) : Completable

    fun requestHelpCenter(categoryId: Long, categoryName: String): Single<List<YumSectionsDto>>

}
