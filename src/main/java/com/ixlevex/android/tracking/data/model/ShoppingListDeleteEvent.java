/*
 * Records removal of an item from the shopping list. It holds the delete path, whether the item
 * was checked, the ingredient name, and essential and promoted flags. The constructor fixes the
 * event type to EventShoppingListDelete. The nested DeleteType gives each delete path two labels,
 * read through getMixpanelName and getDde2Name; unlike AddType it does not override toString, so
 * string conversion yields the constant name.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ShoppingListDeleteEvent extends ShoppingListAddDeleteEvent {

    private boolean promoted;

    private DeleteType deleteType;
    private boolean checked;
    private String ingredient;
    private boolean isShoppingListEssential;

    public ShoppingListDeleteEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListDelete, viewType);
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public DeleteType getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(DeleteType deleteType) {
        this.deleteType = deleteType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public boolean isShoppingListEssential() {
        return isShoppingListEssential;
    }

    public void setIsShoppingListEssential(boolean isShoppingListEssential) {
        this.isShoppingListEssential = isShoppingListEssential;
    }

    /**
     * Labels repeat across constants. RecipeIngredient and SLRecipeIngredient share the first
     * label "Recipe Ingredient" and differ only in the second. SLRecipeIngredient,
     * RecentlyShoppedItems and ShoppingListEssential all share shopping_list, so only the pair of
     * labels identifies a constant.
     */
    public enum DeleteType {
        AllRecipeIngredient("All Recipe Ingredients", "recipe_all"),
        RecipeIngredient("Recipe Ingredient", "recipe"),
        SLRecipeIngredient("Recipe Ingredient", "shopping_list"),
        AllRecipeSimilarIngredient("All Recipe Similar Ingredient", "recipe"),
        RecentlyShoppedItems("Recently Shopped Items", "shopping_list"),
        ShoppingListEssential("Shopping List Essential", "shopping_list");

        private String mixpanelName;
        private String dde2Name;

        DeleteType(String mixpanelName, String dde2Name) {
            this.mixpanelName = mixpanelName;
            this.dde2Name = dde2Name;
        }

        public String getMixpanelName() {
            return mixpanelName;
        }

        public String getDde2Name() {
            return dde2Name;
        }
    }
}
