/*
 * Fills an existing EditFilterViewModel with the technique options from FiltersPreferences. It
 * sets a fixed title, hides the reset, enable and edit-prefs controls, and adds one selectable
 * item for each technique in model order.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel

class FiltersPreferencesToTechniqueVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            // Clearing first means calling map again on the same view model replaces the list
            // instead of appending to it.
            filters.clear()
            filterCatTitle.set(context.getString(R.string.filter_label_techniques))
            isShowResetFilter.set(false)
            isFilterEnabled.set(false)
            isShowEnableFilter.set(false)
            isShowEditPrefs.set(false)

            val techniques = model.technique.map {
                // Each item keeps the technique id and copies its name and current set state.
                SelectableItemViewModel(it.id).apply {
                    filterLabel = it.name
                    isSet.set(it.isSet)
                }
            }

            filters.addAll(techniques)
        }
    }

}
