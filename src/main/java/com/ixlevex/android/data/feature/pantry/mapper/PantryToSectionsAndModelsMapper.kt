/*
 * Groups pantry items into ordered ShoppingSection headers and returns them with the items in the
 * same pass. Each item goes to exactly one section. Expired takes priority over running low, and
 * running low over the item's category. An optional in-place sort first brings each group
 * together, which the category counts depend on. Sections appear in the order their first item is
 * met.
 */
package com.ixlevex.android.data.feature.pantry.mapper

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategory
import com.ixlevex.android.util.DateUtils.isInThePast
import io.reactivex.functions.Function
import java.util.Collections

/**
 * Plugged into Rx chains as a Function. shouldSort should be true whenever items of one category
 * may not be adjacent in the input.
 */
class PantryToSectionsAndModelsMapper(private val shouldSort: Boolean = false) : Function<List<PantryItemModel>, Pair<List<ShoppingSection>, List<PantryItemModel>>> {

    override fun apply(pantryItemModels: List<PantryItemModel>): Pair<List<ShoppingSection>, List<PantryItemModel>> {
        if (shouldSort) {
            // Sorts the caller's list in place, so the passed list must be mutable and is
            // reordered for the caller too.
            sortPantryItemsList(pantryItemModels)
        }
        // A LinkedHashMap keeps insertion order, so a section's position is fixed by the first
        // item that lands in it.
        val orderedShoppingSectionMap = LinkedHashMap<String?, ShoppingSection>()
        val pantryItems = ArrayList<PantryItemModel>()
        var expiredItemsSize = 0
        var runningLowItemsSize = 0
        var categoryItemsSize = 0

        for (pantryItem in pantryItemModels) {

            // Expiration is checked before runningLowDate, so an item that is both expired and
            // running low is counted only under Expired.
            var shoppingSection: ShoppingSection?
            if (isInThePast(pantryItem.expirationDate)) {
                expiredItemsSize++
                shoppingSection = orderedShoppingSectionMap[EXPIRED]
                if (shoppingSection == null) {
                    shoppingSection = ShoppingSection()
                    shoppingSection.name = EXPIRED
                    shoppingSection.recipe = null
                    shoppingSection.isExpired = true
                    orderedShoppingSectionMap[EXPIRED] = shoppingSection
                }
                shoppingSection!!.size = expiredItemsSize
            } else if (isInThePast(pantryItem.runningLowDate)) {
                runningLowItemsSize++
                shoppingSection = orderedShoppingSectionMap[VirtualPantryCategory.RUNNING_LOW.name]
                if (shoppingSection == null) {
                    shoppingSection = ShoppingSection()
                    shoppingSection.name = RUNNING_LOW
                    shoppingSection.recipe = null
                    shoppingSection.isRunningLow = true
                    orderedShoppingSectionMap[RUNNING_LOW] = shoppingSection
                }
                shoppingSection!!.size = runningLowItemsSize
            } else {

                // category shopping section; the count restarts with each new category
                val categoryName = pantryItem.categoryName
                shoppingSection = orderedShoppingSectionMap[categoryName]
                if (shoppingSection == null) {
                    shoppingSection = ShoppingSection()
                    shoppingSection.name = categoryName
                    shoppingSection.recipe = null
                    orderedShoppingSectionMap[categoryName] = shoppingSection
                    // The counter is shared across categories, so it gives true totals only when
                    // each category's items are contiguous. For categories A, A, B, A, the last A
                    // is counted as 2, not 3.
                    categoryItemsSize = 0
                }
                categoryItemsSize++
                shoppingSection.size = categoryItemsSize

                // mark if needed for expiring soon
                if (isInThePast(pantryItem.expirationSoonDate)) {
                    shoppingSection.setHasExpiringSoonIngredients(true)
                }

            }
            // Every item goes into the flat list in input (possibly sorted) order, whichever
            // section it counted toward.
            pantryItems.add(pantryItem)
        }

        val shoppingSections = ArrayList(orderedShoppingSectionMap.values)
        return Pair(shoppingSections, pantryItems)
    }

    private fun sortPantryItemsList(dataSet: List<PantryItemModel>) {
        // Orders expired items first, then running-low items, then items by categoryName, with
        // null names last. Two expired items compare as 0, and Collections.sort is stable, so they
        // keep their relative order. For example, an expired item against a running-low one
        // returns -1 and comes first.
        Collections.sort(dataSet) { o1, o2 ->
            if (isInThePast(o1.expirationDate)) {
                if (isInThePast(o2.expirationDate)) {
                    return@sort 0
                }
                return@sort -1
            } else if (isInThePast(o2.expirationDate)) {
                return@sort 1
            }
            // if the items are 'Running Low'
            else if (isInThePast(o1.runningLowDate)) {
                return@sort if (isInThePast(o2.runningLowDate)) 0 else -1
            } else if (isInThePast(o2.runningLowDate)) {
                return@sort 1
            }
            // sort by category name
            else if (o1.categoryName == null) {
                return@sort if (o2.categoryName == null) 0 else 1
            } else if (o2.categoryName == null) {
                return@sort -1
            } else {
                return@sort o1.categoryName!!.compareTo(o2.categoryName!!)
            }
        }
    }

    companion object {
        /**
         * These strings are used both as display names for the virtual sections and as keys in the
         * section map.
         */
        const val EXPIRED = "Expired"
        const val RUNNING_LOW = "Running Low?"
    }

}
