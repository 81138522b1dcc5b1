/*
 * Ties each kind of feed item to a type string. toString returns that string, and getRecipeType
 * turns a string back into a constant.
 */
package com.ixlevex.android.data.feature.recipe.model;

public enum RecipeType {
    SingleRecipe("single recipe"),
    SingleBlueApronRecipe("single_blue_apron_recipe"),
    Video("video"),
    RecipeCollection("recipe_collection"),
    Article("article"), UrbUrl("urb-url"), GuidedOrConnected("guided_or_connected"),
    GenericCTA("generic_cta"), SuggestedSource("suggested_source"), SuggestedSearch("suggested_search"), Unknown("unknown");

    private String stringValue;

    RecipeType(String value) {
        stringValue = value;
    }

    @Override
    public String toString() {
        return stringValue;
    }

    /**
     * Scans values() with an exact, case-sensitive match; anything unmatched, null included, gives
     * Unknown, so "video" yields Video but "Video" yields Unknown.
     */
    public static RecipeType getRecipeType(String type) {

        for (RecipeType recipeType : RecipeType.values()) {
            if (recipeType.toString().equals(type)) {
                return recipeType;
            }
        }

        return RecipeType.Unknown;
    }
}
