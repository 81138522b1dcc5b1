/*
 * Pairs a cooking event type with the title and body text shown for it.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

data class CookingServiceNotificationUIModel(
    val cookingStatus: CookingEventType,
    val title: String,
    val body: String
)
