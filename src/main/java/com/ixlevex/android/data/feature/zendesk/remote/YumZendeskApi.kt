/*
 * Retrofit interface fetching ticket field definitions from the ticket_fields endpoint as an
 * RxJava Single emitting one parsed response.
 */
package com.ixlevex.android.data.feature.zendesk.remote

import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import io.reactivex.Single
import retrofit2.http.GET

@JvmSuppressWildcards
interface YumZendeskApi {

    @GET("/api/v2/ticket_fields.json")
    fun getZendeskTicketConfigFile(): Single<YumZendeskTicketFieldsModelDto>

}
