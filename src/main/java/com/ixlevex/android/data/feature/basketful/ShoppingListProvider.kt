/*
 * Declares one asynchronous source of active shopping list items, delivered as a single RxJava
 * result.
 */
package com.ixlevex.android.data.feature.basketful

import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import io.reactivex.Single

interface ShoppingListProvider {
    fun getActiveSLItems(): Single<List<ShoppingListItem>>

}
