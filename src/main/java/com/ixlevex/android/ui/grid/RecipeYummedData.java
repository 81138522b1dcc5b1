/*
 * Immutable pair of flags: whether a recipe is in all-yums, and whether it is in any other
 * collection.
 */
package com.ixlevex.android.ui.grid;

public final class RecipeYummedData {

    public final boolean isRecipeInAllYums;
    public final boolean isRecipeInNonAllCollection;

    RecipeYummedData(boolean isRecipeInAllYums, boolean isRecipeInNonAllCollection) {
        this.isRecipeInAllYums = isRecipeInAllYums;
        this.isRecipeInNonAllCollection = isRecipeInNonAllCollection;
    }
}
