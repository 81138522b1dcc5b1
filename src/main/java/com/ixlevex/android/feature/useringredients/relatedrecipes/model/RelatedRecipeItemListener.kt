/*
 * Callbacks a related-recipe row uses to report a tap and its toggle's new checked state.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.model

interface RelatedRecipeItemListener {

    fun onRelatedRecipeItemSelected(relatedRecipeItemUI: RelatedRecipeItemUI)

    fun onRelatedRecipeToggleSelected(relatedRecipeItemUI: RelatedRecipeItemUI, isChecked: Boolean)
}
