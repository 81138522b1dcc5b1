/*
 * Serves ingredient recognition by combining remote search, a local recipe cache and an in-memory
 * map of ingredients by name. A successful recipe search is written under one fixed cache key, and
 * later reads of the updated list or of a single recipe go through that key. Each successful
 * recipe search or image search also puts the returned IngredientItems into the name map, which
 * the single-name imageSearch reads synchronously. The disclaimer flag is passed straight through
 * to the preference store.
 */
package com.ixlevex.android.data.feature.recognition;

import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.feature.recipe.local.RecipeLocalDataStore;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recognition.local.IngredientRecognitionLocalStore;
import com.ixlevex.android.data.feature.recognition.remote.mapper.ImageSearchDtoToIngredientMapper;
import com.ixlevex.android.data.feature.search.remote.SearchRemoteStore;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.storage.AppDataSource;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecognitionRepositoryImpl implements RecognitionRepo {

    /**
     * searchRecipes, getUpdatedRecipes and getRecognitionRecipe all use this one key, so they all
     * see the same stored results.
     */
    private static final String RECIPE_CACHE_KEY_TEMPORARY_SEARCH = "temporary_ingredient_recognition_search_results";

    private final IngredientRecognitionLocalStore ingredientRecognitionLocalStore;
    private final SearchRemoteStore searchRemoteStore;
    private final RecipeLocalDataStore recipeLocalDataStore;
    private final AppDataSource appDataSource;

    /**
     * Filled only by addIngredientsToLocalCache and read by imageSearch(String).
     */
    private final Map<String, IngredientItem> ingredientByName;

    public RecognitionRepositoryImpl(IngredientRecognitionLocalStore ingredientRecognitionLocalStore,
                                     SearchRemoteStore searchRemoteStore, AppDataSource appDataSource, RecipeLocalDataStore recipeLocalDataStore) {
        this.ingredientRecognitionLocalStore = ingredientRecognitionLocalStore;
        this.searchRemoteStore = searchRemoteStore;
        this.recipeLocalDataStore = recipeLocalDataStore;
        this.appDataSource = appDataSource;
        this.ingredientByName = new HashMap<>();
    }

    @Override
    public Single<List<Recipe>> searchRecipes(List<String> ingredients, int take, int offset) {
        return searchRemoteStore.ingredientRecognitionSearch(ingredients, take, offset)
                .doOnSuccess(recipeList -> {
                    // An offset of 0 starts a new result list, so earlier cached pages are cleared
                    // first. Later pages are added under the same key; for example, take 20 with
                    // offset 20 adds to the page stored by offset 0.
                    if (offset == 0) {
                        //deleting old caches
                        recipeLocalDataStore.deleteAllRecipes(RECIPE_CACHE_KEY_TEMPORARY_SEARCH);
                    }
                    recipeLocalDataStore.storeRecipes(recipeList, "", RECIPE_CACHE_KEY_TEMPORARY_SEARCH);

                    // Registers each recipe's matching ingredients so that imageSearch(String) can
                    // find them by name later.
                    for (Recipe recipe : recipeList) {
                        addIngredientsToLocalCache(recipe.getPantryMatchingIngredients());
                    }
                });
    }

    @Override
    public Single<List<Recipe>> getUpdatedRecipes() {
        return recipeLocalDataStore.getAllRecipes("", RECIPE_CACHE_KEY_TEMPORARY_SEARCH);
    }

    @Override
    public Single<Recipe> getRecognitionRecipe(String recipeId) {
        return recipeLocalDataStore.getRecipe(recipeId, "", RECIPE_CACHE_KEY_TEMPORARY_SEARCH, false);
    }

    /**
     * Makes no network call, and returns null for a name that no earlier search put in the map.
     */
    @Override
    public IngredientItem imageSearch(String ingredient) {
        return ingredientByName.get(ingredient);
    }

    @Override
    public Single<List<IngredientItem>> imageSearch(Set<String> ingredients) {
        // The mapper gets the same requested set, so the result has one item per requested name.
        // Those items enter the name map before subscribers receive the list.
        return searchRemoteStore.imageSearch(ingredients)
                .map(new ImageSearchDtoToIngredientMapper(ingredients))
                .doOnSuccess(this::addIngredientsToLocalCache);
    }

    /**
     * Keys by item.ingredient, so for duplicate names the last item seen wins.
     */
    private void addIngredientsToLocalCache(List<IngredientItem> recommendedItems) {
        for (IngredientItem item : recommendedItems) {
            ingredientByName.put(item.ingredient, item);
        }
    }

    @Override
    public Single<SuggestionsDto> suggestionSearch(String ingredient) {
        return searchRemoteStore.getSuggestions(ingredient);
    }

    @Override
    public boolean isDisclaimerAcknowledged() {
        return ingredientRecognitionLocalStore.isDisclaimerAcknowledged();
    }

    @Override
    public void onDisclaimerAcknowledged() {
        ingredientRecognitionLocalStore.setDisclaimerAcknowledged(true);
    }
}
