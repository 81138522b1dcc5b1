/*
 * Builds an authenticated HTTP DELETE that removes one recipe from one of a user's collections,
 * and then brings the local data source in line with the server's answer. The public createRequest
 * only builds the Volley request, and its listeners drive everything after that. On success the
 * local data is updated before the UI callback fires. An error saying the collection no longer
 * exists is handled by deleting that collection locally, and any other error is mapped to an error
 * code and reported through the callback. The only per-instance state is the operation data and
 * username given at construction.
 */
package com.ixlevex.android.service.collection;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.RemoveFromCollectionResponse;
import com.ixlevex.android.networking.ApiError;
import com.ixlevex.android.networking.AuthenticationAwareRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.GenericErrorMapper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeleteFromCollectionRequestHandler {

    private static final String TAG = DeleteFromCollectionRequestHandler.class.getSimpleName();

    private final String ixlevexUsername;
    /**
     * Supplies the collection and recipe ids, recipe type, authentication, receiver, request id,
     * yum number and unique key used below.
     */
    private final CollectionOperationData data;

    public DeleteFromCollectionRequestHandler(CollectionOperationData data, String ixlevexUsername) {
        this.ixlevexUsername = ixlevexUsername;
        this.data = data;
    }

    /**
     * Wraps the success and error handling into listeners for the private overload, which builds
     * the request; nothing here sends it.
     */
    public Request<?> createRequest(final AppDataSource dataSource,
            final RequestHandlerCallback callback) throws UnsupportedEncodingException {
        return createRequest(
                response -> {
                    YLog.debug(TAG, "Success remove from collection");
                    handleSuccess(dataSource, callback);
                },
                error -> { com.ixlevex.android.util.YLog.logVolleyError(TAG, error,
                              "Failed remove from collection:");
                    // A null error is only logged, so no handler runs and the UI gets no error
                    // notice for it.
                    if (error != null) {
                        handleError(error, dataSource, callback);
                    }
                });
    }

    private Request<?> createRequest(Response.Listener<RemoveFromCollectionResponse> responseListener,
            Response.ErrorListener errorListener) throws UnsupportedEncodingException {
        // The type query is added only for UrbUrl recipes: a recipeType equal to that constant's
        // text yields "?type=" followed by it, and any other value yields no query.
        String urlParam = Recipe.RecipeType.UrbUrl.toString().equals(data.recipeType) ? "?type=" + data.recipeType : "";
        // Each path part is form-encoded as UTF-8, so a username "a b" becomes "a+b", and a slash
        // inside an id becomes %2F rather than a new path segment.
        String url = RequestIntentService.IXLEVEX_GET_COLLECTIONS
                + URLEncoder.encode(ixlevexUsername, "UTF-8") + "/collection/"
                + URLEncoder.encode(data.collectionId, "UTF-8")
                + "/recipes/"
                + URLEncoder.encode(data.recipeId, "UTF-8") + urlParam;

        YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
        YLog.debug(TAG, "-----------------------------------REMOVE RECIPE FROM COLLECTION ------------------------------------------------------");
        YLog.debug(TAG, url);
        YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
        YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

        // No extra headers are added here; the empty map goes to the request along with the
        // authentication data.
        Map<String, String> headers = new ArrayMap<>();
        Request<?> result = new AuthenticationAwareRequest<>(
                GsonFactory.getGson(),
                Request.Method.DELETE,
                RemoveFromCollectionResponse.class,
                url,
                responseListener,
                errorListener,
                data.ixlevexAuthentication,
                headers);

        // Caching is off, so the DELETE response is neither stored in nor read from Volley's
        // cache.
        result.setShouldCache(false);
        return result;
    }

    private void handleSuccess(AppDataSource dataSource,
            RequestHandlerCallback callback) {
        // The DB update runs on the io scheduler and the UI is notified on the main thread.
        // onErrorComplete sits before doOnComplete, so a failing DB update is logged and the UI
        // is still told of the server's success.
        Completable.fromAction(() -> updateDBOnSuccess(dataSource))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> YLog.error(TAG, "error on delete from collection", throwable))
            .onErrorComplete()
            .doOnComplete(() -> notifyUIOnSuccess(callback))
            .subscribe();

    }

    /**
     * Mirrors the removal locally. Removing from "all-yums" drops the recipe from every collection
     * it is in: for a recipe in {a, b} with yumNumber 5, the counts of a and b each fall by 1, its
     * set becomes empty and its yum number becomes 4. Any other id is taken out of the set, and
     * only that collection's count falls by 1.
     */
    private void updateDBOnSuccess(AppDataSource dataSource) {
        String collectionId = data.collectionId;
        String recipeId = data.recipeId;

        Set<String> collections = dataSource.getRecipeCollections(recipeId);

        if (collectionId.equals("all-yums")) {
            for (String col : collections) {
                dataSource.modifyCollectionCount(col, -1);
            }
            dataSource.updateCollectionsForRecipe(recipeId, new HashSet<>());
            dataSource.updateYumNumber(recipeId, data.yumNumber - 1);
        } else {
            collections.remove(collectionId);
            dataSource.updateCollectionsForRecipe(recipeId, collections);
            dataSource.modifyCollectionCount(collectionId, -1);
        }
    }

    /**
     * Reports success with result code 0 and request type 12, the same type handleError reports
     * with; the collection id fills both the name and url keys.
     */
    private void notifyUIOnSuccess(RequestHandlerCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("recipe_id", data.recipeId);
        bundle.putInt("recipe_unique_key", data.recipeUniqueKey);
        bundle.putString("collection_name", data.collectionId);
        bundle.putString("collection_url", data.collectionId);
        bundle.putInt("sequence", data.requestId);

        callback.notifyUI(0, 12, bundle, data.receiver);
    }

    private void handleError(VolleyError error, AppDataSource dataSource,
            RequestHandlerCallback callback) {
        // A missing collection is treated as already gone: the local copy is removed instead of an
        // error being reported from here.
        if (isCollectionMissingApiError(error)) {
            removeCollectionFromDB(dataSource, callback);
        } else {
            callback.notifyUiWithErrorCode(12, data.receiver,
                    GenericErrorMapper.getErrorCodeFromVolleyError(error), error, data.requestId);
        }
    }

    /**
     * True only for an ApiError whose code is E_NO_SUCH_ENTITY and whose entity type is
     * collection, both compared ignoring case.
     */
    private static boolean isCollectionMissingApiError(VolleyError error) {
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            return "E_NO_SUCH_ENTITY".equalsIgnoreCase(apiError.getErrorCode())
                    && "collection".equalsIgnoreCase(apiError.getEntityType());
        }
        return false;
    }

    private void removeCollectionFromDB(AppDataSource dataSource,
            RequestHandlerCallback callback) {
        // Reuses the delete-collection success path (the row and the recipes' marks) with this
        // request's id, collection and receiver. It is subscribed at once, and the subscription
        // is not kept.
        new DeleteCollectionRequestHandler.SuccessHandler(
                data.requestId, data.collectionId, data.receiver, dataSource, callback)
            .createOnSuccessOperations().subscribe();
    }
}
