/*
 * One selectable option of a ticket field; isDefault defaults to false.
 */
package com.ixlevex.android.data.feature.zendesk.model

data class YumTicketFieldOptionModel(
        val id: Long,
        val name: String,
        val value: String,
        val isDefault: Boolean = false
)
