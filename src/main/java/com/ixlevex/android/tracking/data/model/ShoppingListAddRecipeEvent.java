/*
 * Records adding a whole recipe to the shopping list. It holds the content id, the author, how
 * many items were added and the add path, which reuses ShoppingListAddEvent.AddType. It also holds
 * the ingredient names, the serving sizes and the recipe flags. The constructor fixes the event
 * type to EventShoppingListAddRecipe. Unlike the other ShoppingListEvent subclasses here, it keeps
 * its own screenType and overrides the inherited accessors to use it.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.List;

public class ShoppingListAddRecipeEvent extends ShoppingListEvent {

    private boolean promoted;

    private String contentId;
    private String author;
    private int totalAddedItems;
    private ShoppingListAddEvent.AddType addType;
    /**
     * Shadows the superclass's private screenType. The overriding getter and setter below read and
     * write only this field, so the inherited field is never reached through them.
     */
    private ScreenType screenType;
    /**
     * The list reference is stored and returned as given, so later changes the caller makes to
     * that list show through getIngredientsNames.
     */
    private List<String> ingredientsNames;
    /**
     * Both serving counts default to 0 when their setters are not called, so a reading of 0 cannot
     * be told apart from an unset value.
     */
    private int servingsSize;
    private int servingsSizeDefault;
    private boolean isGuided;
    private boolean isProRecipe;

    public ShoppingListAddRecipeEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListAddRecipe, viewType);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public int getTotalAddedItems() {
        return totalAddedItems;
    }

    public void setTotalAddedItems(int totalAddedItems) {
        this.totalAddedItems = totalAddedItems;
    }

    public ShoppingListAddEvent.AddType getAddType() {
        return addType;
    }

    public void setAddType(ShoppingListAddEvent.AddType addType) {
        this.addType = addType;
    }

    @Override
    public ScreenType getScreenType() {
        return screenType;
    }

    @Override
    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public List<String> getIngredientsNames() {
        return ingredientsNames;
    }

    public void setIngredientsNames(List<String> ingredientsNames) {
        this.ingredientsNames = ingredientsNames;
    }

    public int getServingsSize() {
        return servingsSize;
    }

    public void setServingsSize(int servingsSize) {
        this.servingsSize = servingsSize;
    }

    public int getServingsSizeDefault() {
        return servingsSizeDefault;
    }

    public void setServingsSizeDefault(int servingsSizeDefault) {
        this.servingsSizeDefault = servingsSizeDefault;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }
}
