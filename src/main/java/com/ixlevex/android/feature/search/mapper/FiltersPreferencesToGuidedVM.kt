/*
 * Sets up an EditFilterViewModel as the guided-recipes toggle. The enable switch is shown and
 * bound to isGuidedRecipesEnabled, the reset and edit-prefs controls are hidden, and the list
 * holds only a description.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.TitleItemViewModel

class FiltersPreferencesToGuidedVM(val context: Application) : Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {
        with(resultModel) {
            filters.clear()
            filterCatTitle.set(context.getString(R.string.ixlevex_guided_recipes))
            isShowResetFilter.set(false)
            isFilterEnabled.set(model.isGuidedRecipesEnabled)
            isShowEnableFilter.set(true)
            isShowEditPrefs.set(false)

            // The description reuses the title item type, so the list is always exactly one row,
            // whatever the preferences contain.
            val descriptionVM = TitleItemViewModel().apply {
                filterTitle = context.getString(R.string.filter_guided_recipe_desc)
            }

            filters.add(descriptionVM)
        }
    }

}
