package com.ixlevex.android.data.feature.zendesk.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One ticket field of ticket_fields.json. Only id is needed when the field is picked for a
 * submitted ticket, so the other values default to blank.
 */
data class YumTicketFieldModelDto(

        @SerializedName("id")
        val id: Long,

        @SerializedName("type")
        val type: String = "",

        @SerializedName("title")
        val title: String = "",

        @SerializedName("custom_field_options")
        val yumTicketFieldModels: List<YumTicketFieldOptionModelDto>? = null
)
