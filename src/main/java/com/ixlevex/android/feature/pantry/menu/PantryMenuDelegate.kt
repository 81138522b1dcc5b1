/*
 * Defines the pantry menu's actions for data binding. isPantryEmpty is observable state, and
 * onDismissSheet exposes the event that a dismiss listener observes.
 */
package com.ixlevex.android.feature.pantry.menu

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.data.reactive.SingleLiveEvent

interface PantryMenuDelegate {
    val isPantryEmpty: ObservableBoolean

    fun onClear()

    fun onDismissSheet(): SingleLiveEvent<Boolean>

    fun onDismissSheetClicked()

    fun onEmail()

    fun onFeedback()

    fun onHelp()
}
