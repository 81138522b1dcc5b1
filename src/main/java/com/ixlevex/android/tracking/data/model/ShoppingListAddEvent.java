/*
 * Records one addition to the shopping list: how the item was added, the ingredient name and id,
 * and flags for essentials, promotion and ingredients missing from the database. The constructor
 * fixes the event type to EventShoppingListAdd; every other field is filled through setters and
 * stays null or false otherwise. The nested AddType pairs each add path with two labels, one
 * returned by toString and getMixpanelName, the other by getDdeName.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ShoppingListAddEvent extends ShoppingListAddDeleteEvent {

    private boolean isShoppingListEssential;

    private boolean promoted;

    /**
     * Null until setAddType runs, so readers that call getMixpanelName or getDdeName on it must
     * handle the unset case.
     */
    private AddType addType;
    private String ingredientName;
    private String ingredientId;
    private boolean ingredientNotInDatabase;
    private String author;
    private String recipeSourceName;

    public ShoppingListAddEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventShoppingListAdd, sourceView);
    }

    public boolean isShoppingListEssential() {
        return isShoppingListEssential;
    }

    public void setIsShoppingListEssential(boolean isShoppingListEssential) {
        this.isShoppingListEssential = isShoppingListEssential;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public AddType getAddType() {
        return addType;
    }

    public void setAddType(AddType addType) {
        this.addType = addType;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public boolean isIngredientNotInDatabase() {
        return ingredientNotInDatabase;
    }

    public void setIngredientNotInDatabase(boolean ingredientNotInDatabase) {
        this.ingredientNotInDatabase = ingredientNotInDatabase;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRecipeSourceName() {
        return recipeSourceName;
    }

    public void setRecipeSourceName(String recipeSourceName) {
        this.recipeSourceName = recipeSourceName;
    }

    /**
     * Each constant carries two labels, and the second is not unique across constants.
     * IngredientSearchAutoComplete, IngredientSearchManual and IngredientSearchVoice all share
     * manual_add, and RecipeIngredient and AllRecipeSimilarIngredient both use recipe, so that
     * label cannot be mapped back to a single constant.
     */
    public enum AddType {
        AllRecipeIngredient("All Recipe Ingredients", "recipe_all"),
        RecipeIngredient("Recipe Ingredient", "recipe"),
        IngredientSearchAutoComplete("Ingredient Search Auto-Complete", "manual_add"),
        IngredientSearchManual("Ingredient Search Manual", "manual_add"),
        IngredientSearchVoice("Ingredient Search Voice", "manual_add"),
        AllRecipeSimilarIngredient("All Recipe Similar Ingredient", "recipe"),
        VirtualPantry("Virtual Pantry", "virtual_pantry"),
        IngredientRecognition("Ingredient Recognition", "ingredient_recognition_add"),
        Recommendation("Suggested Ingredients Selection", "recommendation"),
        MealPlanOverflowMenu("Meal Plan Overflow Menu", "meal_plan_list_overflow"),
        MealPlanRecipeOverflowMenu("Meal Plan Recipe Overflow Menu", "meal_plan_list_recipe_overflow"),
        MealPlanSmartPromptAddAll("Meal Plan Smart Prompt All Recipes Add", "meal_plan_smart_prompt_all_recipe_add"),
        MealPlanRecipeSwipeMenu("Meal Plan List Recipe Swipe", "meal_plan_list_recipe_swipe");

        private String mixpanelName;
        private String ddeName;

        AddType(String mixpanelName, String ddeName) {
            this.mixpanelName = mixpanelName;
            this.ddeName = ddeName;
        }

        public String getMixpanelName() {
            return mixpanelName;
        }

        public String getDdeName() {
            return ddeName;
        }

        /**
         * Returns the first label, so string concatenation or String.valueOf gives "Virtual
         * Pantry" for VirtualPantry rather than the constant name; name() still returns the
         * constant name.
         */
        @Override
        public String toString() {
            return mixpanelName;
        }
    }
}
