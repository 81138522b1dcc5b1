/*
 * Loads one page of a content feed built from caller-supplied JSON query parameters and turns its
 * items into Recipe objects. The recipes are stored in either the side-list tables or the
 * more-by-author tables. A request at offset 0 clears the chosen tables before storing, while
 * later pages append. A stored page is announced through UiNotifier with its count, page number
 * and whether more may follow. A static monitor serialises the clear, store and notify steps
 * across all instances, so two pages never interleave their table writes, and the listener
 * receives a RecipesApiResult for the same page.
 */
package com.ixlevex.android.networking;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.model.Feed;
import com.ixlevex.android.model.Feeds;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Request that fetches the recipe feed.
 */
public class MoreByAuthorRecipesApiRequest extends Request<RecipesApiResult> {
    private static final String TAG = MoreByAuthorRecipesApiRequest.class.getName();
    /**
     * Static, so the lock is shared by every request of this class rather than held per instance.
     */
    private static final Object serializationMonitor = new Object();
    private Response.Listener<RecipesApiResult> listener;
    /**
     * -1 marks an unset value; the builder must supply real values for this and pageSize.
     */
    private int startOffset = -1;

    private UiNotifier notifier = null;
    private TimeMeasure time;
    private Gson gson;

    private AuthRepo authRepo;
    private boolean sideListRequest;
    private int pageSize = -1;

    private RequestResultReceiver receiver;
    private int requestId;
    private String recipeJson;
    private Context context;

