/*
 * Gives one ingredient amount in both imperial and metric Amount forms, each nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class IngredientAmount(
    @SerializedName("imperial")
    val imperial: Amount?,
    @SerializedName("metric")
    val metric: Amount?
)
