/*
 * Gson model for one option of a ticket field. The id, name and value properties read the JSON
 * keys of the same names, and isDefault reads the key default.
 */
package com.ixlevex.android.data.feature.zendesk.remote.model

import com.google.gson.annotations.SerializedName

data class YumTicketFieldOptionModelDto(

                                        @SerializedName("id")
                                        val id: Long,

                                        @SerializedName("name")
                                        val name: String,

                                        @SerializedName("value")
                                        val value: String,

                                        @SerializedName("default")
                                        val isDefault: Boolean

)
