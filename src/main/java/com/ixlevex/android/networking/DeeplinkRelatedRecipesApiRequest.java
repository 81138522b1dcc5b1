/*
 * Fetches one page of recipes related to a given recipe, stores them in the local data source, and
 * tells the UI how many there are. A Builder collects the settings. The constructor builds the GET
 * URL inside the super() call through a static helper and then checks the required values. Volley
 * calls getHeaders, then parseNetworkResponse on a worker thread, then deliverResponse, which
 * hands the result to the listener. Parsing and storing run under one lock shared by every
 * instance, and page zero first clears the stored tables and puts the source recipe at the front.
 */
package com.ixlevex.android.networking;

import android.content.Context;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.model.DeeplinkRelatedRecipesResults;
import com.ixlevex.android.model.Matches;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.TimeMeasure;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The parsed result carries no matches of its own; the recipes go to local storage, and the result
 * reports only counts, the page number and whether another page may follow.
 */
public class DeeplinkRelatedRecipesApiRequest extends Request<DeeplinkRelatedRecipesApiResult> {

    private static final String TAG = DeeplinkRelatedRecipesApiRequest.class.getName();
    private static final boolean SEARCH_NOTIFY_UI_BEFORE_INGREDIENTS_SAVED = true;

    /**
     * Copied from the builder. pageSize is the divisor for the page number and the size that a
     * full page must reach for more results to be reported.
     */
    private int startOffset = -1;
    private int pageSize = -1;
    /**
     * JSON of the recipe the related results are based on; it is parsed as a Matches and placed
     * first, and only on page zero.
     */
    private String recipeJson;
    private String recipeId;


    private Gson gson;
    private Response.Listener<DeeplinkRelatedRecipesApiResult> listener;

    // ignore recipes with no image data?
    private boolean requiresPictures;

    // Use the current account (if any) for auth values
    private AccountManager accountManager;

    /**
     * Static, so one lock covers every instance in the process and pages from concurrent requests
     * are stored one at a time.
     */
    private static Object serializationMonitor = new Object();
    private boolean includeDietaryPreferences;

    private Context context;
    /**
     * The notifier, receiver and requestId are handed on unchanged to each notifyUI call.
     */
    private UiNotifier notifier = null;
    private ResultReceiver receiver;
    private int requestId;
    /**
     * Started when the request object is created; deliverResponse logs it once the listener has
     * run.
     */
    private TimeMeasure time = TimeMeasure.start();

