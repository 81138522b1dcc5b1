/*
 * Turns a recipe search response into Recipe objects, first through FeedMapper and then
 * FeedsToRecipesMapper. It then gives each recipe the ingredients that the response lists for that
 * recipe's id, each paired with its image URL.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.search.remote.model.RecipeSearchDto;
import com.ixlevex.android.data.feature.search.remote.model.UsedIngredientsDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedDtoToRecipesMappers implements Function<RecipeSearchDto, List<Recipe>> {
    @Override
    public List<Recipe> apply(RecipeSearchDto recipeSearchDto) {
        List<Recipe> recipes = new FeedsToRecipesMapper().apply(new FeedMapper().apply(recipeSearchDto.feed));
        UsedIngredientsDto usedIngredients = recipeSearchDto.usedIngredients;

        // Every recipe gets a list, and it is empty when the response lists no ingredients for
        // that id.
        for (Recipe recipe : recipes) {
            List<IngredientItem> ingredients = getIngredientsAndImageUrls(usedIngredients, recipe.getId());
            recipe.setPantryMatchingIngredients(ingredients);
        }

        return recipes;
    }

    /**
     * Looks up the ingredient names by recipe id and then the image URL for each name. A name
     * without a URL gets a null URL: for names {egg, milk} with only egg mapped, the result is two
     * items and milk's URL is null. Item order follows the Set's iteration order.
     */
    private List<IngredientItem> getIngredientsAndImageUrls(UsedIngredientsDto usedIngredients, String recipeId) {
        Set<String> ingredients = usedIngredients.ingredientsByRecipeId.get(recipeId);
        List<IngredientItem> items = new ArrayList<>();
        Map<String, String> imageUrlByIng = usedIngredients.imageUrlByIngredient;
        if (ingredients != null) {
            for (String ingredient : ingredients) {
                items.add(new IngredientItem(ingredient, imageUrlByIng.get(ingredient)));
            }
        }
        return items;
    }
}
