package com.ixlevex.android.data.feature.zendesk.model

import java.util.Locale

data class YumTicketFieldModel(
        val id: Long,
        val type: String,
        val title: String,
        val optionModels: List<YumTicketFieldOptionModel>?
) {
  // Case-insensitive check whether this field's title contains the given text.
  fun isOfType(title: String): Boolean {
    // Lowercases both sides with the default locale, so "Email" matches "User email address".
    return this.title.lowercase(Locale.getDefault()).contains(title.lowercase(Locale.getDefault()))
  }
}
