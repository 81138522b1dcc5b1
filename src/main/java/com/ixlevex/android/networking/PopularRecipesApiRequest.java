/*
 * Runs a recipe search as a GET request and stores the returned recipes under the
 * "shopping_list_related_recipes" key. A SearchApiResult summary goes to the listener. The
 * constructor builds the URL once from the builder's query, filters, paging and preference flags.
 * getHeaders adds the app headers, with the auth token when the user is connected.
 * parseNetworkResponse decodes the body with the response charset and fills in totals and whether
 * another page exists. Then, under a lock shared by all instances, it replaces the stored recipes
 * for page 0 or appends them for later pages, and notifies the UI through the UiNotifier.
 * deliverResponse passes the summary on and logs the time since construction.
 */
package com.ixlevex.android.networking;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.data.feature.search.remote.model.SearchResultsDto;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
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
import java.util.Objects;

public class PopularRecipesApiRequest extends Request<SearchApiResult> {
    private static final String TAG = PopularRecipesApiRequest.class.getName();
    /**
     * Static monitor shared by every instance, so overlapping searches do not interleave their
     * deletes and inserts.
     */
    private static Object serializationMonitor = new Object();

    private Context context;

    private int startOffset;
    private int pageSize;
    private Gson gson;
    private String query;
    private UiNotifier notifier;
    private Response.Listener<SearchApiResult> listener;
    private boolean requiresPictures;
    private AuthRepo authRepo;
    private boolean includeDietaryPreferences;
    private boolean excludedSourceEveryDaywithRachaelRay;
    /**
     * Started in the constructor and logged in deliverResponse.
     */
    private TimeMeasure time;
    private RequestResultReceiver receiver;
    private int requestId;

