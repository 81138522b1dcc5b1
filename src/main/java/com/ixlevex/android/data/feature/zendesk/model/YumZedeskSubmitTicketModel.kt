/*
 * Holds one ticket submission's inputs: ticket fields, selected field and option, content type,
 * description, device info, login state and optional email.
 */
package com.ixlevex.android.data.feature.zendesk.model

data class YumZedeskSubmitTicketModel(
        val yumTicketFieldModels: List<YumTicketFieldModel>,
        val ticketFieldModel: YumTicketFieldModel?,
        val typeModel: ContentTypeModel,
        val selectedOptionName: String?,
        val description: String,
        val deviceInfo: String,
        val isLoggedIn: Boolean,
        val userEmail: String?
){
    /**
     * Read from typeModel once, at construction.
     */
    val contentName = typeModel.contentName
    val contentId = typeModel.contentId
    val contentUrl = typeModel.contentUrl
}
