/*
 * Marks the rest countdown as finished once the value reaches zero or below.
 */
package com.ixlevex.android.dynamicthermometer

import io.reactivex.functions.Predicate

internal object RestTimeFinishedPredicate : Predicate<Int> {
    override fun test(t: Int): Boolean = t <= 0
}
