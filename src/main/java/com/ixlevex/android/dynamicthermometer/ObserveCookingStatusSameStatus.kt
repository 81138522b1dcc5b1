package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatus

import io.reactivex.functions.BiPredicate

object ObserveCookingStatusSameStatus : BiPredicate<CookingStatus, CookingStatus> {
    override fun test(previous: CookingStatus, current: CookingStatus): Boolean {
        // True means "same"; a done or overheating status is never reported as same, even when
        // equal.
        return !current.isCookingDone && !current.isOverheating && previous == current
    }
}
