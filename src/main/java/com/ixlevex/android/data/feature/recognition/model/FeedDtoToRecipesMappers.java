/*
 * Maps a recipe search response to recipes and attaches to each the ingredients the search used
 * for it. The feed goes through FeedMapper and then FeedsToRecipesMapper, after which each
 * recipe's id selects a set of ingredient names, and each name's image URL comes from a second map
 * in the same response.
 */
package com.ixlevex.android.data.feature.recognition.model;

import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recognition.mapper.FeedMapper;
import com.ixlevex.android.data.feature.search.remote.model.FeedDto;
import com.ixlevex.android.data.feature.search.remote.model.RecipeSearchDto;
import com.ixlevex.android.data.feature.search.remote.model.UsedIngredientsDto;
import com.ixlevex.android.model.Recipe;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FeedDtoToRecipesMappers implements Function<RecipeSearchDto, List<Recipe>> {

    @Override
    public List<Recipe> apply(RecipeSearchDto recipeSearchDto) {
        FeedMapper feedMapper = new FeedMapper();
        List<FeedDto> feed = recipeSearchDto.feed;
        // Both mappers are created on each call, so this mapper keeps no state between calls.
        List<Recipe> recipeList = new FeedsToRecipesMapper().apply(feedMapper.apply(feed));
        UsedIngredientsDto usedIngredients = recipeSearchDto.usedIngredients;

        for (Recipe recipe : recipeList) {
            recipe.setIngredients(getIngredientsAndImageUrls(usedIngredients, recipe.getId()));
        }
        return recipeList;
    }

    private List<IngredientItem> getIngredientsAndImageUrls(UsedIngredientsDto usedIngredients,
            String recipeId) {
        // A recipe id with no entry gives an empty list rather than null, and a name with no image
        // entry gets a null URL.
        Set<String> usedIngredientsNames = usedIngredients.ingredientsByRecipeId.get(recipeId);
        List<IngredientItem> ingredientItems = new ArrayList<>();
        if (usedIngredientsNames != null) {
            for (String ingredient : usedIngredientsNames) {
                ingredientItems.add(new IngredientItem(ingredient, usedIngredients.imageUrlByIngredient.get(ingredient)));
            }
        }
        return ingredientItems;
    }
}
