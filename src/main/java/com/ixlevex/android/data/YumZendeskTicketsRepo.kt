/*
 * Declares Zendesk help-content access: FAQ sections, single articles by id, sensor articles and
 * ticket fields as Singles, plus an Observable of submit events.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.zendesk.model.YumArticleModel
import com.ixlevex.android.data.feature.zendesk.model.YumSectionModel
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel
import com.ixlevex.android.data.feature.zendesk.model.ZendeskTicketSubmitEventModel
import io.reactivex.Observable
import io.reactivex.Single

interface YumZendeskTicketsRepo {

    fun getFAQItems(): Single<List<YumSectionModel>>

    fun getThermometerFAQItems(): Single<List<YumSectionModel>>

    fun getZendeskArticle(articleId: Long): Single<YumArticleModel>

    fun getAmbientTemperatureSensorArticles(): Single<List<YumArticleModel>>

    fun getZendeskTickets(): Single<List<YumTicketFieldModel>>

    fun getEvents(): Observable<ZendeskTicketSubmitEventModel>

    /**
     * Returns no Rx type, so callers cannot await the submission from this call; getEvents is the
     * only stream declared here.
     */
    fun submitTicket(submitTicketModel: YumZedeskSubmitTicketModel)
}
