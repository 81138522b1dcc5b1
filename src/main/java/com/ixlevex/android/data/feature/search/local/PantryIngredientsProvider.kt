/*
 * Declares one method that returns a Flowable emitting lists of strings.
 */
package com.ixlevex.android.data.feature.search.local

import io.reactivex.Flowable

interface PantryIngredientsProvider {

    fun getPantryFreshIngredientsNames(): Flowable<List<String>>

}
