/*
 * Builds a read-only preview of dietary preferences as one flat list of title headers, each
 * followed by label rows. The sections come in a fixed order: disliked ingredients, then set
 * diets, then set allergies, and a section with nothing to show is left out. After the list is
 * built, exactly one of three states is flagged: disabled, empty or filled.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.FilterTypeProvider
import com.ixlevex.android.feature.search.model.filters.LabelItemViewModel
import com.ixlevex.android.feature.search.model.filters.TitleItemViewModel

class FiltersPreferencesToDietPreviewVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filters.clear()
            filterCatTitle.set(context.getString(R.string.dietary_preferences))
            isShowResetFilter.set(false)
            // The enabled flag mirrors the preference, but the list below is still built when it
            // is off.
            isFilterEnabled.set(model.isDietaryPrefsEnabled)
            isShowEnableFilter.set(true)
            isShowEditPrefs.set(true)

            val items = mutableListOf<FilterTypeProvider>()
            val titleVM = TitleItemViewModel()

            // Disliked ingredients are shown as given, with no set check. Diets and allergies
            // below keep only entries whose isSet is true and show their shortDescription.
            if (model.dislikedIngredients.isNotEmpty()) {
                titleVM.filterTitle = context.getString(R.string.filter_label_disliked)
                items.add(titleVM)
                model.dislikedIngredients.forEach {
                    items.add(LabelItemViewModel(it))
                }
            }

            val diets = mutableListOf<LabelItemViewModel>()

            model.diets.forEach {
                if (it.isSet)
                    diets.add(LabelItemViewModel(it.shortDescription))
            }

            // The header is added only when at least one diet is set. For example, three diets
            // with none set produce no diets section at all.
            if (diets.isNotEmpty()) {
                val dietsTitleVM = TitleItemViewModel()
                dietsTitleVM.filterTitle = context.getString(R.string.filter_label_diets)
                items.add(dietsTitleVM)
                items.addAll(diets)
            }

            val allergies = mutableListOf<LabelItemViewModel>()

            model.allergies.forEach {
                if (it.isSet)
                    allergies.add(LabelItemViewModel(it.shortDescription))
            }

            if (allergies.isNotEmpty()) {
                val allergiesTitleVM = TitleItemViewModel()
                allergiesTitleVM.filterTitle = context.getString(R.string.filter_label_allergies)
                items.add(allergiesTitleVM)
                items.addAll(allergies)
            }

            filters.addAll(items)

            // Disabled wins over empty, so a disabled preference shows the disabled state even
            // when filters holds items. The disabled and empty branches clear the isShowEditPrefs
            // flag that was set to true above, so only the filled state keeps it.
            if (!model.isDietaryPrefsEnabled) {
                isShowEmptyFilter.set(false)
                isShowFilterDisabled.set(true)
                isShowFilters.set(false)
                isShowEditPrefs.set(false)
            } else if (filters.isEmpty()) {
                isShowFilterDisabled.set(false)
                isShowEmptyFilter.set(true)
                isShowFilters.set(false)
                isShowEditPrefs.set(false)
            } else {
                isShowFilterDisabled.set(false)
                isShowEmptyFilter.set(false)
                isShowFilters.set(true)
            }
        }
    }
}
