/*
 * Fills an EditFilterViewModel in place for the courses filter screen. Every course is listed as a
 * selectable row, and the reset, enable and edit-preferences controls are hidden with the filter
 * marked disabled.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel

class FiltersPreferencesToCoursesVM(val context: Application): Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {

        resultModel.filters.clear()
        resultModel.filterCatTitle.set(context.getString(R.string.filter_label_courses))
        resultModel.isShowResetFilter.set(false)
        resultModel.isFilterEnabled.set(false)
        resultModel.isShowEnableFilter.set(false)
        resultModel.isShowEditPrefs.set(false)
        val selectedFilters = ArrayList<SelectableItemViewModel>()

        // Adds one row per course in the model's order, whether selected or not. Each row is keyed
        // by the course id, and its isSet mirrors the stored flag. The rows are added to filters
        // in one addAll after the clear.
        for (course in model.courses) {
            val item = SelectableItemViewModel(course.id)
            item.filterLabel = course.name
            item.isSet.set(course.isSet)
            selectedFilters.add(item)
        }

        resultModel.filters.addAll(selectedFilters)
    }
}
