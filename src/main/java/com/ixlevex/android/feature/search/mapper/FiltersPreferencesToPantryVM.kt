/*
 * Configures an EditFilterViewModel as the pantry-ready preferences panel. It shows the enable
 * switch bound to pantryFilter.isPantryReadyEnabled, hides the reset, edit-prefs and empty-state
 * views, and marks the view model as pantry, with no list items.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel

class FiltersPreferencesToPantryVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filters.clear()
            filterCatTitle.set(context.getString(R.string.pantry_ready_preferences))
            isShowResetFilter.set(false)
            isFilterEnabled.set(model.pantryFilter.isPantryReadyEnabled)
            isShowEnableFilter.set(true)
            isShowEditPrefs.set(false)
            isShowEmptyFilter.set(false)
            isPantryPrefs.set(true)
        }
    }

}
