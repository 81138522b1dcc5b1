/*
 * Callback that is told which single category item the user selected.
 */
package com.ixlevex.android.feature.home.model

interface CategoryItemListener {
    fun onCategoryItemSelected(categoryItemUI: CategoryItemUI)
}
