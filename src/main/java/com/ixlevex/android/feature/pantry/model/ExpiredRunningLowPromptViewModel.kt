/*
 * Shopping-list row model for an expired or running-low prompt, holding int display values; every
 * instance shares one fixed id and view type 6.
 */
package com.ixlevex.android.feature.pantry.model

import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel

class ExpiredRunningLowPromptViewModel(
    val icon: Int,
    val iconTint: Int,
    val iconStrPlaceholder: Int,
    val promptLabel: Int,
    val iconSize: Int
) : IShoppingListItemViewModel {
    override fun getId(): String
        = "CATEGORY_PROMPT_TYPE"

    override fun getViewType(): Int
        = 6

}
