/*
 * Builds Zendesk custom fields for a support ticket from a submit-ticket model. It finds each
 * field id by a case-insensitive title match among the ticket's available fields and pairs that id
 * with the matching value from the input. Entries go in a fixed order: selected option, email,
 * content id, URL, name, deeplink, device info. A field whose title is not found is skipped, as is
 * one whose value is null, except device info. The finished list is then appended to the caller's
 * list.
 */
package com.ixlevex.android.data.feature.zendesk.mapper

import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel
import com.ixlevex.android.data.feature.zendesk.remote.model.YumTicketFieldModelDto
import com.ixlevex.android.data.remote.Mapper
import zendesk.support.CustomField

class YumZendeskSubmitTicketToCustomFieldList : Mapper<YumZedeskSubmitTicketModel, MutableList<CustomField>> {

    override fun map(submitTicketModel: YumZedeskSubmitTicketModel?, resultModel: MutableList<CustomField>) {
        // A null input leaves resultModel unchanged.
        submitTicketModel?.let { input ->
            val list = mutableListOf<CustomField>()

            if (input.ticketFieldModel != null && input.selectedOptionName != null) {
                list.add(CustomField(input.ticketFieldModel!!.id, input.selectedOptionName))
            }
            // Email is only sent for logged-in users, so the field lookup runs only in that case.
            if (input.isLoggedIn && input.userEmail != null) {
                retrieveTicketForTitle(input.yumTicketFieldModels, "Email")
                        ?.let { list.add(CustomField(it.id, input.userEmail)) }
            }
            retrieveTicketForTitle(input.yumTicketFieldModels, "Content Id")
                    ?.let { if (input.contentId != null) list.add(CustomField(it.id, input.contentId)) }

            retrieveTicketForTitle(input.yumTicketFieldModels, "URL")
                    ?.let { if (input.contentUrl != null) list.add(CustomField(it.id, input.contentUrl)) }
            retrieveTicketForTitle(input.yumTicketFieldModels, "Name")
                    ?.let { if (input.contentName != null) list.add(CustomField(it.id, input.contentName)) }
            retrieveTicketForTitle(input.yumTicketFieldModels, "Deeplink")
                    ?.let {
                        if (input.contentId != null) {
                            // Joins the base, the path and the id with no separators added, so
                            // contentId "42" gives the base followed by "recipe/42".
                            val deeplink = String.format("%s%s%s",
                                    ANDROID_DEEPLINK_BASE, DEEPLINK_RECIPE_DETAILS, input.contentId)
                            list.add(CustomField(it.id, deeplink))
                        }
                    }
            // Unlike the other fields, this one is added without checking deviceInfo for null.
            retrieveTicketForTitle(input.yumTicketFieldModels, "Device Info")
                    ?.let { list.add(CustomField(it.id, input.deviceInfo)) }

            // Entries are appended, so anything already in resultModel stays ahead of them.
            resultModel.addAll(list)

        }
    }

    // Returns the last field whose title contains the given text, or null if none does.
    private fun retrieveTicketForTitle(models: List<YumTicketFieldModel>, type: String): YumTicketFieldModelDto? {
        var dto: YumTicketFieldModelDto? = null
        models.forEach {
            if (it.isOfType(type)) {
                // Only the id is copied, which is all the callers read.
                dto = YumTicketFieldModelDto(it.id)
            }
        }
        return dto
    }

    companion object {
        const val ANDROID_DEEPLINK_BASE = "android-app://com.ixlevex.android/ixlevex/"
        const val DEEPLINK_RECIPE_DETAILS = "recipe/"
    }
}
