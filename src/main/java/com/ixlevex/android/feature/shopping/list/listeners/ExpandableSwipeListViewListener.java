/*
 * Declares callbacks for a swipeable list row: edit or delete an ingredient by id, follow opening
 * and closing, and view a recipe, which is empty by default.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem;

public interface ExpandableSwipeListViewListener {

    void editIngredient(String ingredientId);

    void deleteIngredient(String ingredientId, int position);

    void onStartOpen();

    void onOpened(SwipeableItem item);

    void onClosed();

    default void viewRecipe(String ingredientItemId) {}
}
