/*
 * Single callback that asks the implementer to show the purchased-items clear dialog.
 */
package com.ixlevex.android.feature.shopping.list.listeners

interface PurchasedItemsClearListener {
    fun displayPurchasedItemsClearDialog()
}
