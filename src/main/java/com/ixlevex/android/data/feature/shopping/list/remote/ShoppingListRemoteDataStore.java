/*
 * Sends shopping-list data to the remote API and fetches ingredient recommendations and recipe
 * suggestions, each call returning an RxJava Single subscribed on the IO scheduler. For sync, the
 * local items are mapped to DTOs and wrapped with the device model, a timestamp in seconds and the
 * autoVP flag. The body is then turned into a JSON string with the shared Gson instance before the
 * API call. The recipe calls turn booleans into the 1/0 or yes/no values the API parameters take,
 * and the popular call URL-encodes its text values first.
 */
package com.ixlevex.android.data.feature.shopping.list.remote;

import android.os.Build;

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendationsWrapper;
import com.ixlevex.android.data.feature.shopping.list.mapper.SLItemToShoppingListItemDtoMapper;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListReq;
import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListsDto;
import com.ixlevex.android.data.feature.shopping.list.remote.model.SimilarRecipesResponseListDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.remote.rest.IxlevexApi;
import com.ixlevex.android.util.TimeUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ShoppingListRemoteDataStore {

    private static final String TAG = "ShoppingListRemoteDataStore";

    private final IxlevexApi api;

    public ShoppingListRemoteDataStore(IxlevexApi api) {

        this.api = api;
    }

    public Single<ShoppingListsDto> syncShoppingLists(List<ShoppingListItem> allItems, boolean migrateCheckedIngredientsToVp) {

        // The body and its timestamp are built when this method is called, not when the Single is
        // subscribed, so a late or repeated subscription sends the same timestamp.
        ShoppingListReq reqBody = createSLBody(allItems, migrateCheckedIngredientsToVp);

        return api.syncShoppingLists(GsonFactory.getGson().toJson(reqBody)).subscribeOn(Schedulers.io());
    }

    private ShoppingListReq createSLBody(List<ShoppingListItem> allItems, boolean migrateCheckedIngredientsToVp) {

        ShoppingListReq reqBody = new ShoppingListReq();

        reqBody.deviceName = Build.MODEL;
        reqBody.deviceTimestamp = TimeUtil.getEpochTimeInSeconds();
        reqBody.items = new SLItemToShoppingListItemDtoMapper().apply(allItems);
        reqBody.autoVP = migrateCheckedIngredientsToVp;

        return reqBody;
    }

    public Single<List<IngredientRecommendation>> getShoppingRecommendations(List<String> removedAisleKeys,
                                                                             List<String> removedIngredientKeys,
                                                                             List<String> presentIngredientKeys,
                                                                             String requestedMoreAisle,
                                                                             int requestSize) {

        // Unwraps the response to just its recommendation list; the other arguments are passed
        // through unchanged.
        return api.getShoppingIngredientRecommendations(removedAisleKeys, removedIngredientKeys, presentIngredientKeys,
                                                        requestedMoreAisle, requestSize)
                  .map(IngredientRecommendationsWrapper::getRecommendations)
                  .subscribeOn(Schedulers.io());
    }

    public Single<SimilarRecipesResponseListDto> getSimilarRecipes(int skip, int limit, boolean isGuestUser) {

        // The guest flag goes out as an integer: true becomes 1 and false becomes 0.
        return api.getSimilarRecipes(isGuestUser ? 1 : 0, skip, limit).subscribeOn(Schedulers.io());
    }

    public Single<SimilarRecipesResponseListDto> getPopularRecipes(int skip, int limit, String forbiddenIngredients, boolean hasDietaryPreferences, boolean isGuestUser,
        boolean isExcludedEveryDaywithRachaelRay) {

        // This one yes/no value fills three separate API parameters below.
        String hasPreferencesAsYesOrNo = hasDietaryPreferences ? "yes" : "no";

        String encodedForbiddenIngredients = "";
        String excludedSource;
        try {
            // A null value is sent as an empty string; URLEncoder turns spaces into plus signs and
            // commas into %2C, so "beef, pork" becomes "beef%2C+pork".
            encodedForbiddenIngredients = URLEncoder.encode(forbiddenIngredients == null ? "" : forbiddenIngredients, "UTF-8");
            excludedSource = URLEncoder.encode("EveryDay with Rachael Ray", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding fails, the forbidden ingredients stay empty and the excluded
            // source becomes null, and the request still goes out.
            e.printStackTrace();
            excludedSource = null;
        }

        // The encoded source name is sent only when the exclusion flag is false; when that flag is
        // true, the parameter is null.
        return api.getPopularRecipes(isGuestUser ? 1 : 0, skip, limit, encodedForbiddenIngredients, hasPreferencesAsYesOrNo,
                hasPreferencesAsYesOrNo, hasPreferencesAsYesOrNo, isExcludedEveryDaywithRachaelRay ? null : excludedSource).subscribeOn(Schedulers.io());
    }
}
