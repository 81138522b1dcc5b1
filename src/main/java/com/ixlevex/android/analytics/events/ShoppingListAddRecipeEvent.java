/*
 * Records adding a whole recipe to the shopping list: the recipe id, author, total items added,
 * promotion flag, add type and the screen it came from. Its constructor always passes
 * EventShoppingListAddRecipe.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for Shopping List Add Recipe Analytics Events
 */
public class ShoppingListAddRecipeEvent extends ShoppingListEvent {

    private String contentId;

    /**
     * An int with no range check; it stays 0 until set.
     */
    private int totalAddedItems;

    private boolean promoted;

    /**
     * Reuses ShoppingListAddEvent's enum; for example, AllRecipeIngredient has the label "All
     * Recipe Ingredients".
     */
    private ShoppingListAddEvent.AddType addType;

    private String author;

    private ShoppingListEvent.ScreenType screenType;

    public ShoppingListAddRecipeEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListAddRecipe, viewType);
    }

    /**
     * Both screen-type accessors are overridden to use this class's own field, so a value set here
     * never reaches the parent's private screenType. Code that calls these methods through a
     * ShoppingListEvent reference still sees this field.
     */
    @Override
    public ShoppingListEvent.ScreenType getScreenType() { return screenType; }
    @Override
    public void setScreenType(ShoppingListEvent.ScreenType type) { this.screenType = type; }


    public String getContentId() {
        return contentId;
    }

    public void setContentId(String id) {
        contentId = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author){
        this.author = author;
    }

    public boolean isPromoted() {return promoted;}

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public int getTotalAddedItems() { return totalAddedItems; }

    public void setTotalAddedItems(int total) {
        totalAddedItems = total;
    }

    public ShoppingListAddEvent.AddType getAddType() { return addType; }

    public void setAddType(ShoppingListAddEvent.AddType type) {
        addType = type;
    }


}
