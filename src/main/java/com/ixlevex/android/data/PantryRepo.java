package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;

/**
 * Pantry data access. Most calls return RxJava types, and their result or error reaches the
 * subscriber rather than the caller. The plain-return methods (isInPantry, the count methods,
 * isFeedbackViewVisible, hadOnboardingInput, getLastSyncTimestamp) answer on the calling thread.
 * getLastSyncTimestamp returns 0 when no sync has happened yet, so 0 must be read as "never
 * synced", not as a real time.
 */
public interface PantryRepo {

    /**
     * Shared category label "Other", kept in one place so every user spells it the same. As an
     * interface field it is implicitly public static final.
     */
    String OTHER_CATEGORY = "Other";

    /**
     * Get if the user has some expired, expiring soon or running low pantry items that is necessary to be shown in
     * the badge.
     *
     * @return {@link Single} upon completion will return the boolean result.
     */
    Single<Boolean> hasExpiredOrRunningLowItems();

    /**
     * Check if there are items on the pantry in order to be processed.
     *
     * @return - true if user has items.
     */
    Single<Boolean> hasPendingIngredients();

    /**
     * Check if there are items that are expiring soon in the pantry.
     *
     * @return - true if user has items that are expiring soon on pantry.
     */
    Single<Boolean> hasExpiringSoonItems();

    /**
     * Calls the server, get pantry items and sync with local pantry.
     *
     * @return {@link Single} upon completion will return the list of the result.
     */
    Single<List<PantryItemModel>> refreshPantryItems();

    Single<List<PantryItemModel>> refreshItemInPantry(String ingredientId);

    /**
     * Return a {@link Flowable} with a list of all pantry items names with FRESH status.
     * @return observable with name and status of all pantry items
     */
    Flowable<List<String>> getPantryFreshIngredientsNames();

    /**
     * Send to the server the cached scanned items, that are related to list of scanned ingredients, that the user has
     * decided to keep in his pantry.
     *
     * @param keptScannedItems list with kept ingredients.
     * @return boolean to indicate if the items were added successfully.
     */
    Completable addScannedIngredientsToPantry(List<IngredientItem> keptScannedItems);

    /**
     * Add default ingredient list to pantry upon first load
     */
    Completable addDefaultPantryItems();

    /**
     * Get pantry feedback for a certain item.
     * NOTE: Not all items will have feedback.
     *
     * @param itemId the id of the item
     * @return {@link Single} which will emit {@link PantryItemModel} if success.
     */
    Single<PantryItemModel> getPantryItemFromId(String itemId);

    /**
     * Send a request to update a pantry item.
     *
     * @param pantryItem the given pantry item to update
     * @return {@link Single} which will emit {@link List<PantryItemModel>} if success.
     */
    Single<List<PantryItemModel>> updatePantryItem(final PantryItemModel pantryItem);

    /**
     * Send a request to update group of pantry items.
     *
     * @return {@link Single} which will emit {@link List<PantryItemModel>} if success.
     */
    Single<List<PantryItemModel>> syncPantryItems();

    /**
     * Send a request in order to delete the pantry item that matches with the given {@param itemId}.
     *
     * @param itemId the item id to be deleted
     * @return {@link Single} which will emit {@link List<PantryItemModel>} if success.
     */
    Single<List<PantryItemModel>> removePantryItem(final String itemId);
    /**
     * Send a request in order to delete all the pantry items.
     *
     * @return {@link Single} which will emit {@link List<PantryItemModel>} if success.
     */
    Single<List<PantryItemModel>> clearPantry();

    /**
     * Returns neither a value nor an Rx type, so the caller cannot observe completion or failure.
     * Any error has to be dealt with inside the implementation.
     */
    void addShoppingList(final ShoppingListItem shoppingListItem);


    /**
     * Send a request in order to delete the pantry item that matches with the given {@param itemName}.
     *
     * @param itemName the name of item id to be deleted
     */
    Completable removePantryItemByName(final String itemName);

    /**
     * Tell the repo to clean local cache.
     */
    void checkCache();

