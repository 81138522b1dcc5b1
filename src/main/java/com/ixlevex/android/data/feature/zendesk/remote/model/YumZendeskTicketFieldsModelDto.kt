/*
 * Gson model of the ticket fields response: the list under ticket_fields plus the count key.
 */
package com.ixlevex.android.data.feature.zendesk.remote.model

import com.google.gson.annotations.SerializedName

data class YumZendeskTicketFieldsModelDto(
        @SerializedName("ticket_fields")
        val ticketFields: List<YumTicketFieldModelDto>,

        @SerializedName("count")
        val count: Int
)
