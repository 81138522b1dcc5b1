/*
 * Predicate that rejects cooking-status models whose event type is UNKNOWN, so only models with a
 * recognised event type pass through.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel

import io.reactivex.functions.Predicate

object ObserveCookingStatusFilter : Predicate<CookingStatusUiModel> {
    override fun test(it: CookingStatusUiModel) = it.eventType != CookingEventType.UNKNOWN
}
