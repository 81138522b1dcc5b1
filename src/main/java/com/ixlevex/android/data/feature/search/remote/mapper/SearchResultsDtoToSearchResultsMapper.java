/*
 * Turns one search response into the app's search results model, as an RxJava Function whose query
 * text, filter count, new-search flag and pantry flag are fixed when it is built. The apply step
 * first rejects a page that has an empty feed and no match count. It then maps the feed to
 * recipes, adds pantry-matched ingredients to each recipe when the pantry flag is set, and copies
 * the constructor values onto the result. An instance therefore holds the context of a single
 * request.
 */
package com.ixlevex.android.data.feature.search.remote.mapper;

import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.search.exception.SearchMaxOffsetException;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.feature.search.remote.model.SearchResultsDto;
import com.ixlevex.android.data.feature.search.remote.model.UsedIngredientsDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchResultsDtoToSearchResultsMapper implements Function<SearchResultsDto, SearchRecipes> {

    private final String query;

    private final int filtersCount;
    private final boolean isNewSearch;
    private final boolean isPantryEnabled;

    /**
     * Parameter order differs from field order: isNewSearch comes before filtersCount, so callers
     * must pass them in this order.
     */
    public SearchResultsDtoToSearchResultsMapper(String query, boolean isNewSearch,
                                                 int filtersCount, boolean isPantryEnabled) {
        this.query = query;
        this.filtersCount = filtersCount;
        this.isNewSearch = isNewSearch;
        this.isPantryEnabled = isPantryEnabled;
    }

    @Override
    public SearchRecipes apply(SearchResultsDto searchDto) throws Exception {
        // An empty feed without a match count means the requested offset is past the last result
        if (searchDto.getFeed() != null && searchDto.getFeed().size() == 0 && searchDto.getTotalMatchCount() == null) {
            throw new SearchMaxOffsetException();
        }
        // A null feed skips the offset check and goes on to FeedsToRecipesMapper unchanged. An
        // empty feed with a count present, even 0, also passes and yields an empty result.
        SearchRecipes searchResults = new SearchRecipes();
        List<Recipe> recipes = new FeedsToRecipesMapper().apply(searchDto.getFeed());
        // Used ingredients are read only in pantry mode, and the response must then carry them,
        // because the helper reads their maps without a null check.
        if (isPantryEnabled) {
            addUsedIngredientsToRecipes(recipes, searchDto.getUsedIngredients());
        }
        searchResults.recipes = recipes;
        searchResults.fullSearchQuery = query;
        // A missing count becomes 0. Otherwise the Number is narrowed with intValue, so a parsed
        // 42.0 gives 42.
        searchResults.resultsCount = searchDto.getTotalMatchCount() != null ?
                searchDto.getTotalMatchCount().intValue() : 0;
        searchResults.filtersCount = filtersCount;
        searchResults.isNewSearch = isNewSearch;
        searchResults.isPantryFilterEnabled = isPantryEnabled;

        return searchResults;
    }

    /**
     * Sets each recipe's pantry matches in place, changing the list that FeedsToRecipesMapper
     * returned. A recipe with no entry gets an empty list, not null.
     */
    private void addUsedIngredientsToRecipes(List<Recipe> recipes, UsedIngredientsDto usedIngredients) {
        Recipe recipe;
        for (int i = 0; i < recipes.size(); i++) {
            recipe = recipes.get(i);
            recipe.setPantryMatchingIngredients(
                    getIngredientsAndImageUrls(usedIngredients, recipe.getId()));
        }
    }

    /**
     * Looks up the ingredient names stored for one recipe id and pairs each name with its image
     * URL. An ingredient missing from imageUrlByIngredient gets a null URL, and output order
     * follows the Set's iteration order. Example: id r1 mapped to {egg}, with egg mapped to url,
     * gives one IngredientItem(egg, url).
     */
    private List<IngredientItem> getIngredientsAndImageUrls(UsedIngredientsDto usedIngredients, String id) {
        Set<String> ingredients = usedIngredients.ingredientsByRecipeId.get(id);
        List<IngredientItem> items = new ArrayList<>();
        if (ingredients != null) {
            for (String ingredient : ingredients) {
                items.add(new IngredientItem(ingredient, usedIngredients.imageUrlByIngredient.get(ingredient)));
            }
        }
        return items;
    }

}