    /**
     * The URL is built inside the super call from builder values before the checks below run,
     * which is why getMoreByAuthorRecipesUri has to be static.
     */
    private MoreByAuthorRecipesApiRequest(Builder builder) {
        super(Method.GET, getMoreByAuthorRecipesUri(builder.gson,
                builder.queryParams,
                builder.startOffset,
                builder.pageSize,
                builder.requiresPictures), builder.errorListener);

        time = TimeMeasure.start();

        // startOffset, pageSize, gson, queryParams and the notifier are all required, and each
        // missing one throws here.
        if (builder.pageSize == -1) {
            throw new IllegalArgumentException("pageSize not specified");
        }

        if (builder.startOffset == -1) {
            throw new IllegalArgumentException("startOffset not specified");
        }

        if (builder.gson == null) {
            throw new NullPointerException("Gson parser was not specified");
        }

        if (builder.queryParams == null) {
            throw new NullPointerException("QueryParams string was not specified");
        }

        if (builder.notifier == null) {
            throw new NullPointerException("UiNotifier was not specified");
        }

        sideListRequest = builder.sideListRequest;
        pageSize = builder.pageSize;
        startOffset = builder.startOffset;
        gson = builder.gson;
        notifier = builder.notifier;
        recipeJson = builder.recipeJson;
        listener = builder.listener;
        authRepo = builder.authRepo;
        receiver = builder.receiver;
        requestId = builder.requestId;
        context = builder.context;
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // authRepo is used without a null check, so the builder must set it. A connected session
        // adds its token to the base headers.
        if (authRepo.isConnected()) {
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authRepo.getIxlevexAuthenticationToken());
        } else {
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
        }
    }

    @Override
    protected Response<RecipesApiResult> parseNetworkResponse(NetworkResponse response) {
        String jsonString;

        try {
            Charset encoding = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
            jsonString = new String(response.data, encoding);
        } catch (UnsupportedCharsetException e) {
            Charset defaultCharset = Charset.defaultCharset();
            jsonString = new String(response.data, defaultCharset);
        }

        if (response.data == null || response.data.length == 0) {
            return Response.error(new ParseError(response));
        }

        RecipesApiResult result = new RecipesApiResult();
        result.pageSize = 0;
        result.startOffset = startOffset;
        result.moreResultsAvailable = false;
        result.totalRecipesResults = 0;
        // Integer division gives the zero-based page number: offset 40 with a page size of 20 is
        // page 2. pageSize must be non-zero.
        result.resultsPageNo = result.startOffset / pageSize;

        // Check if the operation was canceled before we could parse the whole thing
        if (isCanceled()) {
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        Feeds feeds = gson.fromJson(jsonString, Feeds.class);

        // Gson returns null for input such as the JSON literal null, and that is reported as a
        // ParseError.
        if (feeds == null) {
            return Response.error(new ParseError(response));
        }

        List<Feed> feedItems = feeds.getFeed();

        if (feedItems != null) {
            // A full page suggests that more may follow: with a page size of 20, 20 items give
            // true and 13 give false. This is decided before the viewed recipe is removed below,
            // so removing it doesn't stop paging.
            result.moreResultsAvailable = feedItems.size() == pageSize;
            result.totalRecipesResults = feedItems.size();
        }

        // Everything from the second cancellation check to the UI notice runs while holding the
        // shared monitor.
        synchronized (serializationMonitor) {

            // Check if the operation was canceled before we could store the values
            if (isCanceled()) {
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }
            Recipe parsedRecipe = null;
            if (result.totalRecipesResults > 0) {
                ArrayList<Recipe> recipeList = Recipe.createRecipeFromFeeds(feedItems);

                // For a more-by-author request with recipeJson set, the recipe being viewed is
                // parsed and removed from the page by Recipe equality. The count then drops to
                // match, so 20 items become 19.
                if (recipeJson != null) {
                    if (!sideListRequest) {
                        parsedRecipe = gson.fromJson(recipeJson, Recipe.class);
                        if (recipeList.removeAll(Collections.singleton(parsedRecipe))) {
                            result.totalRecipesResults = recipeList.size();
                        }
                    }
                }

                AppDataSource dataSource;

                try {
                    dataSource = AppDataSource.getInstance(context);
                    // Only a request starting at offset 0 clears the tables. Page number 0 alone
                    // isn't enough, since any offset below pageSize also gives page 0.
                    if ((result.resultsPageNo == 0) && (startOffset == 0)) {
                        if (sideListRequest) {
                            dataSource.deleteAllContent("side_list_recipes");
                            dataSource.deleteAllContent("side_list_recipes_ingredients");
                        } else {
                            // The viewed recipe's cached rows are cleared by its id before the
                            // whole tables are deleted.
                            if (parsedRecipe != null) {
                                dataSource.clearCachedRecipesAndIngredients(parsedRecipe.getId(),
                                        "more_by_author_recipes",
                                        "more_by_author_recipes_ingredients"
                                );
                            }
                            dataSource.deleteAllContent("more_by_author_recipes");
                            dataSource.deleteAllContent("more_by_author_recipes_ingredients");
                        }
                    }
                    // Later pages append to the same table, chosen by sideListRequest.
                    dataSource.storeRecipes(recipeList, sideListRequest ? "side_list_recipes" :
                            "more_by_author_recipes", true);

                    // A request cancelled during storage keeps the rows it stored but sends no UI
                    // notice, and its result reports zero results and no more pages.
                    if (!isCanceled()) {
                        notifyUI(result.totalRecipesResults, result.resultsPageNo,
                                result.moreResultsAvailable);
                    } else {
                        result.moreResultsAvailable = false;
                        result.totalRecipesResults = 0;
                        if (!isCanceled()) {
                            notifyUI(result.totalRecipesResults, result.resultsPageNo,
                                    result.moreResultsAvailable);
                        }
                    }
                } catch (Exception e) {
                    // A storage failure sends no UI notice; the error listener gets a ParseError
                    // instead.
                    return Response.error(new ParseError(response));
                }
            } else {
                // An empty feed still notifies the UI, with zero results and no further pages.
                // An empty first page also clears the cached tables.
                if ((result.resultsPageNo == 0) && (startOffset == 0)) {
                    try {
                        AppDataSource dataSource = AppDataSource.getInstance(context);
                        String table = sideListRequest ? "side_list_recipes" : "more_by_author_recipes";
                        dataSource.deleteAllContent(table);
                        dataSource.deleteAllContent(table + "_ingredients");
                    } catch (Exception e) {
                        return Response.error(new ParseError(response));
                    }
                }
                notifyUI(result.totalRecipesResults, result.resultsPageNo,
                        result.moreResultsAvailable);
            }
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Puts the count, page number, the more-pages flag and sideListRequest into a Bundle and
     * passes it to the notifier along with the receiver from the builder.
     */
    private void notifyUI(int totalRecipesResults, int resultsPageNo,
                          boolean moreResultsAvailable) {
        Bundle extras = new Bundle();
        extras.putInt("resultCount", totalRecipesResults);
        extras.putInt("resultsPageNo", resultsPageNo);
        extras.putBoolean("resultsStillAvailable", moreResultsAvailable);
        extras.putBoolean("sideListRequest", sideListRequest);
        notifier.notifyUI(0,
                18,
                extras,
                receiver);
    }

    @Override
    protected void deliverResponse(RecipesApiResult response) {
        // The logged time covers everything from construction to delivery.
        listener.onResponse(response);
        time.log("MoreByAuthorRecipesApiRequest took - ");
    }

    /**
     * queryParams must be valid JSON. If it is an object, its members become query pairs through
     * Util.jsonToQuery, with start added when the offset is non-zero; any other JSON adds no
     * pairs. For offset 20, page size 10 and pictures required, start=20 joins the pairs, then
     * requirePictures=1&limit=10 follows, and then the fixed allowedContent list.
     */
    private static String getMoreByAuthorRecipesUri(Gson gson, String queryParams,
                                                    int startOffset, int pageSize,
                                                    boolean requiresPictures) {

        JsonElement root = gson.fromJson(queryParams, JsonElement.class);
        JsonObject paramsMap = root.isJsonObject() ? root.getAsJsonObject() : null;

        if (paramsMap != null && startOffset != 0) {
            paramsMap.addProperty("start", startOffset);
        }

        String searchUriString = null;
        try {
            StringBuilder builder = new StringBuilder();
            String p = paramsMap != null ? Util.jsonToQuery(paramsMap) : "";

            builder.append("https://mapi.ixlevex.com/mapi/v17/content/feed?").
                    append(p).
                    append("requirePictures=").append(requiresPictures ? 1 : 0).
                    append("&limit=").append(pageSize).
                    append("&allowedContent[]=").append(
                    "single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,product,generic_cta");

            searchUriString = builder.toString();
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is logged, and the method returns a null URL.
            YLog.error("getSearchUri", "Exception in getSearchUri(): " + e.getMessage());
        }
        return searchUriString;
    }

    /**
     * startOffset and pageSize start at -1, so build() throws unless both are set;
     * requiresPictures defaults to true.
     */
    public static class Builder {
        String queryParams;
        boolean sideListRequest;
        int startOffset = -1;
        int pageSize = -1;
        String recipeJson;
        Context context;
        Response.Listener<RecipesApiResult> listener;
        Response.ErrorListener errorListener;
        UiNotifier notifier;
        boolean requiresPictures = true;
        Gson gson;
        AuthRepo authRepo;
        private RequestResultReceiver receiver;
        int requestId;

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

        public Builder setRecipeJson(String recipeJson) {
            this.recipeJson = recipeJson;
            return this;
        }

        public Builder setQueryParams(String queryParams) {
            this.queryParams = queryParams;
            return this;
        }

        public Builder setSideListRequest(boolean sideListRequest) {
            this.sideListRequest = sideListRequest;
            return this;
        }

        public Builder setUiNotifier(UiNotifier uiNotifier) {
            this.notifier = uiNotifier;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public MoreByAuthorRecipesApiRequest build() {
            return new MoreByAuthorRecipesApiRequest(this);
        }

        public Builder setRequirePictures(boolean requiresPictures) {
            this.requiresPictures = requiresPictures;
            return this;
        }

        public Builder setListener(Response.Listener<RecipesApiResult> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setAuthRepository(AuthRepo authRepository) {
            this.authRepo = authRepository;
            return this;
        }

        public Builder setReceiver(RequestResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }
    }
}
