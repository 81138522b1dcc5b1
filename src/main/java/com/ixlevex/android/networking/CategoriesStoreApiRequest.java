/*
 * Fetches the home-feed categories and store listing as a conditional GET and saves what comes
 * back. getHeaders sends the ETag last saved under the "categories_store" sync key as
 * If-None-Match. A 304 answer is delivered as a success with a null result. Any other response is
 * parsed by the superclass and, while holding a lock shared by all instances, its ETag is saved
 * with the current epoch second and the body is stored if it carries categories or store entries.
 * A request cancelled before that point skips every database write but still returns the parsed
 * result.
 */
package com.ixlevex.android.networking;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.remote.model.BrowseCategoriesStoreResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.TimeUtil;

import java.util.Collections;
import java.util.Map;

public class CategoriesStoreApiRequest extends AuthenticationAwareRequest<BrowseCategoriesStoreResponse> {
    /**
     * Static, so concurrent responses of this request type write the sync state and the stored
     * listing one at a time.
     */
    private static final Object serializationMonitor = new Object();
    private static final String TAG = CollectionRecipesApiRequest.class.getSimpleName();
    private final Context context;

    @Override
    protected Response<BrowseCategoriesStoreResponse> parseNetworkResponse(NetworkResponse response) {
        // Volley marks a 304 as notModified. Both checks must hold, and the null result tells the
        // listener that nothing changed.
        if (response.notModified && response.statusCode == 304) {
            YLog.debug(TAG, "Server returned 304 Not Modified.");
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }

        Response<BrowseCategoriesStoreResponse> categoriesStore = super.parseNetworkResponse(response);
        if (isCanceled()) {
            YLog.debug(TAG, "Request cancelled right after parsing");
            return Response.success(categoriesStore.result, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            synchronized (serializationMonitor) {
                // Checked again after taking the lock, because the request may have been cancelled
                // while another response held it.
                if (isCanceled()) {
                    YLog.debug(TAG, "Request cancelled just before serialization");
                    return Response.success(categoriesStore.result, HttpHeaderParser.parseCacheHeaders(response));
                }
                AppDataSource dataSource = AppDataSource.getInstance(context);
                String etag = response.headers.get("Etag");
                // The new ETag is saved before the body is checked, so even an empty response
                // becomes the baseline for the next If-None-Match.
                if (etag != null) {
                    dataSource.updateSyncState("categories_store", TimeUtil.getEpochTimeInSeconds(), etag);
                }

                // && binds tighter than ||, so the body is stored when either list is non-null and
                // non-empty. If both are empty or null, nothing is stored and the parsed result is
                // still returned.
                if (categoriesStore.result.getBrowseCategories() != null && categoriesStore.result.getBrowseCategories().size() != 0 || categoriesStore.result.getBrowseStore() != null && categoriesStore.result.getBrowseStore().size() != 0) {
                    dataSource.storeCategoriesAndStoreResponse(categoriesStore.result);
                    return categoriesStore;
                }

                YLog.debug(TAG, "categoriesStore.result.getBrowseCategories() == null ||  categoriesStore.result.getBrowseCategories().size() == 0");
                return categoriesStore;
            }
        }
    }

    /**
     * The URL is a fixed constant, and the listeners, Gson and token come from the builder as set.
     */
    public CategoriesStoreApiRequest(Builder builder) {
        super(builder.gson, BrowseCategoriesStoreResponse.class, RequestIntentService.IXLEVEX_HOMEFEED_CATEGORIES,
                builder.listener, builder.errorListener, builder.authToken);

        this.context = builder.context;

        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return addEtagHeader(super.getHeaders());
    }

    private Map<String, String> addEtagHeader(Map<String, String> existingHeaders) {
        Map<String, String> headers;
        // Collections.emptyMap() is immutable, so an empty or null map is swapped for a new
        // ArrayMap before put. A non-empty map is modified in place.
        if (existingHeaders == null || existingHeaders.equals(Collections.emptyMap())) {
            headers = new ArrayMap<>();
        } else {
            headers = existingHeaders;
        }

        String lastSyncETag = getLastSyncETag();
        YLog.debug(TAG, "Set If-None-Match to " + lastSyncETag);
        // With no saved ETag the header is left out, so the request is unconditional.
        if (!TextUtils.isEmpty(lastSyncETag)) {
            headers.put("If-None-Match", lastSyncETag);
        }
        return headers;
    }

    /**
     * Returns null on any failure while reading the store, which drops the If-None-Match header.
     */
    private String getLastSyncETag() {
        String etag = null;
        try {
            AppDataSource datastore = AppDataSource.getInstance(context);
            etag = datastore.getSyncEtag("categories_store");
        } catch (Exception e) {
        }
        return etag;
    }

    /**
     * The constructor reads these fields directly, and build() performs no validation.
     */
    public static class Builder {
        Context context;
        Gson gson;
        Response.Listener<BrowseCategoriesStoreResponse> listener;
        Response.ErrorListener errorListener;
        String authToken;

        public static Builder newRequest() {
            return new Builder();
        }

        public CategoriesStoreApiRequest.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CategoriesStoreApiRequest.Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public CategoriesStoreApiRequest.Builder setSuccessListener(Response.Listener<BrowseCategoriesStoreResponse> listener) {
            this.listener = listener;
            return this;
        }

        public CategoriesStoreApiRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public CategoriesStoreApiRequest.Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public CategoriesStoreApiRequest build() {
            return new CategoriesStoreApiRequest(this);
        }
    }
}
