/*
 * Carries one sync outcome: a success flag plus an optional response string.
 */
package com.ixlevex.android.feature.shopping.list.vm

data class ShoppingListSyncResult(
    val syncSuccessful: Boolean,
    val response: String?
)
