/*
 * Builds six seek bars, one each for salty, savory, sour, bitter, sweet and spicy, in that order.
 * Each bar gets seven labels from generateLabels, a start position of 3 (the middle of 0..6), a
 * localized title and the TasteId name as its id, and is then moved to that taste's saved
 * position. The list is cleared and refilled only after all six bars exist. The title and edit
 * flags set at the start are the only other changes to the view model.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import androidx.annotation.StringRes

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.TastesFilter
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.SeekBarItemViewModel
import com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel

class FiltersPreferencesToTastesVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filterCatTitle.set(context.getString(R.string.filter_label_tastes))
            isShowEditPrefs.set(false)
            isShowEnableFilter.set(false)

            val items = mutableListOf<SeekBarFilterViewModel>()
            //salty
            val saltyLabels = generateLabels(R.string.salty_label_format)
            val saltyVM = SeekBarFilterViewModel(saltyLabels,
                    3,
                    context.getString(R.string.filter_label_salty),
                    TastesFilter.TasteId.SALTY.name)
            // The saved salty position is applied unconditionally with false as the second
            // argument, and the same pattern repeats for each taste below.
            saltyVM.onProgressChanged(model.tastes.saltySeekPosition, false)
            items.add(saltyVM)
            //savory
            val savoryLabels = generateLabels(R.string.savory_label_format)
            val savoryVM = SeekBarFilterViewModel(savoryLabels,
                    3,
                    context.getString(R.string.filter_label_savory),
                    TastesFilter.TasteId.SAVORY.name)
            savoryVM.onProgressChanged(model.tastes.savorySeekPosition, false)
            items.add(savoryVM)
            //sour
            val sourLabels = generateLabels(R.string.sour_label_format)
            val sourVM = SeekBarFilterViewModel(sourLabels,
                    3,
                    context.getString(R.string.filter_label_sour),
                    TastesFilter.TasteId.SOUR.name)
            sourVM.onProgressChanged(model.tastes.sourSeekPosition, false)
            items.add(sourVM)
            //bitter
            val bitterLabels = generateLabels(R.string.bitter_label_format)
            val bitterVM = SeekBarFilterViewModel(bitterLabels,
                    3,
                    context.getString(R.string.filter_label_bitter),
                    TastesFilter.TasteId.BITTER.name)
            bitterVM.onProgressChanged(model.tastes.bitterSeekPosition, false)
            items.add(bitterVM)
            //sweet
            val sweetLabels = generateLabels(R.string.sweet_label_format)
            val sweetVM = SeekBarFilterViewModel(sweetLabels,
                    3,
                    context.getString(R.string.filter_label_sweet),
                    TastesFilter.TasteId.SWEET.name)
            sweetVM.onProgressChanged(model.tastes.sweetSeekPosition, false)
            items.add(sweetVM)
            //spicy
            val spicyLabels = generateLabels(R.string.spicy_label_format)
            val spicyVM = SeekBarFilterViewModel(spicyLabels,
                    3,
                    context.getString(R.string.filter_label_spicy),
                    TastesFilter.TasteId.SPICY.name)
            spicyVM.onProgressChanged(model.tastes.spicySeekPosition, false)
            items.add(spicyVM)

            // Clearing this late means the old items stay in filters until every new bar has been
            // built.
            filters.clear()
            filters.addAll(items)
        }
    }

    /**
     * Produces seven labels for positions 0 to 6, none of them with a value. Position 3 is the
     * neutral middle and gets an empty label. Positions 0 to 2 fill the format with the less
     * string, and 4 to 6 fill it with the more string. For example, with the salty format,
     * position 1 shows the less text and position 5 shows the more text.
     */
    private fun generateLabels(@StringRes labelFormatRes: Int): List<SeekBarItemViewModel> {
        val labels = mutableListOf<SeekBarItemViewModel>()
        (0..6).forEach {
            val labelVal: String
            labelVal = when {
                it == 3 -> ""
                it < 3 -> context.getString(labelFormatRes, context.getString(R.string.less_string))
                else -> context.getString(labelFormatRes, context.getString(R.string.more_string))
            }

            labels.add(SeekBarItemViewModel(labelVal, null))
        }

        return labels
    }

}
