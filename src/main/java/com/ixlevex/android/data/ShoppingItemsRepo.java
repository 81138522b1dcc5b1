package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.feature.shopping.list.model.SLSyncStatus;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * Repository essential points for the feature.
 */
public interface ShoppingItemsRepo {

    /**
     * What is the item limit for shopping list items.
     */
    int ITEM_PER_PAGE = 25;

    /**
     * Send a request to get all the recipes related to organic content.
     *
     * @param limit      the provided limit
     * @param filterTags - the tags for filtering.
     * @param includeAd  - if the response should contain promoted items.
     * @param excludeIgredientsString - the ingredient filter
     * @return {@link Single} which will emit {@link List<Recipe>} if success.
     */
    Single<List<Recipe>> getPopularRecipes(final int limit,
                                           String filterTags,
                                           boolean includeAd,
                                           final boolean excludeIgredientsString,
                                           boolean isSingleRecipe,
                                           boolean localCache);

    /**
     * Send a request to get the shopping list items.
     *
     * @return {@link Single} which will emit {@link List<ShoppingListItem>} if success.
     */
    Single<List<ShoppingListItem>> getShoppingListItemsForGroup(final ShoppingListItem shoppingListItem);

    /**
     * Aisle sections, delivered as the whole list in one Single emission.
     */
    Single<List<ShoppingSection>> getShoppingListAisleSections();

    /**
     * Aisle groups as ShoppingListItem values rather than ShoppingSection, delivered in one Single
     * emission.
     */
    Single<List<ShoppingListItem>> getShoppingListAisleGroupsUnique();

    /**
     * A single section, not a list.
     */
    Single<ShoppingSection> getShoppingPurchasedSection();

    /**
     * Recipe sections, delivered as the whole list in one Single emission.
     */
    Single<List<ShoppingSection>> getShoppingListRecipeSections();

    /**
     * Recipe groups as ShoppingListItem values rather than ShoppingSection, delivered in one
     * Single emission.
     */
    Single<List<ShoppingListItem>> getShoppingListRecipeGroups();

    /**
     * Add a recipe according to its type to the shopping list.
     *
     * @param contentRecipe - the recipe to perform the add process
     */
    Completable addRecipeAsShoppingListItems(Recipe contentRecipe, boolean createNewSection);

    /**
     * Add an item to the shopping list.
     *
     * @return the newly added item.
     */
    Single<String> addManuallyShoppingListItem(PantryItemModel pantryItemModel);

    /**
     * Add an item to the shopping list without any network calls
     */
    void addManuallyShoppingListItem(final ShoppingListItem shoppingListItem);

    /**
     * Check whether a recipe is actually an aggregation of ingredients and mark its status.
     *
     * @param recipe - the recipe.
     * @return whether the recipe is an aggregation of ingredients and mark its status.
     */
    boolean isFullRecipeInShopping(final Recipe recipe);

    /**
     * Send a request to delete an item from the shopping list items.
     *
     * @param itemId the item's id in order to be processed
     * @return {@link Single} which will emit {@link Boolean} if success.
     */
    Single<Boolean> deleteItem(final String itemId, final int status);

    /**
     * Fetch an item by itemId.
     *
     * @param itemId the item id.
     * @return {@link Single} which will emit {@link ShoppingListItem} if success.
     */
    Single<ShoppingListItem> getItem(final String itemId);

    /**
     * Init method for checking if user needs first time sync for the shopping list
     * items and perform it if needed.
     */
    Completable cleanShoppingList();

    /**
     * Check whether a shopping list is a cold start (has fresh installed app) or not.
     *
     * @return whether a shopping list  is a cold start (has fresh installed app) or not.
     */
    boolean isColdStart();

    /**
     * Update whether a shopping list has a fresh install or not.
     *
     * @param isColdStart whether a shopping list has a fresh install or not.
     */
    void setColdStart(final boolean isColdStart);

    /**
     * Check whether some shopping list items are checked as PURCHASED.
     *
     * @return whether some shopping list items are checked as PURCHASED.
     */
    boolean hasCheckedShoppingListItem();

    /**
     * Plain int read synchronously. Zero means no unchecked items.
     */
    int getShoppingListUncheckedItemsCount();

    /**
     * Returns the unit list directly, not wrapped in an Rx type, so it is read on the calling
     * thread.
     */
    List<Unit> getUnits();

    /**
     * Return all the ingredients with shopping list status.
     *
     * @param sourceDisplayName the source display name for removing when linked.
     * @return all the ingredients with shopping list status.
     */
    Single<List<IngredientLinesDto>> getRecipeIngredientsWithShoppingListStatus(final String recipeId,
                                                                                final String sourceDisplayName,
                                                                                final String description);

    /**
     * Return the total list of ingredients with shopping list status.
     * And also can add the full recipe text.
     *
     * @param description - the full source recipe description
     * @return the total list of ingredients with shopping list status.
     */
    @Deprecated
    List<IngredientLinesDto> getAllRecipeIngredientsAndShoppingListStatus(final String recipeId,
                                                                          final String sourceDisplayName,
                                                                          final String description);

    /**
     * Returns the provided recipe with its ingredients.
     *
     * @param recipeId - the recipe id.
     * @return {@link Single<Recipe>} -  the local recipe with attributes appropriate for UI.
     */
    Single<Recipe> getRecipeWithIngredientsAndShoppingListStatus(final String recipeId);

    /**
     * Add a manual recipe to shopping list using its ingredients.
     *
     * @param itemId - the recipe item id
     */
    Completable addRecipeWithIngredientsToShoppingList(final String itemId, final int providerValue, final String query);

