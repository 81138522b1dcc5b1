/*
 * Lists the kinds of recipe content the tracking models can label, ending with Unknown.
 */
package com.ixlevex.android.tracking.data.model.recipe;

public enum RecipeType {
    SingleRecipe,
    SingleBlueApronRecipe,
    Video,
    RecipeCollection,
    Article,
    UrbUrl,
    Product,
    GuidedOrConnected,
    GenericCTA,
    Unknown
}
