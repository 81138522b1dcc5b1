/*
 * Turns the prep-time preference into a single seek bar. generateItems pairs each
 * PrepTimeFilter.TIME_VALUES entry with the label at the same index in the filters_prep_time
 * array. The bar starts at PrepTimeFilter.DEFAULT_POSITION and then moves to the saved position
 * when one exists.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.SeekBarItemViewModel
import com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel

class FiltersPreferencesToPrepTimeVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filterCatTitle.set(context.getString(R.string.filter_label_preptime))
            isShowEditPrefs.set(false)
            isShowEnableFilter.set(false)

            val values = generateItems()
            val seekFilterViewModel = SeekBarFilterViewModel(
                    values,
                    PrepTimeFilter.DEFAULT_POSITION,
                    context.getString(R.string.filter_label_preptime),
                    null)

            // The seek bar is the only item in the list.
            val items = mutableListOf<SeekBarFilterViewModel>().apply {
                add(seekFilterViewModel)
            }

            filters.clear()
            filters.addAll(items)

            // A saved position of -1 means nothing is saved, so the bar stays at its default.
            // Otherwise both currentSeek and onProgressChanged receive the saved index.
            if (model.prepTime.prepTimeSeekPosition != -1) {
                seekFilterViewModel.currentSeek.set(model.prepTime.prepTimeSeekPosition)
                seekFilterViewModel.onProgressChanged(model.prepTime.prepTimeSeekPosition, false)
            }
        }
    }

    private fun generateItems(): List<SeekBarItemViewModel> {
        // Labels are read by index, so this array needs at least as many entries as TIME_VALUES,
        // or labels[index] throws.
        val labels = context.resources.getStringArray(R.array.filters_prep_time)
        val items = mutableListOf<SeekBarItemViewModel>()

        PrepTimeFilter.TIME_VALUES.forEachIndexed { index, fl ->
            items.add(SeekBarItemViewModel(labels[index], fl))
        }

        return items
    }
}
