/*
 * Describes one item added to the shopping list: how it was added (AddType), the ingredient name
 * and id, whether it was missing from the database, whether it was promoted or an essential, and
 * the recipe's author and source. Unlike its sibling classes, it takes AnalyticsConstants from the
 * tracking package and extends ShoppingListAddDeleteEvent from there. Its constructor always
 * passes EventShoppingListAdd.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListAddDeleteEvent;

public class ShoppingListAddEvent extends ShoppingListAddDeleteEvent {

    /**
     * This flag is kept separately from AddType.ShoppingListEssential, and nothing in this class
     * keeps the two in step.
     */
    private boolean isShoppingListEssential;
    public boolean isShoppingListEssential() {
        return isShoppingListEssential;
    }

    public void setIsShoppingListEssential(boolean isShoppingListEssential) {
        this.isShoppingListEssential = isShoppingListEssential;
    }

    private boolean promoted;
    public boolean isPromoted() {return promoted;}
    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public ShoppingListAddEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShoppingListAdd, viewType);
    }

    /**
     * Each constant carries a display label, which toString() returns. For example,
     * IngredientSearchVoice.toString() gives "Ingredient Search Voice", while name() still gives
     * "IngredientSearchVoice". ShoppingListAddRecipeEvent reuses this enum.
     */
    public enum AddType {
        AllRecipeIngredient			("All Recipe Ingredients"),
        RecipeIngredient    	    ("Recipe Ingredient"),
        IngredientSearchAutoComplete("Ingredient Search Auto-Complete"),
        IngredientSearchManual     ("Ingredient Search Manual"),
        IngredientSearchVoice 	    ("Ingredient Search Voice"),
        AllRecipeSimilarIngredient  ("All Recipe Similar Ingredient"),
        RecentlyShoppedItems        ("Recently Shopped Items"),
        ShoppingListEssential        ("Shopping List Essential");

        private String name;
        private AddType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }


    private AddType addType;
    public AddType getAddType() {
        return addType;
    }
    public void setAddType(AddType addType) {
        this.addType = addType;
    }

    private String ingredientName;
    public String getIngredientName() {
        return ingredientName;
    }
    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    private String ingredientId;
    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }
    public String getIngredientId() { return ingredientId; }

    /**
     * False unless set, so an event built without calling the setter reads as an ingredient that
     * was found.
     */
    private boolean ingredientNotInDatabase;

    public boolean isIngredientNotInDatabase() { return ingredientNotInDatabase;}
    public void setIngredientNotInDatabase(boolean ingredientNotInDatabase) {
        this.ingredientNotInDatabase = ingredientNotInDatabase;
    }

    private String author;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author){
        this.author = author;
    }

    private String recipeSourceName;

    public String getRecipeSourceName() {
        return recipeSourceName;
    }

    public void setRecipeSourceName(String recipeSourceName) {
        this.recipeSourceName = recipeSourceName;
    }
}
