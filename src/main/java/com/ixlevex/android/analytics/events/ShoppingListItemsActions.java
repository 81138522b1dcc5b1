/*
 * Records actions on single shopping-list items, such as checking or unchecking an item, editing
 * its quantity or category, or viewing its recipe. Its constructor always passes
 * EventShoppingListItemsActions, and the values common to shopping-list events come from
 * ShoppingListEvent. Each action value is a free-form string stored as given.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ShoppingListItemsActions extends ShoppingListEvent {

    private String itemName;
    private String viewRecipe;
    private String quantityEdited;
    private String itemUnchecked;
    /**
     * itemChecked and itemUnchecked are separate strings that sit beside the boolean
     * itemIsChecked. The setters do not update one another, so callers must set whichever ones
     * apply.
     */
    private String itemChecked;
    private boolean itemIsChecked;
    private String categoryEdited;

    /**
     * The ShoppingListEvent constructor also keeps this view type as androidViewType.
     */
    public ShoppingListItemsActions(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListItemsActions, viewType);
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
