/*
 * Sends the request that creates a collection on the server and, on success, records it in the
 * local database and reports back to the caller's receiver. The public createRequest that takes a
 * callback wires an error listener and a SuccessHandler into the second createRequest. That method
 * picks one of two request shapes depending on whether a recipe is attached. Both shapes use the
 * same collections URL and query, but the one with a recipe parses a list of all collections and
 * passes only the matching CollectionDto on, so the listener receives a single collection either
 * way. SuccessHandler runs the database writes on an IO thread and then notifies the UI on the
 * main thread.
 */
package com.ixlevex.android.service.collection;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.UserCollections;
import com.ixlevex.android.networking.ApiError;
import com.ixlevex.android.networking.AuthenticationAwareRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.GenericErrorMapper;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddCollectionRequestHandler {
    private static final String TAG = AddCollectionRequestHandler.class.getSimpleName();
    private final AddCollectionData data;
    /**
     * Base collections URL without a trailing slash. Both create requests append the same
     * collection-state query to it.
     */
    private static final String IXLEVEX_GET_COLLECTIONS_NO_SLASH = RequestIntentService.IXLEVEX_BASE_URL + "collections";

    public AddCollectionRequestHandler(AddCollectionData data) {
        this.data = data;
    }

    /**
     * Errors of type ApiError go to the callback's API error handling, and any other Volley error
     * is first mapped to a generic error code. Both paths use operation code 8 and the request id
     * so the receiver can match the failure to this request.
     */
    public Request<?> createRequest(RequestHandlerCallback callback, AppDataSource appDataSource) {
        Response.ErrorListener errorListener = error -> {
            YLog.logVolleyError(TAG, error, "Error adding collection:");
            if (error instanceof ApiError) {
                callback.handleApiError((ApiError) error, 8, data.receiver, data.requestId);
            } else {
                callback.notifyUiWithErrorCode(8, data.receiver,
                        GenericErrorMapper.getErrorCodeFromVolleyError(error), error, data.requestId);
            }
        };
        SuccessHandler successHandler = new SuccessHandler(data, appDataSource, callback);

        return createRequest(successHandler, errorListener);
    }

    /**
     * AddToCollectionRequestHandler also calls this directly with its own listeners. Caching is
     * turned off on either request, so responses are not served from the Volley cache.
     */
    public Request<?> createRequest(Response.Listener<CollectionDto> listener, Response.ErrorListener errorListener) {
        Request<?> request;
        if (data.recipeId == null) {
            request = getRequestForAddCollectionWithoutRecipe(listener, errorListener);
        } else {
            request = getRequestForAddCollectionWithRecipe(data.recipeId, listener, errorListener);
        }
        request.setShouldCache(false);

        return request;
    }

    private Request<CollectionDto>getRequestForAddCollectionWithoutRecipe(
            Response.Listener<CollectionDto> listener, Response.ErrorListener errorListener) {
        // The parameters carry no recipe or type, so the server response is parsed straight into
        // the new CollectionDto.
        final Map<String, String> params = createParamsForCollectionAdd(data.newCollectionName, data.collectionDescription, null, null);
        return new AuthenticationAwareRequest<>(GsonFactory.getGson(), CollectionDto.class, IXLEVEX_GET_COLLECTIONS_NO_SLASH + "?collection-state=true",
                listener, errorListener, data.ixlevexAuthentication, params);
    }

    private Request<UserCollections> getRequestForAddCollectionWithRecipe(String recipeId,
                                                                          Response.Listener<CollectionDto> listener,
                                                                          Response.ErrorListener errorListener) {
        // The server answers with all user collections; pick the new one by its name
        final Response.Listener<UserCollections> collectionsListener = userCollections -> {
            com.ixlevex.android.commons.YLog.debug(TAG, "Success add collection");
            CollectionDto addedCollection = null;
            if (userCollections != null && userCollections.collections != null) {
                int collectionsSize = userCollections.collections.size();
                for (int i = 0; i < collectionsSize; i++) {
                    CollectionDto tempCollection = userCollections.collections.get(i);
                    // TextUtils.equals is null-safe and the loop stops at the first match. If two
                    // collections share the same name, the one earlier in the list is reported.
                    if (TextUtils.equals(tempCollection.getName(), data.newCollectionName)) {
                        addedCollection = tempCollection;
                        break;
                    }
                }
            }
            // If the response is null or nothing matches, the error listener is called instead.
            if (addedCollection != null) {
                listener.onResponse(addedCollection);
            } else {
                errorListener.onErrorResponse(new VolleyError("Added collection not found in response"));
            }
        };

        final Map<String, String> params = createParamsForCollectionAdd(data.newCollectionName, data.collectionDescription, recipeId, data.recipeType);
        return new AuthenticationAwareRequest<>(GsonFactory.getGson(), UserCollections.class, IXLEVEX_GET_COLLECTIONS_NO_SLASH + "?collection-state=true",
                collectionsListener, errorListener, data.ixlevexAuthentication, params);
    }

    /**
     * name and description are always put, even when null, and recipe only when given. type is
     * added only when recipeType equals the string form of RecipeType.UrbUrl, so a null or any
     * other type sends no type parameter.
     */
    private static Map<String, String> createParamsForCollectionAdd(
            final String newCollectionName, final String collectionDescription,
            final String recipeId, final String recipeType) {
        final Map<String, String> params = new ArrayMap<>();

        params.put("name", newCollectionName);
        params.put("description", collectionDescription);

        if (recipeId != null) {
            params.put("recipe", recipeId);
        }

        if (Recipe.RecipeType.UrbUrl.toString().equals(recipeType)) {
            params.put("type", recipeType);
        }

        com.ixlevex.android.commons.YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");
        com.ixlevex.android.commons.YLog.debug(TAG,
                "----------------------------------------- ADD COLLECTION ------------------------------------------------------------");
        com.ixlevex.android.commons.YLog.debug(TAG, IXLEVEX_GET_COLLECTIONS_NO_SLASH + "?collection-state=true");
        com.ixlevex.android.commons.YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");
        com.ixlevex.android.commons.YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");
        return params;
    }


    public static class SuccessHandler implements Response.Listener<CollectionDto> {
        private final AddCollectionData data;
        private final RequestHandlerCallback callback;
        private final AppDataSource appDataSource;

        public SuccessHandler(AddCollectionData data, AppDataSource appDataSource,
                              RequestHandlerCallback callback) {
            this.data = data;
            this.callback = callback;
            this.appDataSource = appDataSource;
        }

        @Override
        public void onResponse(CollectionDto response) {
            com.ixlevex.android.commons.YLog.debug(TAG, "Success add collection");
            // The returned Completable is subscribed without keeping the subscription, so the work
            // runs to its end on its own.
            createOnSuccessOperations(response)
                    .subscribe();
        }

        /**
         * The action runs on an IO thread and doOnComplete runs on the main thread. Because
         * doOnComplete comes before onErrorComplete, a database failure is only logged: the UI is
         * not notified and the error does not reach the subscriber. The method is public so other
         * handlers can chain it after their own steps.
         */
        public Completable createOnSuccessOperations(CollectionDto collection) {
            return Completable.fromAction(() -> updateDBOnCollectionAdded(collection))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> notifyUIOnSuccess(collection))
                    .doOnError(
                            throwable -> com.ixlevex.android.commons.YLog.error(TAG, "error on update db after collection added", throwable))
                    .onErrorComplete();
        }

        /**
         * Sends result code 0 with operation code 8. collection_name is sent only when a recipe
         * was attached, collection_url is always sent, and sequence carries the request id.
         */
        private void notifyUIOnSuccess(CollectionDto collection) {
            Bundle data = new Bundle();
            String recipeId = this.data.recipeId;
            if (recipeId != null) {
                data.putString("recipe_id", recipeId);
            }
            Integer recipeUniqueKey = this.data.recipeUniqueKey;
            if (recipeUniqueKey != null) {
                data.putInt("recipe_unique_key", recipeUniqueKey);
            }
            String collectionName = recipeId == null ? null : collection.getName();
            if (collectionName != null) {
                data.putString("collection_name", collectionName);
            }
            data.putString("collection_url", collection.getUrlName());
            data.putInt("sequence", this.data.requestId);
            callback.notifyUI(0, 8, data, this.data.receiver);
        }

        /**
         * Runs on the IO thread. The collection row is inserted before the recipe's collection set
         * is updated to reference the collection's URL name.
         */
        private void updateDBOnCollectionAdded(CollectionDto collection) {
            String recipeId = this.data.recipeId;

            String imageUrl = this.data.imageUrl;
            if (imageUrl != null) {
                List<String> images = new ArrayList<>();
                images.add(imageUrl);
                collection.setRecipes(images);
            }

            appDataSource.insertCollection(collection);
            // The recipe is linked to the collection by its URL name.
            final String collectionUrlName = collection.getUrlName();
            if (recipeId != null) {
                // The returned set is changed in place and written back, so it must be mutable.
                // Example: a recipe in no collection with yumNumber 4 ends with the set {all-yums,
                // new-url}, yum number 5, and the all-yums count raised by 1. A recipe already in
                // collections just gains new-url.
                final Set<String> recipeCollections = appDataSource.getRecipeCollections(recipeId);
                // If the recipe was not part of any collection we add it to All Yums too
                if (recipeCollections.isEmpty()) {
                    recipeCollections.add("all-yums");
                    appDataSource.modifyCollectionCount("all-yums", 1);
                    appDataSource.updateYumNumber(recipeId, this.data.yumNumber + 1);
                }
                recipeCollections.add(collectionUrlName);
                appDataSource.updateCollectionsForRecipe(recipeId, recipeCollections);
            }
        }
    }
}