    public PopularRecipesApiRequest(Builder builder) {
        // getSearchUri runs inside the super call, before the checks below. authRepo must
        // therefore already be set on the builder, because the URL builder queries it.
        super(Request.Method.GET, getSearchUri(builder.query, builder.filters, builder.startOffset,
                builder.pageSize, builder.requiresPictures, builder.authRepo, builder.includeDietaryPreferences,
                builder.excludedSourceEveryDaywithRachaelRay), builder.errorListener);

        time = TimeMeasure.start();


        this.startOffset = -1;
        this.pageSize = -1;
        this.notifier = null;

        // -1 is the builder's marker for an unset value. Any other value, including 0, passes this
        // check.
        if (builder.pageSize == -1) {
            throw new IllegalArgumentException("pageSize not specified");
        }
        if (builder.startOffset == -1) {
            throw new IllegalArgumentException("startOffset not specified");
        }

        // Gson, query and notifier are required. Context, listener, authRepo and receiver are
        // copied without checks.
        Objects.requireNonNull(builder.gson, "Gson parser was not specified");
        Objects.requireNonNull(builder.query, "Query string was not specified");
        Objects.requireNonNull(builder.notifier, "UiNotifier was not specified");

        this.context = builder.context;
        this.pageSize = builder.pageSize;
        this.startOffset = builder.startOffset;
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.query = builder.query;
        this.listener = builder.listener;
        this.requiresPictures = builder.requiresPictures;
        this.authRepo = builder.authRepo;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;

        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The connected state is read again when Volley asks for headers, so it can differ from
        // the state used when the URL was built.
        if (authRepo.isConnected()) {
            YLog.info("Popular recipes request", "Authenticated popular recipes request");
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authRepo.getIxlevexAuthenticationToken());
        } else {
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
        }
    }

    @Override
    protected Response<SearchApiResult> parseNetworkResponse(NetworkResponse networkResponse) {
        Charset cs;
        try {
            // Volley's parseCharset falls back to ISO-8859-1 when Content-Type names no charset. A
            // charset name the platform does not support falls back to the default charset.
            cs = Charset.forName(HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedCharsetException e) {
            cs = Charset.defaultCharset();
        }

        InputStreamReader in = new InputStreamReader(new ByteArrayInputStream(networkResponse.data), cs);
        // A response with no body bytes is reported as a ParseError and never reaches Gson.
        if (networkResponse.data == null || networkResponse.data.length == 0) {
            return Response.error(new ParseError(networkResponse));
        }

        // These defaults are returned unchanged if the request is cancelled before parsing. The
        // listener then sees the query and offset with zero totals and no further pages.
        SearchApiResult result = new SearchApiResult();
        result.query = query;
        result.pageSize = 0;
        result.startOffset = startOffset;
        result.moreResultsAvailable = false;
        result.totalSearchResults = 0;
        // Integer division gives the zero-based page: offset 40 with page size 20 is page 2, and
        // offset 30 is page 1. A page size of 0 would throw ArithmeticException here.
        result.resultsPageNo = startOffset / pageSize;

        if (isCanceled()) {
            YLog.debug(TAG, "request canceled before parsing");
            return Response.success(result,
                    HttpHeaderParser.parseCacheHeaders(networkResponse)
            );
        } else {
            // Parsing happens outside the lock, so only the database work is serialized.
            SearchResultsDto searchResultsDto = gson.fromJson(in, SearchResultsDto.class);
            // Gson returns null for an empty JSON document, which is reported as a ParseError.
            if (searchResultsDto == null) {
                return Response.error(new ParseError(networkResponse));
            }

            result.totalSearchResults = searchResultsDto.getTotalMatchCount().intValue();

            List<FeedDto> feeds = searchResultsDto.getFeed();
            if (feeds != null) {
                // Only a full page signals more results. With page size 20, 20 feeds give true and
                // 13 give false, so a total that is an exact multiple of the page size reports one
                // extra page.
                result.moreResultsAvailable = feeds.size() == pageSize;
            } else {
                result.moreResultsAvailable = false;
            }

            synchronized (serializationMonitor) {
                // Cancellation is re-checked once the lock is held, because another search may
                // have been writing. A cancelled request skips the database entirely.
                if (isCanceled()) {
                    YLog.debug(TAG, "Request canceled before updating DB");
                    return Response.success(result,
                            HttpHeaderParser.parseCacheHeaders(networkResponse));
                }
                if (feeds != null && feeds.size() > 0) {
                    ArrayList<Recipe> resultRecipeList = (ArrayList<Recipe>) new FeedsToRecipesMapper().apply(feeds);
                    try {
                        AppDataSource dataSource = AppDataSource.getInstance(context);
                        // The first page clears the earlier stored recipes and ingredients, so a
                        // new search replaces the old list. Later pages append to it.
                        if (result.resultsPageNo == 0) {
                            dataSource.deleteAllRecipes("shopping_list_related_recipes");
                            dataSource.deleteAllIngredients("shopping_list_related_recipes");
                        }

                        dataSource.storeRecipes(resultRecipeList, "", "shopping_list_related_recipes");
                        // The UI is notified only if the request is still live after the write. A
                        // request cancelled during the store instead reports no more results and a
                        // total of zero.
                        if (!isCanceled()) {
                            notifier.notifyUI(Activity.RESULT_CANCELED, 20, receiver);
                        } else {
                            result.moreResultsAvailable = false;
                            result.totalSearchResults = 0;
                            if (!isCanceled()) {
                                notifier.notifyUI(Activity.RESULT_CANCELED, 20, receiver);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from opening or writing the data source is turned into a
                        // ParseError for the error listener.
                        return Response.error(new ParseError(networkResponse));
                    }
                } else {
                    // An empty or missing feed still triggers the UI notification, with nothing
                    // cleared and nothing written.
                    notifier.notifyUI(Activity.RESULT_CANCELED, 20, receiver);
                }
            }
        }

        return Response.success(result,
                HttpHeaderParser.parseCacheHeaders(networkResponse)
        );
    }

    @Override
    protected void deliverResponse(SearchApiResult result) {
        // The logged time covers the span from construction to delivery.
        listener.onResponse(result);
        time.log("PopularRecipesApiRequest took - ");
    }

    private static String getSearchUri(String query, String filters, int startOffset, int pageSize,
                                       boolean requiresPictures, AuthRepo authRepo,
                                       boolean includeDietaryPreferences,
                                       boolean excludedSourceEveryDaywithRachaelRay) {
        // A null query becomes an empty q parameter.
        if (query == null) {
            query = "";
        }

        String url = null;
        try {
            // Example: pictures required, offset 0, page size 20 and query "pasta salad" give the
            // base URL followed by requirePictures=1&start=0&maxResult=20&q=pasta+salad.
            url = RequestIntentService.IXLEVEX_SEARCH_RESULTS_URL
                    + "requirePictures=" + (requiresPictures ? "1" : "0")
                    + "&start=" + startOffset
                    + "&maxResult=" + pageSize
                    + "&q=" + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            YLog.error("getSearchUri", "Exception in getSearchUri(): " + e.getMessage());
        }

        // Filters are appended verbatim after an ampersand, so any encoding is up to the caller.
        // Blank or null filters add nothing.
        if (filters != null && !filters.trim().isEmpty()) {
            url += "&" + filters;
        }

        // For a connected user, the three preference parameters all take the same yes or no value
        // from includeDietaryPreferences.
        if (authRepo.isConnected()) {
            String preference = includeDietaryPreferences ? "yes" : "no";
            url += "&userPreferences.foodfinder-apply-dietary-restrictions=" + preference
                    + "&userPreferences.foodfinder-apply-allergy-restrictions=" + preference
                    + "&userPreferences.foodfinder-exclude-disliked-ingredients=" + preference
                    + ((!excludedSourceEveryDaywithRachaelRay) ? getFilteredSources() : "");
        } else {
            // Whether the user is connected or not, the source-exclusion parameter is added when
            // the exclusion flag is false and left out when it is true.
            url += ((!excludedSourceEveryDaywithRachaelRay) ? getFilteredSources() : "");
        }

        return url;
    }

    /**
     * Returns the excludedSource[] parameter for a fixed, URL-encoded source name, or an empty
     * string if UTF-8 is unavailable.
     */
    private static String getFilteredSources() {
        try {
            return "&excludedSource[]=" + URLEncoder.encode("EveryDay with Rachael Ray", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Collects the request settings. startOffset and pageSize start at -1 so the constructor can
     * reject a build that never set them, and pictures are required unless turned off.
     */
    public static class Builder {
        Context context;

        int startOffset = -1;
        int pageSize = -1;
        String query;
        String filters;
        Gson gson;
        AuthRepo authRepo;
        UiNotifier notifier;
        boolean requiresPictures = true;
        boolean includeDietaryPreferences = false;
        boolean excludedSourceEveryDaywithRachaelRay = false;

        Response.Listener<SearchApiResult> listener;
        Response.ErrorListener errorListener;

        int requestId;
        private RequestResultReceiver receiver;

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

        public Builder setQuery(String query) {
            this.query = query;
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

        public PopularRecipesApiRequest build() {
            return new PopularRecipesApiRequest(this);
        }

        public Builder setFilters(String filters) {
            this.filters = filters;
            return this;
        }

        public Builder setRequirePictures(boolean requiresPictures) {
            this.requiresPictures = requiresPictures;
            return this;
        }

        public Builder setIncludeDietaryPreferences(boolean includeDietaryPreferences) {
            this.includeDietaryPreferences = includeDietaryPreferences;
            return this;
        }

        public Builder setExcludedSourceEveryDaywithRachaelRay(boolean excludedSourceEveryDaywithRachaelRay) {
            this.excludedSourceEveryDaywithRachaelRay = excludedSourceEveryDaywithRachaelRay;
            return this;
        }

        public Builder setListener(Response.Listener<SearchApiResult> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setAuthRepository(AuthRepo authRepo) {
            this.authRepo = authRepo;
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
