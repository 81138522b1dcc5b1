/*
 * Remote unit record that Gson fills from hyphenated JSON keys.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

import com.google.gson.annotations.SerializedName

data class UnitDto(@SerializedName("unit-id") val id: String,
                   @SerializedName("unit-abbreviation") val abbreviation: String,
                   @SerializedName("unit-plural-abbreviation") val pluralAbbreviation: String,
                   @SerializedName("unit-name") val unitName: String,
                   @SerializedName("display-value") val displayValue: String)
