/*
 * Records list-wide management actions, along with the recipe id and recipe flags. These actions
 * are clearing the list or part of it, switching between aisle and recipe ordering, and unchecking
 * every item. The constructor fixes the event type to EventShoppingListManagement, and each action
 * field stays null or false unless set. The two nested enums return a display label from toString,
 * so string conversion yields text such as "Clear Category: Got It" rather than the constant name.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ShoppingListManagement extends ShoppingListEvent {

    /**
     * Null unless setClearList runs, which lets readers tell an event with no clear action apart
     * from one carrying ClearAll.
     */
    private ClearList clearList;
    private String recipeId;

    private ViewOrderChanged viewOrderChanged;

    private boolean isGuidedRecipe;
    private boolean isProRecipe;

    /**
     * indicate whether the All items has been unchecked
     */
    private boolean isUncheckAll;

    public ShoppingListManagement(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventShoppingListManagement, sourceView);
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

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public ViewOrderChanged getViewOrderChanged() {
        return viewOrderChanged;
    }

    public void setViewOrderChanged(ViewOrderChanged viewOrderChanged) {
        this.viewOrderChanged = viewOrderChanged;
    }

    public boolean isGuidedRecipe() {
        return isGuidedRecipe;
    }

    public void setGuidedRecipe(boolean guidedRecipe) {
        isGuidedRecipe = guidedRecipe;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }

    public boolean isUncheckAll() {
        return isUncheckAll;
    }

    public void setUncheckAll(boolean uncheckAll) {
        isUncheckAll = uncheckAll;
    }

    public enum ClearList {
        ClearAll("Clear All"),
        ClearCategoryGotIt("Clear Category: Got It"),
        ClearCategoryNotInRecipe("Clear Category: Not in a Recipe"),
        ClearRecipe("Clear Recipe");

        private String name;

        ClearList(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * The labels keep the lowercase "view by" prefix, so ViewByAisle converts to "view by Aisle";
     * code comparing against these labels must match that exact case.
     */
    public enum ViewOrderChanged {
        ViewByAisle("view by Aisle"),
        ViewByRecipe("view by Recipe");

        private String name;

        ViewOrderChanged(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }
    }
}