    /**
     * Returns true if the given recipe is aggregated already.
     *
     * @param itemId - the item id used before to add the recipe.
     * @return true if the recipe is already in the shopping list.
     */
    boolean containsRecipe(String itemId);

    /**
     * Remove a recipe and its ingredients from shopping list.
     *
     * @param itemId   - the itemId.
     * @return Rx result {@link Completable} to determine if the process is successful.
     */
    Completable removeRecipeAndIngredientsFromShoppingList(final String itemId);

    /**
     * Update a shopping list item, known by the given paramaters.
     *
     * @param itemId     - the id.
     * @param purchased  - whether the item is checked as purchased.
     * @param sourceType - the source type.
     * @return {@link Completable} to determine if the result was processed successfully.
     */
    Completable updateShoppingListItemChecked(final String itemId,
                                              final boolean purchased,
                                              final String sourceType);

    /**
     * Cache the shopping list item locally.
     *
     * @param contentShoppingListItem the shopping list item
     */
    void updateShoppingListItem(ShoppingListItem contentShoppingListItem);

    /**
     * Synchronous and returns nothing, so callers cannot observe when clearing ends or whether it
     * fails. The flag narrows which items are cleared.
     */
    void clearShoppingListNotInARecipeItems(boolean onlyCheckedItems);

    /**
     * Synchronous and returns nothing, so a failure is not reported to the caller.
     */
    void clearShoppingListCompletedItems();

    /**
     * Takes no argument, so the implementation chooses the stored time. getLastSyncTimestamp reads
     * it back.
     */
    void saveLastSyncTimestamp();

    /**
     * Millisecond-sized values need the long return type. Read synchronously.
     */
    long getLastSyncTimestamp();

    /**
     * Identifier of the device that ran the last sync, as a String read synchronously.
     */
    String getLastSyncDevice();

    /**
     * Removes by ingredient name rather than item id. It returns nothing, so the caller gets no
     * result or error.
     */
    void removeShoppingListItemByName(final String ingredientName);

    /**
     * Whether an open item with this name is on the shopping list.
     */
    boolean checkIfShoppingListItemExistByName(String name);

    /**
     * Count of the given recipe's ingredients in the shopping list, read synchronously as an int.
     */
    int countRecipeIngredientsInShopping(final String recipeId);

    /**
     * Takes the ingredient count as input, unlike triggerShoppingListSync, which takes none.
     * Returns nothing, so the caller cannot tell whether a sync started.
     */
    void shouldStartShoppingListSync(int ingredientSize);

    /**
     * Starts a sync with no inputs and no result, so progress has to be followed through
     * getSLSyncStatusObservable.
     */
    void triggerShoppingListSync();

    /**
     * Completes with no value once unchecking is done, or signals failure through onError.
     */
    Completable uncheckAll();

    /**
     * Send a request to get all the recipes related to recently viewed content source ids.
     *
     * @param size the size of fetched results
     * @return {@link Single } which will emit {@link List<Recipe>} if success.
     */
    Single<List<Recipe>> getSimilarRecipes(final int size,
                                           boolean addAd,
                                           final boolean recentlyViewed);

    /**
     * Toggles tab state between shopping list and recipes.
     *
     * @param isShoppingListToggle whether the tab state is toggled on shopping list.
     */
    void toggleRecipeTab(final boolean isShoppingListToggle);

    /**
     * Get the tab state.
     *
     * @return whether the tab state is toggled on recipes.
     */
    boolean getToggleRecipeTab();

    /**
     * Gets recommended shopping list items.
     *
     * @param ingredientNames - the input query.
     * @param sectionName     - the section name.
     * @param includeCount    - only include count in call or call endpoint for titles (slower)
     * @return {@link Single<List<IngredientRecommendation>>} which will emit recommendations.
     */
    Single<List<IngredientRecommendation>> getShoppingRecommendations(List<String> ingredientNames, String sectionName, int includeCount);

    /**
     * A separate sync entry point for app open or login. Like triggerShoppingListSync, it gives
     * the caller no result.
     */
    void triggerShoppingListSyncOnAppOpenOrLogin();

    /**
     * Get the server's datetime of the last sync.
     *
     * @return {@link Subject} with the response.
     */
    Subject<SLSyncStatus> getSLSyncStatusObservable();

    /**
     * Check if the item with given name is in the shopping list.
     *
     * @param ingredientName the ingredient name.
     * @return true if the item is add to the shopping list.
     */
    boolean isInShoppingList(final String ingredientName);

    /**
     * Clear any shopping list items that are associated with a recipe
     *
     * @param itemId the recipe id
     */
    Completable clearShoppingListItemsInRecipe(String itemId);

    /**
     * Get the shareable shopping list shareable details.
     *
     * @return {@link Single} which will emit {@link ShoppingListShareData} if success.
     */
    Single<ShoppingListShareData> getShoppingListShareData();

    /**
     * Add shopping list item it's better that the shopping list ui page is fully loaded before trying to add
     * it as from our tests it seems that if the ui is not loaded first then the list is reloaded again
     * and again because the ui receives the changes.
     * <p>
     * You should use this method whenever you want to add ingredient to the shopping list for improving performance
     * if the list is not still loaded in ui.
     *
     * @param recipe             the recipe object.
     * @param itemLinesDto       the current ingredient in line in order to retrieve the extra data for adding it.
     * @param numberOfServings   the number of servings.
     * @param ingredientIsInList if the ingredient is in the list.
     * @param adaptedNumber      the adapted number in solve.
     * @return {@link Single<String>} which will emit Shopping list item id.
     */
    Single<String> addIngredientAsShoppingListItem(Recipe recipe,
                                                   IngredientLinesDto itemLinesDto,
                                                   int numberOfServings,
                                                   boolean ingredientIsInList,
                                                   int adaptedNumber);
}
