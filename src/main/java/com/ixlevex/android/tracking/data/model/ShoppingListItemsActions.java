/*
 * Records an action on a shopping list item, holding the item name and a String for each kind of
 * action: viewing its recipe, editing its quantity or category, and checking or unchecking it. The
 * constructor fixes the event type to EventShoppingListItemsActions. The fields are independent,
 * so any combination may be set, and unset ones stay null, or false for itemIsChecked.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ShoppingListItemsActions extends ShoppingListEvent {

    /**
     * Name of the item acted upon.
     */
    private String itemName;
    private String viewRecipe;
    private String quantityEdited;
    private String itemUnchecked;
    private String itemChecked;
    private String categoryEdited;
    /**
     * The only boolean among the item fields. It is set separately from the String fields
     * itemChecked and itemUnchecked, and setting either of those does not update it.
     */
    private boolean itemIsChecked;

    public ShoppingListItemsActions(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventShoppingListItemsActions, sourceView);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getViewRecipe() {
        return viewRecipe;
    }

    public void setViewRecipe(String viewRecipe) {
        this.viewRecipe = viewRecipe;
    }

    public String getQuantityEdited() {
        return quantityEdited;
    }

    public void setQuantityEdited(String quantityEdited) {
        this.quantityEdited = quantityEdited;
    }

    public String getItemUnchecked() {
        return itemUnchecked;
    }

    public void setItemUnchecked(String itemUnchecked) {
        this.itemUnchecked = itemUnchecked;
    }

    public String getItemChecked() {
        return itemChecked;
    }

    public void setItemChecked(String itemChecked) {
        this.itemChecked = itemChecked;
    }

    public boolean isItemIsChecked() {
        return itemIsChecked;
    }

    public void setItemIsChecked(boolean itemIsChecked) {
        this.itemIsChecked = itemIsChecked;
    }

    public String getCategoryEdited() {
        return categoryEdited;
    }

    public void setCategoryEdited(String categoryEdited) {
        this.categoryEdited = categoryEdited;
    }

}
