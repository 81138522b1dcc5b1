/*
 * Fetches one page of a user's collection with its recipes expanded and caches the recipes
 * locally. buildRequestUrl makes the request URL from the builder's username, collection URL,
 * offset, page size and optional sort. Only the first page (offset 0) takes part in ETag handling.
 * For that page, getHeaders sends the caller's ETag as If-None-Match, a 304 is delivered as a null
 * result, and a fresh Etag header is saved for the collection and copied onto the result. Under a
 * lock shared by all instances, a non-empty first page wipes the collection's cached recipes
 * before the new ones are mapped and stored, while later pages append. An empty feed only records
 * a recipe count.
 */
package com.ixlevex.android.networking;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class CollectionRecipesApiRequest extends AuthenticationAwareRequest<CollectionExpandedDto> {
    private static final String TAG = CollectionRecipesApiRequest.class.getSimpleName();
    /**
     * Static, so responses of different collection requests never write to the data source at the
     * same time.
     */
    private static final Object serializationMonitor = new Object();

    private final Context context;
    /**
     * ETag the caller kept from an earlier fetch. It is sent only with the first page.
     */
    private final String etag;
    private final String collectionUrl;
    /**
     * Passed to the data source when recipes are stored. When true, it also keeps an empty
     * collection from updating the stored total count.
     */
    private final boolean externalCollectionFetch;
    /**
     * Stays -1 when the builder never set it, which counts as neither the first page nor an
     * ETag-eligible request.
     */
    private int startOffset;

    @Override
    protected Response<CollectionExpandedDto> parseNetworkResponse(NetworkResponse response) {
        if (response.notModified && response.statusCode == 304) {
            YLog.debug(TAG, "Server returned 304 Not Modified.");
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }

        Response<CollectionExpandedDto> collection = super.parseNetworkResponse(response);
        if (isCanceled()) {
            YLog.debug(TAG, "Request cancelled right after parsing");
            return Response.success(collection.result, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            synchronized (serializationMonitor) {
                // Re-checked once the lock is held, since cancellation can happen while another
                // response is writing.
                if (isCanceled()) {
                    YLog.debug(TAG, "Request cancelled just before serialization");
                    return Response.success(collection.result, HttpHeaderParser.parseCacheHeaders(response));
                }

                AppDataSource dataSource = AppDataSource.getInstance(context);
                String etag = response.headers.get("Etag");

                // Stays -1 when the feed is null. Otherwise it becomes the feed size, which can
                // only be 0 here because a non-empty feed returns early.
                int result = -1;
                // Only page 0 owns the collection ETag, so later pages never overwrite it.
                if (startOffset == 0 && etag != null) {
                    dataSource.updateCollectionEtag(collectionUrl, etag);
                    collection.result.setEtag(etag);
                }

                if (collection.result.getFeed() != null && collection.result.getFeed().size() != 0) {
                    YLog.debug(TAG, "parseNetworkResponse received:" + collection.result.getFeed().size());
                    // Clearing happens only after a non-empty first page has arrived, so an empty
                    // refresh keeps the old cached recipes.
                    if (startOffset == 0) {
                        clearStoredRecipes(dataSource);
                    }

                    // Recipes are stored under the raw collection URL together with the external
                    // flag, after any first-page clear.
                    ArrayList<Recipe> resultRecipeList = (ArrayList) (new FeedsToRecipesMapper()).apply(collection.result.getFeed());
                    dataSource.storeTemporaryCollectionRecipes(resultRecipeList, collectionUrl, externalCollectionFetch);

                    return collection;
                }

                YLog.debug(TAG, "collection.result.getFeed() == null ||  collection.result.getFeed().size() == 0");
                if (collection.result.getFeed() != null) {
                    result = collection.result.getFeed().size();
                }

                if (result != -1) {
                    collection.result.setRecipeCount(result);
                    // The stored total is set to 0 only when the server also reports a total of 0
                    // and the fetch is not external. That update is keyed on the result's URL
                    // name, not on collectionUrl.
                    if (result == 0 && collection.result.getTotalCount() == 0 && !externalCollectionFetch) {
                        dataSource.updateCollectionTotalCount(collection.result.getUrlName(), result);
                    }
                }

                return collection;
            }
        }
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private void clearStoredRecipes(AppDataSource dataSource) {
        YLog.debug(TAG, "clearStoredRecipes()");
        // Falls back to the raw collection URL if UTF-8 encoding throws.
        String encodedCollectionUrl = collectionUrl;
        try {
            encodedCollectionUrl = URLEncoder.encode(collectionUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // will never happen
        }
        dataSource.cleanupCurrentTemporaryCollectionRecipesPagesAndIngredients(encodedCollectionUrl);
    }

    /**
     * startOffset is kept so that header and response handling can tell the first page apart. An
     * unset builder value of -1 goes into the URL as offset=-1.
     */
    public CollectionRecipesApiRequest(Builder builder) {
        super(builder.gson, CollectionExpandedDto.class, buildRequestUrl(builder), builder.listener, builder.errorListener, builder.authToken);
        this.startOffset = builder.startOffset;
        this.collectionUrl = builder.collectionUrl;
        this.etag = builder.etag;
        this.externalCollectionFetch = builder.externalCollectionFetch;
        this.context = builder.context;
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // No If-None-Match is sent for later pages or when the caller had no ETag.
        if (startOffset == 0 && this.etag != null) {
            return addEtagHeader(headers);
        }
        return headers;
    }

    private Map<String, String> addEtagHeader(Map<String, String> headers) {
        Map<String, String> localHeaders = headers;
        // An empty map is replaced because Collections.emptyMap() rejects put. A non-empty map is
        // modified in place.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            localHeaders = new ArrayMap<>();
        }

        YLog.debug(TAG, "Set If-None-Match to " + this.etag);
        localHeaders.put("If-None-Match", this.etag);
        return localHeaders;
    }

    /**
     * Example: username "cook", collection "my list", offset 0, page size 20 gives
     * IXLEVEX_GET_COLLECTIONS + "cook/collection/my+list?expand-recipes=true&offset=0&limit=20".
     * URLEncoder turns spaces into "+".
     */
    private static String buildRequestUrl(Builder builder) {
        // The path and paging part is built only when both username and collection URL are set.
        String url = null;
        try {
            if (builder.username != null && builder.collectionUrl != null) {
                url = RequestIntentService.IXLEVEX_GET_COLLECTIONS;
                url += URLEncoder.encode(builder.username, "UTF-8");
                url += "/collection/";
                url += URLEncoder.encode(builder.collectionUrl, "UTF-8");
                url += "?expand-recipes=true&offset=";
                url += builder.startOffset;
                url += "&limit=";
                url += builder.pageSize;
            }
            // The sort option is appended as another query parameter only when one was given.
            if (builder.sortOption != null) {
                url += "&sortItemsBy=" + builder.sortOption;
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is logged, and the URL built up to that point is returned.
            YLog.error(TAG, "buildRequestUrl:", e);
        }

        return url;
    }

    /**
     * startOffset and pageSize default to -1, meaning unset, and the constructor does not reject
     * them.
     */
    public static class Builder {
        Context context;
        String collectionUrl;
        String username;
        Gson gson;
        String authToken;
        Response.Listener<CollectionExpandedDto> listener;
        int startOffset = -1;
        int pageSize = -1;
        Response.ErrorListener errorListener;
        String etag;
        String sortOption;
        boolean externalCollectionFetch;

        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStartOffset(int startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setCollectionUrl(String collectionUrl) {
            this.collectionUrl = collectionUrl;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setSuccessListener(Response.Listener<CollectionExpandedDto> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setEtag(String etag) {
            this.etag = etag;
            return this;
        }

        public Builder setSortOption(String sortOption) {
            this.sortOption = sortOption;
            return this;
        }

        public Builder setExternalCollectionFetch(boolean externalCollectionFetch) {
            this.externalCollectionFetch = externalCollectionFetch;
            return this;
        }

        public CollectionRecipesApiRequest build() {
            return new CollectionRecipesApiRequest(this);
        }
    }
}
