/*
 * Combines the user's collections with the set of collection URLs that hold the current recipe to
 * build drawer rows, as an Rx BiFunction. It also writes two observable fields passed in at
 * construction: whether the recipe is in "all-yums", and which label resource to show for that.
 * Rows for collections holding the recipe come first, then the rest, each group keeping input
 * order, and rows are then striped by final position.
 */
package com.ixlevex.android.feature.collection.model.mapper

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI

import io.reactivex.functions.BiFunction

class CollectionEntityToDrawerItemUIMapper(val isYummed: ObservableBoolean,
                                           val addToYumsTextRes: ObservableInt)
    : BiFunction<List<CollectionEntity>, Set<String>, MutableList<CollectionDrawerItemUI>> {
    override fun apply(collections: List<CollectionEntity>, recipeCollections: Set<String>): MutableList<CollectionDrawerItemUI> {
        // Reset first, so a list without "all-yums" shows the recipe as not yummed.
        // addToYumsTextRes keeps its previous value in that case.
        isYummed.set(false)
        val items = mutableListOf<CollectionDrawerItemUI>()
        val yummedCollectionsList = mutableListOf<CollectionDrawerItemUI>()
        val unYummedCollectionsList = mutableListOf<CollectionDrawerItemUI>()
        collections.forEach {
            // The "all-yums" collection only drives the yummed state, it is not listed
            if (it.collectionUrl == "all-yums") {
                isYummed.set(recipeCollections.contains(it.collectionUrl))
                addToYumsTextRes.set(if (isYummed.get())
                    R.string.collections_yummed
                else
                    R.string.collections_add_to_yums)
                return@forEach
            }
            // Membership is decided by the collection URL, not the name.
            val collectionUI = CollectionDrawerItemUI.CollectionUI(it.collectionUrl, it.collectionName, ObservableBoolean(recipeCollections.contains(it.collectionUrl)))
            if (collectionUI.hasRecipe.get()) {
                yummedCollectionsList.add(collectionUI)
            } else {
                unYummedCollectionsList.add(collectionUI)
            }
        }
        items.addAll(yummedCollectionsList)
        items.addAll(unYummedCollectionsList)

        items.forEachIndexed { index, collectionDrawerItemUI ->
            if (collectionDrawerItemUI is CollectionDrawerItemUI.CollectionUI)
                // Striping uses the position after reordering: three rows get even, odd, even.
                collectionDrawerItemUI.backgroundColorRes = if (index % 2 == 1)
                    R.color.drawer_row_odd
                else
                    R.color.drawer_row_even
        }
        return items
    }
}
