/*
 * Abstract shopping-list event that adds a content id, a category and the recipe tab. Concrete
 * subclasses pass their own event type through the constructor to ShoppingListEvent. All three
 * fields are null until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * Shared base of the shopping list add and delete events; records which recipe tab the change
 * came from.
 */
public abstract class ShoppingListAddDeleteEvent extends ShoppingListEvent {

    private String contentId;
    private String category;
    private RecipeDetailsTab recipeDetailsTab;

    /**
     * RecipeIngredients is the only tab value, and a null field means no tab was set.
     */
    public enum RecipeDetailsTab {
        RecipeIngredients
    }

    public ShoppingListAddDeleteEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public RecipeDetailsTab getRecipeDetailsTab() {
        return recipeDetailsTab;
    }

    public void setRecipeDetailsTab(RecipeDetailsTab recipeDetailsTab) {
        this.recipeDetailsTab = recipeDetailsTab;
    }
}
