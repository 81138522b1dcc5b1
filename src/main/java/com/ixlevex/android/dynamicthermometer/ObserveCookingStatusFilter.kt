package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatus

import io.reactivex.functions.Predicate

object ObserveCookingStatusFilter : Predicate<CookingStatus> {
    /**
     * Drops statuses whose event type is UNKNOWN; every other type passes through.
     */
    override fun test(it: CookingStatus) = it.eventType != CookingEventType.UNKNOWN
}
