/*
 * One email subscription checkbox row; isSelectAllItem marks the select-all entry.
 */
package com.ixlevex.android.data.feature.account.model

data class EmailSubscriptionItemModel (
    val isChecked: Boolean,
    val label: String,
    val id: String,
    val isSelectAllItem: Boolean
)
