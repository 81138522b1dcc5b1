/*
 * Sameness test for cooking statuses: it returns true only when both models are equal and the
 * current one is neither done nor overheating, so those states never count as repeats.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel

import io.reactivex.functions.BiPredicate

object ObserveCookingStatusSameStatus : BiPredicate<CookingStatusUiModel, CookingStatusUiModel> {
    override fun test(previous: CookingStatusUiModel, current: CookingStatusUiModel): Boolean {
        return !current.isCookingDone && !current.isOverheating && previous == current
    }
}
