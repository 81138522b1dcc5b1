/*
 * Fills an EditFilterViewModel in place for the connected-recipes filter screen. It shows an
 * enable switch that reflects isConnectedRecipesEnabled, hides the reset and edit-preferences
 * controls, and adds a single title row holding the connected-recipes description.
 */
package com.ixlevex.android.feature.search.mapper

import android.app.Application
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.Mapper
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.filters.TitleItemViewModel

class FiltersPreferencesToConnectedVM(val context: Application): Mapper<FiltersPreferences, EditFilterViewModel> {

    override fun map(model: FiltersPreferences, resultModel: EditFilterViewModel) {

        // Clearing first keeps repeated map calls on the same view model from stacking extra rows.
        resultModel.filters.clear()
        resultModel.filterCatTitle.set(context.getString(R.string.ixlevex_connected_recipes))
        resultModel.isShowResetFilter.set(false)
        resultModel.isFilterEnabled.set(model.isConnectedRecipesEnabled)
        resultModel.isShowEnableFilter.set(true)
        resultModel.isShowEditPrefs.set(false)


        val item = TitleItemViewModel()
        item.filterTitle = context.getString(R.string.filter_connected_recipe_desc)
        resultModel.filters.add(item)
    }
}
