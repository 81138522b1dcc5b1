/*
 * Holds one selectable subscription entry: its label, id, checked state and select-all flag.
 */
package com.ixlevex.android.data.feature.account.model

data class SubscriptionItemModel(
    val isChecked: Boolean,
    val label: String,
    val id: String,
    val isSelectAllItem: Boolean)
