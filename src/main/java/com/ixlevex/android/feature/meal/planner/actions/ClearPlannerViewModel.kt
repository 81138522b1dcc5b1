/*
 * Turns the clear-planner dialog's button handlers into single-shot events for the dialog fragment
 * to observe, and holds the recipe-made flag the layout binds to.
 */
package com.ixlevex.android.feature.meal.planner.actions

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.SingleLiveEvent

class ClearPlannerViewModel : ViewModel() {

    var onCancelClicked = SingleLiveEvent<Boolean>()
    var onClearAllClicked = SingleLiveEvent<Boolean>()
    var onClearMadeOnlyClicked = SingleLiveEvent<Boolean>()
    var recipeMade = ObservableBoolean()

    fun onClearAll() {
        onClearAllClicked.call()
    }

    fun onClearMadeOnly() {
        onClearMadeOnlyClicked.call()
    }

    fun onCancel() {
        onCancelClicked.call()
    }
}
