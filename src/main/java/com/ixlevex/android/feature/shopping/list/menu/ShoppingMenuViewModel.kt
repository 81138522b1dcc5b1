/*
 * Contract for the shopping menu: emptiness and uncheck-all flags, a dismiss event, and handlers
 * for email, uncheck-all, clear and dismiss actions.
 */
package com.ixlevex.android.feature.shopping.list.menu

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.data.reactive.SingleLiveEvent

interface ShoppingMenuViewModel {
    fun onDismissSheet(): SingleLiveEvent<Boolean>
    val isShoppingListEmpty: ObservableBoolean
    val isUncheckAllButtonActive: Boolean

    fun onEmail()
    fun onUncheckAll()
    fun onClear()
    fun onDismissSheetClicked()
}
