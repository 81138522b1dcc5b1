/*
 * Holds the start and end image resources and status text for a card.
 */
package com.ixlevex.android.dynamicthermometer.appliance.adapter

data class CardStatusUiModel(
    val startImageRes: Int,
    val status: String,
    val endImageRes: Int
)
