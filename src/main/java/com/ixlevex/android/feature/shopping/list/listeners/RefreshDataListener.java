/*
 * Declares list callbacks for item clicks, header clicks, item checks and clearing items. Every
 * method has an empty default, so an implementer overrides only the ones it needs.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface RefreshDataListener {

    default void itemClicked(String id, boolean isExpanded) {}

    default void headerClicked(boolean isSticky) {}

    default void itemChecked(boolean isChecked, String ingredientName, int count, String id) {}

    default void clearItems(boolean isNotInRecipeHeader, String sectionUrlName, boolean singleSectionNotInRecipe, boolean isGuided, boolean isProRecipe) {}
}
