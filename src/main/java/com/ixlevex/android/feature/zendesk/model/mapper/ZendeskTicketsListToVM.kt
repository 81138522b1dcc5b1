/*
 * Appends one YumZendeskTicketOptions, carrying the id and option name, to the given observable
 * list for each option of a ticket field model.
 */
package com.ixlevex.android.feature.zendesk.model.mapper

import androidx.databinding.ObservableList
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldOptionModel
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions

class ZendeskTicketsListToVM : Mapper<YumTicketFieldModel, ObservableList<YumZendeskTicketOptions>> {

  override fun map(
      ticketFieldModels: YumTicketFieldModel,
      resultModel: ObservableList<YumZendeskTicketOptions>
  ) {
    // A null option list adds nothing, and entries already in resultModel are kept rather than
    // cleared.
    ticketFieldModels.optionModels?.forEach { (id, optionName) ->
      resultModel.add(YumZendeskTicketOptions().apply {
        this.optionName = optionName
        this.id = id
      })
    }
  }
}
