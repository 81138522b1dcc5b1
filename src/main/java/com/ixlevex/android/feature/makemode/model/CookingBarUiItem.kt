/*
 * Models the two kinds of cooking bar entry: a thermometer entry holding a ComponentName to launch
 * plus its repeater id, and a make-mode entry pairing a display item with its stored recipe state.
 */
package com.ixlevex.android.feature.makemode.model

import android.content.ComponentName

import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI

sealed class CookingBarUiItem {
    data class ThermoItem(val conponent: ComponentName, val repeaterId: String): CookingBarUiItem()
    data class MakeModeItem(
        val guidedItem: GuidedItemUI,
        val makeModeState: MakeItModeRecipeState
    ) : CookingBarUiItem()
 }
