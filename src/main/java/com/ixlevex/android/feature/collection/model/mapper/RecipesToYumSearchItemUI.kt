/*
 * Turns one page of saved-recipe search results into list rows. As a side effect it pushes the
 * page's error, empty flag and total count into the YumsSearchViewModel it was given, whose search
 * stream uses this as its map step.
 */
package com.ixlevex.android.feature.collection.model.mapper

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.search.model.YumsSearchRecipes
import com.ixlevex.android.feature.collection.model.YumSearchItemUI
import com.ixlevex.android.feature.collection.model.YumsSearchViewModel

import io.reactivex.functions.Function

class RecipesToYumSearchItemUI(val viewModel: YumsSearchViewModel) : Function<YumsSearchRecipes, List<YumSearchItemUI>> {
    override fun apply(result: YumsSearchRecipes): List<YumSearchItemUI> {
        val items = mutableListOf<YumSearchItemUI>()
        // Restarts at 0 for every page, so row positions and stripes are relative to the page.
        var startIndex = 0
        result.error?.let {
            // Uses postValue, which may be called from any thread. Rows are still built when an
            // error is present.
            viewModel.error.postValue(result.error)
        }
        // Emptiness is judged by the overall total, not by the size of this page.
        viewModel.showEmpty.set(result.totalCount == 0)
        viewModel.totalCount = result.totalCount
        result.recipes.forEach {
            var collections: String = ""
            // Joins with ", " and then drops the trailing separator: ["A","B"] becomes "A, B", and
            // no collections gives an empty string.
            it.collections.forEach { collection ->
                collections += "$collection, "
            }
            // Even indexes get the drawable named "odd", so row 0 uses
            // menu_item_odd_with_highlight.
            val backgroundDrawable = if (startIndex % 2 == 0)
                R.drawable.menu_item_odd_with_highlight
            else
                R.drawable.menu_item_even_with_highlight
            items.add(YumSearchItemUI(backgroundDrawable, it.id, it.name, collections.removeSuffix(", "), it.resizableImageUrl, startIndex++, it))
        }
        return items
    }
}
