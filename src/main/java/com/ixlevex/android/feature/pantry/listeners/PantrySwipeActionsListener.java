/*
 * Callbacks for swipe actions on a pantry row, each given the item's id string.
 */
package com.ixlevex.android.feature.pantry.listeners;

public interface PantrySwipeActionsListener {
    void editPantryItem(String itemId);

    void deletePantryItem(String itemId);

    void addToShopping(String itemId);

    void removeFromShopping(String itemId);

    void refreshItemInPantry(String itemId);
}
