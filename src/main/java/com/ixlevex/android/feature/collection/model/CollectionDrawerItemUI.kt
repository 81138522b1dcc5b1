/*
 * Models the drawer's rows as a sealed hierarchy with two cases, an existing collection and the
 * add-new entry, so a `when` over a row covers both.
 */
package com.ixlevex.android.feature.collection.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlevex.android.R

sealed class CollectionDrawerItemUI {

    /**
     * Observable fields let bound views refresh in place, and backgroundColorRes is a var so a
     * row's color can be reassigned after creation.
     */
    data class CollectionUI(
            val collectionUrl: String = "",
            val collectionName: String = "",
            val hasRecipe: ObservableBoolean = ObservableBoolean(),
            var backgroundColorRes: Int = R.color.drawer_row_odd
    ) : CollectionDrawerItemUI()

    data class AddCollectionUI(
            val id: String = "AddCollectionUI",
            val isShowKeyboard: ObservableBoolean = ObservableBoolean(),
            val newCollectionName: ObservableField<String> = ObservableField(),
            val isShowAddCollection: ObservableBoolean = ObservableBoolean()
    ) : CollectionDrawerItemUI()
}
