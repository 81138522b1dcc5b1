/*
 * Callbacks for a side list: one when a recipe item is tapped, one when a profile name is tapped.
 */
package com.ixlevex.android.feature.recipe.model

interface RecipeSideListItemListener {
    fun onRecipeSideListItemSelected(recipeSideListItemUI: RecipeSideListItemUI)
    fun onRecipeSideListProfileSelected(profileName: String)
}
