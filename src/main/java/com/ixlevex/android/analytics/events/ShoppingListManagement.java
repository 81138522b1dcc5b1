/*
 * Records list-wide management actions: clearing all or part of the list, the recipe involved, and
 * switching between aisle and recipe ordering. Its constructor always passes
 * EventShoppingListManagement. Each value of the two nested enums has a display label, which
 * toString() returns.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ShoppingListManagement extends ShoppingListEvent {


    private ClearList clearList;
    /**
     * A plain string id, null unless set. It is stored apart from clearList, so choosing
     * ClearRecipe does not fill it in.
     */
    private String recipeId;
    private ViewOrderChanged viewOrderChanged;

    public ShoppingListManagement(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListManagement, viewType);
    }

    public ClearList getClearList() {
        return clearList;
    }

    public void setClearList(ClearList clearList) {
        this.clearList = clearList;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String id) {
        this.recipeId = id;
    }

    public ViewOrderChanged getViewOrderChanged() {
        return viewOrderChanged;
    }

    public void setViewOrderChanged(ViewOrderChanged viewOrderChanged) {
        this.viewOrderChanged = viewOrderChanged;
    }

    /**
     * Labels come from toString(); for example, ClearCategoryNotInRecipe gives "Clear Category:
     * Not in a Recipe". Unlike the parent's enums, these have no equalsName helper.
     */
    public enum ClearList {
        ClearAll("Clear All"),
        ClearCategoryGotIt("Clear Category: Got It"),
        ClearCategoryNotInRecipe("Clear Category: Not in a Recipe"),
        ClearRecipe("Clear Recipe");

        private String name;
        private ClearList(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    public enum ViewOrderChanged {
        ViewByAisle("view by Aisle"),
        ViewByRecipe("view by Recipe");

        private String name;
        private ViewOrderChanged(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
