/*
 * Maps a sort-option string to a collection sort enum by case-insensitive substring match.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;

import io.reactivex.functions.Function;

public class MapToCollectionRecipesSortOptionApi implements Function<String, CollectionRecipesSortEnum> {

    @Override
    public CollectionRecipesSortEnum apply(String input) {
        if (input != null) {
            // "name" is checked first, so input containing both words sorts by name; null or
            // unmatched input falls back to recently added.
            if (input.toLowerCase().contains("name")) {
                return CollectionRecipesSortEnum.COLLECTION_ITEMS_NAME;
            } else if (input.toLowerCase().contains("added")) {
                return CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED;
            }
        }
        return CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED;
    }
}
