/*
 * Gson model of a measurement unit with singular and plural names and abbreviations, all nullable
 * Strings.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * Inside this package the name Unit means this class, not kotlin.Unit.
 */
data class Unit(
    @SerializedName("abbreviation") val abbreviation: String?,
    @SerializedName("decimal") val decimal: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pluralAbbreviation") val pluralAbbreviation: String?,
    @SerializedName("pluralName") val pluralName: String?
)
