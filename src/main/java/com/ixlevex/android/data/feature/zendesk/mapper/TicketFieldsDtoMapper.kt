/*
 * Flattens a ticket-fields response into a list of ticket field models in input order. Each
 * field's id, type and title are copied, and its option DTOs are mapped one by one into option
 * models. As an RxJava Function, it can be used directly in map operators.
 */
package com.ixlevex.android.data.feature.zendesk.mapper

import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldOptionModel
import com.ixlevex.android.data.feature.zendesk.remote.model.YumTicketFieldModelDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumTicketFieldOptionModelDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import io.reactivex.functions.Function

class TicketFieldsDtoMapper : Function<YumZendeskTicketFieldsModelDto, List<YumTicketFieldModel>> {

    override fun apply(dto: YumZendeskTicketFieldsModelDto): List<YumTicketFieldModel> {
        return dto.ticketFields.map { toTicketFieldModel(it) }
    }

    private fun toTicketFieldModel(dto: YumTicketFieldModelDto): YumTicketFieldModel {
        return YumTicketFieldModel(dto.id,
                dto.type,
                dto.title,
                dto.yumTicketFieldModels?.map { toTicketFieldOptionModel(it) })
    }

    private fun toTicketFieldOptionModel(dto: YumTicketFieldOptionModelDto): YumTicketFieldOptionModel {
        return YumTicketFieldOptionModel(
                dto.id,
                dto.name,
                dto.value,
                dto.isDefault
        )
    }
}
