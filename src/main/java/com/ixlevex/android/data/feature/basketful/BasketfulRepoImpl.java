/*
 * Builds Basketful shopping-list links either from a recipe's ingredient lines or from the active
 * shopping-list items. Both paths map their items into a Basketful list model and then ask the
 * remote data store for a link, passing the Basketful API key read from local storage.
 */
package com.ixlevex.android.data.feature.basketful;

import com.ixlevex.android.data.BasketfulRepo;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.basketful.mapper.IngredientsToBasketfulMapper;
import com.ixlevex.android.data.feature.basketful.mapper.ShoppingListToBasketfulMapper;
import com.ixlevex.android.data.feature.basketful.remote.BasketfulRemoteDataStoreImpl;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulLinkDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.local.ApiKeysLocalStore;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BasketfulRepoImpl implements BasketfulRepo {

  public static final String TAG = "BasketfulRepoImpl";
  private final UserLocalDataStore userLocalDS;
  private final BasketfulRemoteDataStoreImpl basketfulRemoteDataStore;
  private final ShoppingListProvider shoppingListProvider;
  private final ApiKeysLocalStore apiKeysLocalStore;

  public BasketfulRepoImpl(ShoppingListProvider shoppingListProvider,
                           UserLocalDataStore userLocalDS,
                           BasketfulRemoteDataStoreImpl basketfulRemoteDataStore,
                           ApiKeysLocalStore apiKeysLocalStore) {
    this.basketfulRemoteDataStore = basketfulRemoteDataStore;
    this.userLocalDS = userLocalDS;
    this.shoppingListProvider = shoppingListProvider;
    this.apiKeysLocalStore = apiKeysLocalStore;
  }

  /**
   * The ingredients are mapped lazily on subscription, on an IO thread, using the user's
   * imperial-measurement setting as read at that moment; an empty list is passed to the mapper
   * unchanged.
   */
  @Override
  public Single<BasketfulLinkDto> fetchShoppingListUrlForRecipe(List<IngredientLinesDto> ingredientLines) {
    return Single.fromCallable(() -> new IngredientsToBasketfulMapper(userLocalDS.getAccountSettings()
        .isMeasurementsImperial())
        .apply(ingredientLines))
        .subscribeOn(Schedulers.io())
        .flatMap(basketfulListDto -> basketfulRemoteDataStore.fetchShoppingListUrl(apiKeysLocalStore.getBasketfulApiKey(), basketfulListDto));
  }

  /**
   * The active items are fetched on an IO thread and converted by a new
   * ShoppingListToBasketfulMapper; as in the recipe path, the API key is read inside flatMap, so
   * each request uses the value stored at that time.
   */
  @Override
  public Single<BasketfulLinkDto> fetchShoppingListUrl() {
    return shoppingListProvider.getActiveSLItems().subscribeOn(Schedulers.io())
        .map(new ShoppingListToBasketfulMapper())
        .flatMap(basketfulListDto -> basketfulRemoteDataStore.fetchShoppingListUrl(apiKeysLocalStore.getBasketfulApiKey(), basketfulListDto));
  }

}
