/*
 * Combines a recipe list and its collection entity, given as a pair, into one CollectionRecipes.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import androidx.core.util.Pair;

import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;
import com.ixlevex.android.data.feature.recipe.model.Recipe;

import io.reactivex.functions.Function;

import java.util.List;

public class RecipesAndCollectionToCollectionRecipe implements Function<Pair<List<Recipe>, CollectionEntity>, CollectionRecipes> {

    @Override
    public CollectionRecipes apply(Pair<List<Recipe>, CollectionEntity> input) throws Exception {
        // Neither pair member is null-checked, so a null entity throws as soon as its getters are
        // called.
        List<Recipe> recipes = input.first;
        CollectionEntity collectionEntity = input.second;
        // Description, user name and owner picture are read from the entity, which is also passed
        // whole; the last argument is always false.
        return new CollectionRecipes(
                collectionEntity.getCollectionDescription(),
                collectionEntity.getUserName(),
                collectionEntity.getOwnerPicture(),
                recipes,
                collectionEntity,
                false);
    }
}
