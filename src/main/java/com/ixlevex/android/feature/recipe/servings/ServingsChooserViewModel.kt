/*
 * Builds the labels for a servings picker, tracks the chosen count and emits the old and new
 * counts when saved. Call init before valueChanged or saveServings. The picker uses zero-based
 * positions, while initialValue and newValue hold one-based serving counts.
 */
package com.ixlevex.android.feature.recipe.servings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.android.R
import com.ixlevex.android.data.reactive.SingleLiveEvent

class ServingsChooserViewModel(app: Application) : AndroidViewModel(app) {

        val closeEvent = SingleLiveEvent<Pair<Int, Int>>()

    var servingsMaxValue = 1
    lateinit var servingsDisplayedValues: Array<String>

    var servingsPosition: Int = 0

    var initialValue: Int = 0
    var newValue: Int = 0

    fun init(currentServings: Int, maxServings: Int, defaultServings: Int) {
        val servings = mutableListOf<String>()

        for (i in 1..maxServings) {
            val servingStr = getApplication<Application>().resources.getQuantityString(R.plurals.servings_plurals, i)
            servings.add(
                getApplication<Application>().resources.getString(
                R.string.servings_item_label, i, servingStr)
            )
        }
        servingsDisplayedValues = servings.toTypedArray()
        // This is the index of the last label, not a count: maxServings 4 gives labels for 1 to 4
        // and a max position of 3.
        servingsMaxValue = servingsDisplayedValues.size - 1

        // A current value of 0 is treated as unset, so the default count is shown instead.
        initialValue = if (currentServings == 0) defaultServings else currentServings
        newValue = initialValue

        servingsPosition = initialValue - 1
    }

    fun valueChanged(newVal: Int) {
        // Converts the zero-based picker position into a count, so position 2 becomes 3 servings.
        newValue = newVal + 1
    }

    fun saveServings() {
        // The pair is (initial, new), and both are equal if the user never moved the picker.
        closeEvent.value = Pair(initialValue, newValue)
    }

}