    /**
     * On Logout called to clear all local data from the repository
     * @return {@link Completable} that completes when the data is cleared.
     */
    Completable onLogout();

    /**
     * Send a request to get the pantry from server related to provided ingredients
     *
     * @param ingredientLines  the ingredient lines
     * @return {@link Single} which will emit {@link Map<String, PantryItemModel>} if success.
     */
    Single<Map<String, PantryItemModel>> getExistingIngredientsInPantry(List<IngredientLinesDto> ingredientLines);

    /**
     * Checks if an ingredient is in the pantry
     * @param ingredientItem the ingredient item
     * @return true if it's in pantry, false otherwise
     */
    boolean isInPantry(String ingredientItem);

    /**
     * Get pantry items mapped with their category.
     *
     * @return {@link Single} which will emit {@link PantryItemModel} if success.
     */
    Single<Map<String, List<PantryItemModel>>> getPantryMapWithSections();

    /**
     * Returns whether the feedback view should be visible. When Feedback View is clicked should be not visible anymore.
     * @return true if should be visible.
     */
    boolean isFeedbackViewVisible();

    /**
     * Returns the pantry Synced observable
     * @return the pantry synced observable
     */
    Subject<Boolean> getPantrySyncedObservable();


    /**
     * Add Saved Item to the Pantry.
     * @param ingredient Ingredient to save
     * @return Call
     */
    Single<PantryItemModel> refreshExpirationDate(Ingredient ingredient);

    Completable addPantryItem(Ingredient ingredient);

    /**
     * Called by voiceService after Processing.
     * Get all the Pantry Ingredient recommendations.
     * For Saved, only return those from distinct ingredients in the Pantry.
     * For Saved, ingredients with at least one type of status will match.
     * For Running Low, default includes runningLow and dead.
     * For Expired, default includes fresh and expired.
     *
     * @param ingredientNames   Ingredient Names Recognized by Voice
     * @param statusString      Order by category. Include expired and dead. Order by dateadded DESC
     * @param includePantryItem Order by category. For ONLY Saved recommendations. Order By Favorites DESC, Dateadded DESC
     * @param maxLimit          Query Limit
     */
    Single<List<IngredientRecommendation>> getPantryRecommendations(List<String> ingredientNames, String statusString, boolean includePantryItem,
                                                                    int maxLimit);

    /**
     * Same as getPantryRecommendations but only returns items not in the ingredientExclusions
     * @param ingredientExclusions - list of pantry items to exclude
     * @see PantryRepo#getPantryRecommendations
     */
    Single<List<IngredientRecommendation>> getPantryRecommendationsWithExcludedIngredients(List<String> ingredientNames, String statusString,
                                                                                                  List<String> ingredientExclusions, boolean isList,
                                                                                                  int maxLimit);
    /**
     * For Welcome Screen. Store Onboarding Input results in a Set.
     *
     * @param ingredientStateModels Ingredients Added by States
     */
    void saveOnboardingInput(List<IngredientRecommendation> ingredientStateModels);

    /**
     * Returns true if Pantry has Onboarding Input
     *
     * @return True if pantry has an Onboarding Input. This will only be true for a brief period *
     */
    boolean hadOnboardingInput();

    /**
     * Clear Onboarding Input from Flag.
     */
    void clearOnboardingInputFlag();

    /**
     * Count of expiring-soon items as a plain int, read synchronously, unlike the Single-based
     * hasExpiringSoonItems. Zero means none.
     */
    int countExpiringSoonIngredients();

    /**
     * Count of running-low items as a plain int, read synchronously. Zero means none.
     */
    int countRunningLowIngredients();

    /**
     * Count of expired items as a plain int, read synchronously. Zero means none.
     */
    int countExpiredIngredients();

    /**
     * Get the list of {@link GroceryCategoryDto}.
     * @return Success will contain a {@link List<GroceryCategoryDto>} holding everything.
     */
    Single<List<GroceryCategoryDto>> getGroceryCategories();

    /**
     * @return Return the last sync timestamp. Will return 0 if no sync yet.
     *
     */
    long getLastSyncTimestamp();
}
