/*
 * Lists the kinds of grid cell; each RecipeItemTypeUI reports one through gridViewType.
 */
package com.ixlevex.android.feature.recipeslist.model

enum class GridViewType {
  VIDEO,
  YUMMABLE_RECIPE,
  EXPLODED_CAROUSEL,
  SUGGESTED_COLLECTION,
  PRO_COLLECTION,
  GENERIC_CTA,
  SUGGESTED_SOURCE,
  ARTICLE,
  SUGGESTED_SEARCH;
}
