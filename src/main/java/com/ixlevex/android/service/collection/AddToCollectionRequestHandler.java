/*
 * Adds an existing recipe to an existing collection on the server, then mirrors the change in the
 * local database and reports to the caller's receiver. createRequest builds a POST to the
 * collection's recipe URL. On success, handleSuccess updates the recipe's collection set and
 * counts off the main thread; on failure, handleError decides between reporting the error and
 * recreating the collection. Recreation reuses AddCollectionRequestHandler. After the server
 * creates the collection again, the nested SuccessHandler removes the old local collection row,
 * and only then does the add-collection success handler store the new one and link the recipe.
 */
package com.ixlevex.android.service.collection;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.facilitation.AppStateLocalDataStore;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.networking.AuthenticationAwareStringRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.GenericErrorMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class AddToCollectionRequestHandler {
    private static final String TAG = AddToCollectionRequestHandler.class.getSimpleName();
    private final CollectionOperationData data;

    public AddToCollectionRequestHandler(CollectionOperationData data) {
        this.data = data;
    }

    public Request<?> createRequest(AppDataSource appDataSource, Context context,
                                    RequestHandlerCallback handlerCallback, RequestQueue requestQueue)
            throws UnsupportedEncodingException {
        Response.Listener<String> listener = response -> {
            YLog.debug(TAG, "Success add to collection");
            handleSuccess(appDataSource, context, handlerCallback);
        };
        // A null error is ignored and produces no report to the receiver.
        Response.ErrorListener errorListener = error -> {
            com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Failed add to collection:");
            if (error != null) {
                handleError(error, appDataSource, handlerCallback, requestQueue);
            }
        };
        return createRequest(listener, errorListener);
    }

    private Request<?> createRequest(Response.Listener<String> listener, Response.ErrorListener errorListener)
            throws UnsupportedEncodingException {

        final Map<String, String> params = new ArrayMap<>();
        params.put("recipe", data.recipeId);

        String recipeType = Recipe.RecipeType.UrbUrl.toString();
        // type is sent only for UrbUrl recipes, so a null recipeType sends recipe alone.
        if (recipeType.equals(data.recipeType)) {
            params.put("type", recipeType);
        }

        // collectionId is URL-encoded as UTF-8 into the path after IXLEVEX_GET_COLLECTIONS, which
        // is why UnsupportedEncodingException is declared. For example, "my dinners" becomes
        // my+dinners followed by /recipe.
        final String url = RequestIntentService.IXLEVEX_GET_COLLECTIONS + URLEncoder.encode(data.collectionId, "UTF-8") + "/recipe";

        YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");
        YLog.debug(TAG,
                "-----------------------------------ADD RECIPE TO COLLECTION ------------------------------------------------------");
        YLog.debug(TAG, url);
        YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");
        YLog.debug(TAG,
                "---------------------------------------------------------------------------------------------------------------------");

        AuthenticationAwareStringRequest request =
                new AuthenticationAwareStringRequest(Request.Method.POST, url, listener,
                        errorListener, data.ixlevexAuthentication, params);
        request.setShouldCache(false);

        return request;
    }

    /**
     * The callable returns whether the recipe had no collections before. Example: a recipe with
     * yumNumber 4 and no collections gets {all-yums, collectionId} and yum number 5, and both the
     * all-yums and target collection counts go up by 1. A recipe already in collections only adds
     * collectionId and raises that collection's count.
     */
    private void handleSuccess(AppDataSource appDataSource, Context context,
                               RequestHandlerCallback handlerCallback) {
        // Update the local DB off the main thread, then notify the UI
        Observable.fromCallable(() -> {
            boolean isFirstYumInDatabase = false; // First yum is the one being added now to all-yums
            final String recipeId = data.recipeId;
            // Update the collections associated with the recipe
            final Set<String> recipeCollections = appDataSource.getRecipeCollections(recipeId);
            // If the recipe was not part of any collection we add it to All Yums too
            if (recipeCollections.isEmpty()) {
                isFirstYumInDatabase = true;
                recipeCollections.add("all-yums");
                appDataSource.updateYumNumber(recipeId, data.yumNumber + 1);
                //All Yums collection size should also take into account this yum
                appDataSource.modifyCollectionCount("all-yums", 1);
            }
            final String collecName = data.collectionId;
            recipeCollections.add(collecName);
            // The set from getRecipeCollections is modified in place, so it must be mutable. It is
            // written back before the target collection's count changes.
            appDataSource.updateCollectionsForRecipe(recipeId, recipeCollections);
            appDataSource.modifyCollectionCount(collecName, 1);
            return isFirstYumInDatabase;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(firstYum -> {
            // A first yum asks the home screen to refresh
            if (Boolean.TRUE.equals(firstYum)) {
                new AppStateLocalDataStore().enableShowRefreshFlag(R.string.refreshing_home_new_yums);
            }
            notifyUIOnSuccess(handlerCallback);
        }, throwable -> {
            // A database failure is logged, but the UI still gets the success notification, as the
            // server call has already succeeded.
            YLog.error(TAG, "error on update db after recipe added to collection", throwable);
            notifyUIOnSuccess(handlerCallback);
        });
    }

    /**
     * Sends result code 0 with operation code 11. collectionId is sent under the collection_name,
     * collection_url and actualresult keys, and sequence carries the request id. recipeUniqueKey
     * is unboxed here, so it must be set for this path.
     */
    private void notifyUIOnSuccess(RequestHandlerCallback handlerCallback) {
        Bundle data = new Bundle();
        data.putString("recipe_id", this.data.recipeId);
        data.putInt("recipe_unique_key", this.data.recipeUniqueKey);
        data.putString("collection_name", this.data.collectionId);
        data.putString("collection_url", this.data.collectionId);
        data.putString("actualresult", this.data.collectionId);
        data.putInt("sequence", this.data.requestId);
        data.putInt("sequence", this.data.requestId);
        handlerCallback.notifyUI(0, 11, data, this.data.receiver);
    }

    private void handleError(VolleyError error, AppDataSource appDataSource,
                             RequestHandlerCallback callback, RequestQueue requestQueue) {
        // Recovery is attempted only when the server answered 404 and a collection name is known,
        // because the name is needed to create the collection again. Failures without a
        // networkResponse, such as timeouts, go straight to the error report.
        final boolean is404CollectionNotFound = error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND;
        final String collection = data.collectionName;
        if (is404CollectionNotFound && !TextUtils.isEmpty(collection)) {
            reCreateCollection(error, appDataSource, callback, requestQueue, collection);
        } else {
            onAddToCollectionError(error, callback);
        }
    }

    private void reCreateCollection(VolleyError error, AppDataSource appDataSource,
                                    RequestHandlerCallback callback, RequestQueue requestQueue,
                                    String collection) {
        // The new collection gets the old collection's name and the same recipe, receiver, request
        // id and authentication value, with no description or image URL.
        // AddCollectionRequestHandler therefore takes its with-recipe path whenever recipeId is
        // set.
        AddCollectionData addCollectionData = new AddCollectionData.Builder(collection)
                .setReceiver(data.receiver)
                .setRecipeId(data.recipeId)
                .setRecipeUniqueKey(data.recipeUniqueKey)
                .setRecipeType(data.recipeType)
                .setRequestId(data.requestId)
                .setIxlevexAuthentication(data.ixlevexAuthentication)
                .setYumNumber(data.yumNumber)
                .create();

        AddCollectionRequestHandler addCollection = new AddCollectionRequestHandler(addCollectionData);
        // If recreation fails, the receiver gets the original 404 error under code 11, and the
        // recreate error passed in as result is not reported.
        requestQueue.add(addCollection.createRequest(response -> {
            // Drop the missing collection locally, then store the newly created one
            final SuccessHandler deleteSuccessHandler = new SuccessHandler(this.data.requestId, this.data.collectionId,
                    this.data.receiver, appDataSource, callback);
            final AddCollectionRequestHandler.SuccessHandler handleCreateSuccess
                    = new AddCollectionRequestHandler.SuccessHandler(addCollectionData, appDataSource, callback);

            // The delete Completable turns its errors into completion, so the create handler's
            // database work always runs after it. The receiver hears code 10 for the removed
            // collectionId and then code 8 for the new collection, unless the create step's
            // database work fails.
            deleteSuccessHandler.createOnSuccessOperations()
                    .andThen(handleCreateSuccess.createOnSuccessOperations(response))
                    .subscribe();
        }, result -> onAddToCollectionError(error, callback)));
    }

    private void onAddToCollectionError(VolleyError error, RequestHandlerCallback callback) {
        callback.notifyUiWithErrorCode(11, data.receiver,
                GenericErrorMapper.getErrorCodeFromVolleyError(error), error, data.requestId);
    }

    /**
     * Removes a collection from the local database by its URL name and reports code 10 with the
     * request id and that URL name. Here it is used after recreation, and onResponse lets it serve
     * as a Volley listener for any response type.
     */
    public static class SuccessHandler implements Response.Listener<Object> {
        private final int requestId;
        private final String collectionUrl;
        private final RequestResultReceiver receiver;
        private final AppDataSource appDataSource;
        private final RequestHandlerCallback callback;

        public SuccessHandler(int requestId, String collectionUrl, RequestResultReceiver receiver,
                              AppDataSource appDataSource, RequestHandlerCallback callback) {
            this.requestId = requestId;
            this.collectionUrl = collectionUrl;
            this.receiver = receiver;
            this.appDataSource = appDataSource;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object response) {
            YLog.debug(TAG, "Success delete collection");
            createOnSuccessOperations()
                    .subscribe();
        }

        /**
         * Unlike the add-collection handler, onErrorComplete comes before doOnComplete here, so
         * the UI is notified even when the local delete fails.
         */
        public Completable createOnSuccessOperations() {
            return Completable
                    .fromAction(() -> updateDBOnSuccess(appDataSource))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnError(
                            throwable -> YLog.error(TAG, "error on delete db after collection deleted", throwable))
                    .onErrorComplete()
                    .doOnComplete(() -> notifyUIOnSuccess(callback));
        }

        private void notifyUIOnSuccess(RequestHandlerCallback callback) {
            Bundle data = new Bundle();
            data.putInt("sequence", requestId);
            data.putString("collection_url", this.collectionUrl);
            callback.notifyUI(0, 10, data, receiver);
        }

        private void updateDBOnSuccess(AppDataSource appDataSource) {
            // Only the collection itself is deleted; recipe associations are left as they are
            appDataSource.collectionDao.deleteCollection(collectionUrl);
        }
    }
}