    /**
     * The URL is fixed here from the builder's values, and it must be built inside the super()
     * call, so the checks below can only run after it.
     */
    public DeeplinkRelatedRecipesApiRequest(Builder builder) {
        super(Method.GET, getDeeplinkRelatedRecipesUri(
                builder.recipeId,
                builder.filters,
                builder.startOffset,
                builder.pageSize,
                builder.requiresPictures,
                builder.accountManager,
                builder.includeDietaryPreferences
        ), builder.errorListener);

        // -1 is the builder's default, so these checks catch a setter that was never called; other
        // values are not checked.
        if (builder.pageSize == -1) throw new IllegalArgumentException("pageSize not specified");
        if (builder.startOffset == -1)
            throw new IllegalArgumentException("startOffset not specified");
        if (builder.gson == null) throw new NullPointerException("Gson parser was not specified");
        if (builder.recipeId == null)
            throw new NullPointerException("RecipeId string was not specified");
        if (builder.notifier == null) throw new NullPointerException("UiNotifier was not specified");

        this.pageSize = builder.pageSize;
        this.startOffset = builder.startOffset;
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.recipeJson = builder.recipeJson;
        this.recipeId = builder.recipeId;
        this.listener = builder.listener;
        this.requiresPictures = builder.requiresPictures;
        this.accountManager = builder.accountManager;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;
        this.context = builder.context;

        // use the api retry policy
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    // -------- Headers -------- //

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The auth token is sent only while an account is connected. Otherwise only the Ixlevex
        // headers are added.
        return (accountManager.isConnected()) ? HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), accountManager.getIxlevexAuthenticationToken()) : HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
    }

    /**
     * Returns a ParseError for an empty body, a null parse or a storage failure, and a success
     * otherwise. A cancelled request still gets a success, carrying the empty defaults set below.
     */
    @Override
    protected Response<DeeplinkRelatedRecipesApiResult> parseNetworkResponse(NetworkResponse response) {
        Response<DeeplinkRelatedRecipesApiResult> parsedResponse;

        // HttpHeaderParser falls back to its own default when Content-Type names no charset; a
        // named charset the platform does not support falls back to the platform default.
        Charset charset;
        try {
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedCharsetException e) {
            charset = Charset.defaultCharset();
        }

        // The reader is built only when there is data; the null case is caught just below, before
        // the reader is used.
        final InputStreamReader responseJsonDataStream = (response.data == null) ? null : new InputStreamReader(new ByteArrayInputStream(response.data), charset);

        if (response.data == null || response.data.length == 0) {
            parsedResponse = Response.error(new ParseError(response));
        } else {
            // These defaults are what any early success, such as one after a cancel, reports: no
            // more results and a total of zero.
            final DeeplinkRelatedRecipesApiResult result = new DeeplinkRelatedRecipesApiResult();
            result.recipeId = recipeId;
            // pageSize in the result is always 0; the number of matches is not copied into it.
            result.pageSize = 0;
            result.startOffset = startOffset;
            result.moreResultsAvailable = false;
            result.totalRelatedResults = 0;
            // Integer division: startOffset 40 with pageSize 20 gives page 2, and 30 with 20 gives
            // page 1.
            result.resultsPageNo = startOffset / pageSize;

            if (isCanceled()) {
                // Return an empty result if we were cancelled
                parsedResponse = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                DeeplinkRelatedRecipesResults deeplinkRelatedRecipesResult;

                // A null from Gson is turned into a ParseError below instead of a success.
                deeplinkRelatedRecipesResult = gson.fromJson(responseJsonDataStream, DeeplinkRelatedRecipesResults.class);

                if (deeplinkRelatedRecipesResult == null) {
                    parsedResponse = Response.error(new ParseError(response));
                } else {
                    // The server total is unboxed with intValue, so it must be present in the
                    // reply.
                    result.totalRelatedResults = deeplinkRelatedRecipesResult.getTotalMatchCount().intValue();
                    List<Matches> matches = deeplinkRelatedRecipesResult.getMatches();
                    // A full page means another may follow: 20 matches with pageSize 20 give true,
                    // 12 give false, and a null list gives false.
                    result.moreResultsAvailable = (matches == null) ? false : (matches.size() == pageSize);

                    synchronized (serializationMonitor) { // we want to do the processing sequentially

                        // Cancellation is checked again because the request may have been
                        // cancelled while this thread waited for the lock.
                        if (isCanceled()) {
                            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                        } else {

                            if (matches != null && matches.size() > 0) {

                                // Copied so that inserting the source recipe leaves the list held
                                // by the parsed results unchanged.
                                ArrayList<Matches> matchesArray = new ArrayList<Matches>(matches);

                                // if this is page zero, add the current search recipe to the list
                                if (result.resultsPageNo == 0) {
                                    // The source recipe goes in at index 0 and the total grows by
                                    // one, so a server total of 57 becomes 58.
                                    matchesArray.add(0, gson.fromJson(recipeJson, Matches.class));

                                    // and update our results count
                                    result.totalRelatedResults++;
                                }

                                try {
                                    AppDataSource dataSource = AppDataSource.getInstance(context);

                                    // if its the first time down reset the content
                                    if (result.resultsPageNo == 0) {
                                        // Both tables are cleared only on page zero, so later
                                        // pages add to what earlier pages stored; the lock keeps
                                        // one request from clearing while another is storing.
                                        dataSource.deleteAllContent("temporary_search_recommendations");
                                        dataSource.deleteAllContent("search_results_ingredients");
                                    }

                                    // store all of the recipe data locally
                                    dataSource.storeRecipes(matchesArray, "temporary_search_recommendations", false);

                                    // The recipes are already stored at this point, so the UI can
                                    // read them while the ingredients are still being written.
                                    if (!isCanceled()) {
                                        // inform the ui BEFORE the ingredients are saved (big payload)
                                        notifier.notifyUI(
                                                0,
                                                17,
                                                result.totalRelatedResults,
                                                result.resultsPageNo,
                                                result.moreResultsAvailable,
                                                receiver,
                                                requestId
                                        );

                                        // store the local ingredients (where the detail and search match)
                                        for (Matches match : matchesArray) {
                                            dataSource.storeIngredientsForRecipe(match, "temporary_search_recommendations", true);
                                        }
                                    } else {
                                        // When cancelled after storing, the result is cleared so
                                        // that it reports no further pages and no matches.
                                        result.moreResultsAvailable = false;
                                        result.totalRelatedResults = 0;

                                        if (!isCanceled()) {
                                            notifier.notifyUI(
                                                    0,
                                                    17,
                                                    result.totalRelatedResults,
                                                    result.resultsPageNo,
                                                    result.moreResultsAvailable,
                                                    receiver,
                                                    requestId
                                            );
                                        }
                                    }

                                } catch (Exception e) {
                                    // Any storage failure turns the whole page into a ParseError,
                                    // even though recipes and a UI notification may already have
                                    // been written.
                                    return Response.error(new ParseError(response));
                                }
                            } else {
                                // no results for this search
                                notifier.notifyUI(
                                        0,
                                        17,
                                        result.totalRelatedResults,
                                        result.resultsPageNo,
                                        result.moreResultsAvailable,
                                        receiver,
                                        requestId
                                );
                            }
                        }
                    }

                    // Storing and notifying are done, and the counts the UI received go to the
                    // listener through deliverResponse.
                    parsedResponse = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                }
            }
        }

        return parsedResponse;
    }

    // -------- Our callback we want a pointer back for... returns the parsed reply -------- //
    @Override
    protected void deliverResponse(DeeplinkRelatedRecipesApiResult response) {
        // Called by Volley's delivery step, on the main thread by default; the elapsed time is
        // logged after the listener returns.
        listener.onResponse(response);
        time.log("DeeplinkRelatedRecipesApiRequest took - ");
    }

    // -------- Compose the Api endpoint uri -------- //

    private static String getDeeplinkRelatedRecipesUri(String recipeId, String filtersQueryPart, int startOffset, int pageSize, boolean requirePictures, AccountManager accountManager, boolean includeDietaryPreferences) {
        String uri = null;

        try {
            // requirePictures is sent as 1 or 0, the recipe id is URL-encoded as UTF-8, and the
            // image size is fixed at 640.
            uri = "https://mapi.recipeapp.example/mapi/v8/recipes.mobile?relatedRecipes=true&requirePictures=" + (requirePictures ? 1 : 0)
                    + "&start=" + startOffset
                    + "&maxResult=" + pageSize
                    + "&recipeImageSize=640"
                    + "&recipeUrlName=" + URLEncoder.encode(recipeId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("getSearchUri", "Exception in getSearchUri(): " + e.getMessage());
        }

        // if we have a filters string (facets, q, etc...) add it in
        if (filtersQueryPart != null && !filtersQueryPart.trim().isEmpty()) {
            // The filters string is appended as given, so the caller must supply it already
            // encoded; a leading '&' would end up doubled.
            uri += "&" + filtersQueryPart;
        }

        // if we have a logged-in user then use their preferences
        if (accountManager.isConnected()) {

            // if the caller wants to filter based on dietary preferences
            String filterWithDietaryPreferences = (includeDietaryPreferences) ? "yes" : "no";
            // All three preference flags take the one yes/no value from includeDietaryPreferences;
            // for example, false sends no for each of them.
            String filterWithAllergies = filterWithDietaryPreferences;
            String filterDislikedIngredients = filterWithDietaryPreferences;
            // The source exclusion is added only for a connected account.
            String sourcesFilter = getFilteredSources();

            // and append any of the filters we have
            uri += "&userPreferences.foodfinder-apply-dietary-restrictions=" + filterWithDietaryPreferences
                    + "&userPreferences.foodfinder-apply-allergy-restrictions=" + filterWithAllergies
                    + "&userPreferences.foodfinder-exclude-disliked-ingredients=" + filterDislikedIngredients
                    + sourcesFilter;
        }

        return uri;
    }

    /**
     * Returns the query part that excludes one fixed source, starting with '&', or an empty string
     * if encoding fails, in which case no source is excluded.
     */
    private static String getFilteredSources() {

        String sources = "";

        // sources to filter
        try {
            sources = "&excludedSource[]=" + URLEncoder.encode("EveryDay with Rachael Ray", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // not expected... safely ignore
        }

        return sources;
    }

    // -------- Builder -------- //

    public static class Builder {
        /**
         * -1 means unset, and build() throws unless both of these setters were called.
         */
        int startOffset = -1;
        int pageSize = -1;
        /**
         * Needed only for page zero, where it is parsed and placed first.
         */
        String recipeJson;
        String recipeId;
        Gson gson;
        UiNotifier notifier;
        String filters;
        /**
         * Pictures are required unless turned off, and dietary preferences are applied only when
         * turned on.
         */
        boolean requiresPictures = true;
        boolean includeDietaryPreferences = false;
        Response.Listener<DeeplinkRelatedRecipesApiResult> listener;
        Response.ErrorListener errorListener;
        /**
         * Must be set, because both the URL helper and getHeaders call isConnected on it.
         */
        AccountManager accountManager;
        private ResultReceiver receiver;
        int requestId;
        /**
         * Passed to AppDataSource.getInstance when a page is stored.
         */
        Context context;

        /**
         * Starts the chain: each setter returns this builder, and build() ends it.
         */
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

        public Builder setRecipeId(String recipeId) {
            this.recipeId = recipeId;
            return this;
        }

        public Builder setUiNotifier(UiNotifier notifier) {
            this.notifier = notifier;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        /**
         * Builds the URL and runs the checks at once, so a missing required value throws here.
         */
        public DeeplinkRelatedRecipesApiRequest build() {
            return new DeeplinkRelatedRecipesApiRequest(this);
        }

        public Builder setFilters(String filters) {
            this.filters = filters;
            return this;
        }

        public Builder setRequirePictures(boolean requirePictures) {
            this.requiresPictures = requirePictures;
            return this;
        }

        public Builder setIncludeDietaryPreferences(boolean includeDietaryPreferences) {
            this.includeDietaryPreferences = includeDietaryPreferences;
            return this;
        }

        public Builder setListener(Response.Listener<DeeplinkRelatedRecipesApiResult> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setAccountManager(AccountManager accountManager) {
            this.accountManager = accountManager;
            return this;
        }

        public Builder setReceiver(ResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }
    }
}
