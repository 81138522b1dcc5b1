package com.ixlevex.android.networking;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.account.model.AccountSettingsModel;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.data.feature.search.remote.model.SearchResultsDto;
import com.ixlevex.android.data.feature.recipe.model.Seo;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.EndpointUtil;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.YLog;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Class representing an API call for search results made from the backend.
 */
public class SearchApiRequest extends Request<SearchApiResult> {
    private static final String TAG = SearchApiRequest.class.getName();

    /**
     * Monitor object used to synchronize the deserialization of the feeds with the rest of the
     * tasks
     */
    private static final Object serializationMonitor = new Object();

    private Response.Listener<SearchApiResult> listener;
    private Context context;
    private String query;

    private int startOffset = -1;
    private int pageSize = -1;

    private String ixlevexAuthenticationToken;

    /**
     * The Gson parser used to parse the JSON responses from the server
     */
    private Gson gson;

    private UiNotifier notifier = null;
    private boolean sideListRequest;
    /**
     * The timer starts when the request is built, so the logged time includes queueing, network,
     * parsing and database work.
     */
    private TimeMeasure time = TimeMeasure.start();

    /**
     * The result receiver waiting for this operation
     */
    private RequestResultReceiver receiver;

    /**
     * A value to identify this request
     */
    private int requestId;

    private boolean tagSearch;

    public SearchApiRequest(Builder b) {
        // Java requires the super call first, so the URL is built from the builder's values before
        // they are checked below.
        super(Request.Method.GET,
                getSearchUri(b.query, b.tagSearch, b.filters, b.startOffset, b.pageSize,
                        b.requiresPictures, b.ixlevexAuthenticationToken, b.includeDietaryPreferences,
                        b.excludedSourceEveryDaywithRachaelRay, b.isConnected, b.isGuided),
                b.errorListener);
        // The value -1 marks a field that was never set; both the builder and this class start
        // from it.
        if (b.pageSize == -1) {
            throw new IllegalArgumentException("pageSize not specified");
        }
        if (b.startOffset == -1) {
            throw new IllegalArgumentException("startOffset not specified");
        }
        if (b.gson == null) {
            throw new NullPointerException("Gson parser was not specified");
        }
        // Tag searches carry their term in the filters, so only they may have no query.
        if (!b.tagSearch && b.query == null) {
            throw new NullPointerException("Query string was not specified");
        }
        if (b.notifier == null) {
            throw new NullPointerException("UiNotifier was not specified");
        }

        this.context = b.context;
        this.pageSize = b.pageSize;
        this.startOffset = b.startOffset;
        this.gson = b.gson;
        this.notifier = b.notifier;
        this.query = b.query;
        this.sideListRequest = b.sideListRequest;
        this.listener = b.listener;
        this.ixlevexAuthenticationToken = b.ixlevexAuthenticationToken;
        this.receiver = b.receiver;
        this.requestId = b.requestId;

        // Every search request uses the app's ApiCallRetryPolicy in place of Volley's default
        // policy.
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The token header is added only when a session token is known; otherwise just the common
        // headers are sent.
        if (ixlevexAuthenticationToken != null) {
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), ixlevexAuthenticationToken);
        }

        return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
    }

    @Override
    protected Response<SearchApiResult> parseNetworkResponse(NetworkResponse response) {
        Charset charset;

        try {
            // Volley falls back to ISO-8859-1 when the Content-Type has no charset. A charset name
            // the platform does not support falls back to the device default.
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedCharsetException e) {
            charset = Charset.defaultCharset();
            // fallback to the client default just in case.
        }

        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(response.data), charset);

        if (response.data != null && response.data.length != 0) {

            // Create a new SearchApiResult and set the data resulting from the request
            SearchApiResult searchApiResult = new SearchApiResult();
            searchApiResult.query = query;
            searchApiResult.pageSize = 0;
            searchApiResult.startOffset = startOffset;
            searchApiResult.moreResultsAvailable = false;
            searchApiResult.totalSearchResults = 0;
            // This is the page index from integer division. For example, startOffset 40 with
            // pageSize 20 gives page 2.
            searchApiResult.resultsPageNo = startOffset / (int) pageSize;

            // A request cancelled before parsing returns the defaults set above: zero results and
            // no more pages. No JSON is read and no database work is done.
            if (isCanceled()) {
                return Response.success(searchApiResult, HttpHeaderParser.parseCacheHeaders(response));
            }

            // Initialize the JSON parser and parse the results
            SearchResultsDto searchResults = gson.fromJson(reader, SearchResultsDto.class);
            if (searchResults == null) {
                return Response.error(new ParseError(response));
            }

            searchApiResult.hasRedirectPhrase = !TextUtils.isEmpty(searchResults.getRedirectPhrase());
            // When the server sends no redirect phrase, the original query is reported in its
            // place.
            searchApiResult.redirectPhrase = TextUtils.isEmpty(searchResults.getRedirectPhrase()) ? query :
                    searchResults.getRedirectPhrase();
            searchApiResult.noindex = searchResults.getNoindex();

            // A missing total counts as 0, and the feed size is then used instead. For example, no
            // total with 12 feeds gives 12.
            int totalMatchCount = searchResults.getTotalMatchCount() != null ? searchResults.getTotalMatchCount().intValue() : 0;
            searchApiResult.totalSearchResults = totalMatchCount;
            List<FeedDto> feeds = searchResults.getFeed();
            // This applies only when a feed list exists; a null feed leaves the total at 0.
            if (searchApiResult.totalSearchResults == 0 && feeds != null) {
                // fall back to the feed size when no total match count is given
                searchApiResult.totalSearchResults = feeds.size();
            }
            Seo seo = searchResults.getSeo();

            // are there more results you may want to show?
            searchApiResult.moreResultsAvailable = (feeds != null && (startOffset + feeds.size() < searchApiResult.totalSearchResults));

            // Firebase support for metadata values
            searchApiResult.firebase = (seo != null) ? seo.getFirebase() : null;

            // Join the related phrases keywords into one comma separated string
            searchApiResult.relatedPhrasesKeywords = (searchResults.getRelatedPhrases() != null
                    && searchResults.getRelatedPhrases().getKeywords() != null)
                    ? TextUtils.join(",", searchResults.getRelatedPhrases().getKeywords())
                    : null;

            // The monitor is static, so every SearchApiRequest instance clears and stores its rows
            // one at a time. A new first page clearing the table therefore cannot interleave with
            // another request storing into it.
            synchronized (serializationMonitor) {
                // Check whether the request has been canceled before writing to the db.
                if (isCanceled()) {
                    return Response.success(searchApiResult, HttpHeaderParser.parseCacheHeaders(response));
                }

                AppDataSource dao = AppDataSource.getInstance(context);

                // Delete previous retrieved items from the temporary table as they're no longer needed.
                if (!sideListRequest && startOffset == 0 && query != null) {
                    dao.clearCachedRecipesAndIngredients();
                }

                // Rows go to the side-list table or the temporary search table, chosen by
                // sideListRequest.
                if (feeds != null && feeds.size() > 0) {
                    ArrayList<Recipe> recipes = Recipe.createRecipeFromFeeds(feeds);
                    try {
                        AppDataSource.getInstance(context).storeRecipes(recipes,
                                sideListRequest ? "side_list_recipes" :
                                        "temporary_search_results", true);
                        if (!isCanceled()) {
                            notifier.notifyUI(0, 3,
                                    searchApiResult.totalSearchResults, searchApiResult.resultsPageNo,
                                    searchApiResult.moreResultsAvailable, receiver, requestId, searchApiResult.redirectPhrase,
                                    searchApiResult.noindex, searchApiResult.hasRedirectPhrase, searchApiResult.firebase, searchApiResult.relatedPhrasesKeywords);
                        }
                        else {
                            searchApiResult.moreResultsAvailable = false;
                            searchApiResult.totalSearchResults = 0;
                            if (!isCanceled()) {
                                notifier.notifyUI(0, 3,
                                        searchApiResult.totalSearchResults, searchApiResult.resultsPageNo,
                                        searchApiResult.moreResultsAvailable, receiver, requestId, searchApiResult.redirectPhrase,
                                        searchApiResult.noindex, searchApiResult.hasRedirectPhrase, searchApiResult.firebase, searchApiResult.relatedPhrasesKeywords);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from storing or notifying is reported to the error
                        // listener as a ParseError.
                        return Response.error(new ParseError(response));
                    }

                } else {
                    // When a search returns zero element we still need to update the UI
                    notifier.notifyUI(0, 3,
                            searchApiResult.totalSearchResults, searchApiResult.resultsPageNo,
                            searchApiResult.moreResultsAvailable, receiver, requestId, searchApiResult.redirectPhrase,
                            searchApiResult.noindex, searchApiResult.hasRedirectPhrase, searchApiResult.firebase,
                            searchApiResult.relatedPhrasesKeywords);
                }

            }
            return Response.success(searchApiResult, HttpHeaderParser.parseCacheHeaders(response));
        } else {

            return Response.error(new ParseError(response));
        }
    }

    @Override
    protected void deliverResponse(SearchApiResult response) {
        listener.onResponse(response);
        // This is logged after the listener returns, so the listener's own work is counted too.
        time.log("SearchApiRequest took - ");
    }

    /**
     * Method that builds and returns the url to execute the get request.
     *
     * @return - the url to execute the get request
     */
    private static String getSearchUri(String initialQuery, boolean isTagSearch, String initialFilters,
                                       int startOffset, int pageSize, boolean requiresPictures,
                                       String ixlevexAuthenticationToken, boolean includeDietaryPreferences,
                                       boolean excludedSourceEveryDaywithRachaelRay, boolean isConnected, boolean isGuided) {
        String query = initialQuery == null ? "" : initialQuery;

        String searchQuery = null;

        // If the query option is supplied add the value to the final search query
        try {
            searchQuery = "https://api.recipesearch.example/mapi/v17/content/search?requirePictures="
                    + (requiresPictures ? 1 : 0)
                    + "&start="
                    + startOffset
                    + "&maxResult="
                    + pageSize
                    + (isTagSearch ? "" : "&q=" + URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Log the encoding failure; the search query stays unset
            YLog.error("getSearchUri", "Exception in getSearchUri(): " + e.getMessage());
        }

        // Filters are appended verbatim after '&'. They must already be URL-encoded and must not
        // start with '&'.
        if (initialFilters != null && !initialFilters.trim().isEmpty()) {
            searchQuery += "&" + initialFilters;
        }

        // Include a connected attribute if we know that we're in that category
        if (isConnected) {
            // Connected and guided are sent as bare keys with no value.
            searchQuery += "&connected";
        }

        // Include a guided attribute if we know that we're in that category
        if (isGuided) {
            searchQuery += "&guided";
        }

        // If the token is present include the Dietary restriction filters in the search query
        if (ixlevexAuthenticationToken != null) {
            String yesNoChoice = includeDietaryPreferences ? "yes" : "no";
            searchQuery += "&userPreferences.foodfinder-apply-dietary-restrictions="
                    + yesNoChoice
                    + "&userPreferences.foodfinder-apply-allergy-restrictions="
                    + yesNoChoice
                    + "&userPreferences.foodfinder-exclude-disliked-ingredients="
                    + yesNoChoice
                    + (excludedSourceEveryDaywithRachaelRay ? getFilteredSources() : "");
        } else {
            searchQuery += (excludedSourceEveryDaywithRachaelRay ? getFilteredSources() : "");
        }

        return searchQuery;
    }

    /**
     * Yields "&excludedSource[]=EveryDay+with+Rachael+Ray", because URLEncoder turns spaces into
     * '+'. It yields an empty string if encoding fails.
     */
    private static String getFilteredSources() {
        try {
            return "&excludedSource[]="
                    + URLEncoder.encode("EveryDay with Rachael Ray", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Returns only the query string after the '?'. The prefix is removed only if it matches the
     * base URL in getSearchUri exactly, so the two strings must change together.
     */
    public static String generateFinalQuery(Builder requestBuilder) {
        return getSearchUri(requestBuilder.query, requestBuilder.tagSearch, requestBuilder.filters,
                requestBuilder.startOffset, requestBuilder.pageSize, requestBuilder.requiresPictures,
                requestBuilder.ixlevexAuthenticationToken, requestBuilder.includeDietaryPreferences,
                requestBuilder.excludedSourceEveryDaywithRachaelRay, requestBuilder.isConnected, requestBuilder.isGuided)
                .replace("https://api.recipesearch.example/mapi/v17/content/search?", "");
    }

    /**
     * Builder for the SearchApiRequest class
     */
    public static class Builder implements Parcelable {
        int startOffset = -1;
        int pageSize = -1;
        Context context;
        String query;
        Gson gson;
        Response.Listener<SearchApiResult> listener;
        Response.ErrorListener errorListener;
        UiNotifier notifier;
        String filters;
        String ixlevexAuthenticationToken;
        private RequestResultReceiver receiver;
        int requestId;
        boolean sideListRequest;
        boolean tagSearch;

        /**
         * Controls whether the search should only bring back recipes with images
         */
        boolean requiresPictures = true;

        /**
         * Specifies whether search results should include diet preferences
         */
        boolean includeDietaryPreferences;

        /**
         * Controls whether the search should exclude sites like Every day with Rachael Ray
         */
        boolean excludedSourceEveryDaywithRachaelRay = false;
        boolean isConnected;
        boolean isGuided;

        /**
         * Constructor of the Builder. This constructor gets passed the list of arguments for the search request and will use them as good
         * defaults when not specified.
         */
        public Builder(Context context, String query, boolean performStrictSearch, int offset,
                       int pageSize) {

            // Set the query into the builder
            this.query = getFormattedSearchQueryForSEO(query);

            // A strict search asks for recipes with or without pictures. It sends no saved
            // filters, dietary options or source exclusion; only the session token is kept.
            if (performStrictSearch) {
                AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();

                // Set default parameters for this call
                this.context = context;
                this.pageSize = pageSize;
                startOffset = offset;
                requiresPictures = false;

                // If the user is logged in then include the session token
                ixlevexAuthenticationToken = authRepo.isConnected() ? authRepo.getIxlevexAuthenticationToken() : null;

                // Do not include dietary preferences settings
                includeDietaryPreferences = false;

                // Disable the exclusion restriction
                excludedSourceEveryDaywithRachaelRay = false;
                // Set the search connected attributes
                isGuided = false;
                isConnected = false;
            } else {
                // A non-strict search takes its defaults from the account settings, the saved
                // filters and the preferences.
                init(context, pageSize, offset);
            }

        }

        /**
         * Constructor of the Builder, used from search by uri.
         */
        public Builder(Context context, Uri uri, boolean withFilters, int offset, int pageSize) {

            init(context, pageSize, offset);
            this.query = getFormattedSearchQueryForSEO(uri.getQueryParameter("q"));

            // websiteSearch query param marks a source search
            boolean isSourceSearch = uri.getBooleanQueryParameter("websiteSearch",false);

            // Every query param outside the excluded list is used as a filter
            List<String> excluded = Arrays.asList("q","websiteSearch", "excludedSource[]", "useAppTastePrefs", "deeplink", "appurl");
            String filters = "";
            try {
                filters = EndpointUtil.getUrlFiltersExcept(uri.getEncodedQuery(), excluded);
            } catch (UnsupportedEncodingException e) { }


            // A source search accepts recipes without pictures. Without saved filters it also
            // drops the dietary options.
            if (isSourceSearch) {
                // set withPictures as false and use filters as specific
                this.requiresPictures = false;
                if (!withFilters) {
                    this.includeDietaryPreferences = false;
                }
            }

            // With withFilters the saved filter string from init is kept; otherwise the filters
            // taken from the uri are used. In both cases spaces become '+'.
            this.filters = (withFilters ? this.filters : filters).replace(" ", "+");
            // The source exclusion applies to every uri search except a source search.
            this.excludedSourceEveryDaywithRachaelRay = !isSourceSearch;
        }


        /**
         * Constructor of Builder, used for tag searches.
         */
        public Builder(Context context, String tag, int offset, int pageSize) {
            String filters = "";
            try {
                // The tag is URL-encoded into an allowedAttribute[] filter, and the string ends
                // with '&'. If encoding fails, the filters stay empty.
                filters = "allowedAttribute[]=" + URLEncoder.encode(tag, "UTF-8") + "&";
            } catch (UnsupportedEncodingException e) { }

            // Marking this a tag search removes q from the URL and lets the query stay null.
            this.tagSearch = true;
            AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();
            AccountSettingsModel accountSettings = IxlevexApp.getRepoProvider().provideAccountRepo().getAccountSettings();

            // Set default parameters for this call
            this.context = context;
            this.pageSize = pageSize;
            this.startOffset = offset;
            // Only bring back recipes with images if the account settings ask for it
            this.requiresPictures = accountSettings.isShowOnlyRecipesWithImages;
            // If the user is logged in then include the session token
            this.ixlevexAuthenticationToken = authRepo.isConnected() ? authRepo.getIxlevexAuthenticationToken() : null;
            // Do not include dietary preferences settings
            this.includeDietaryPreferences = false;
            // Enable the exclusion restriction by default
            this.excludedSourceEveryDaywithRachaelRay = true;
            // Set the search connected attributes
            this.isGuided = false;
            this.isConnected = false;

            // Assign the uri escaped query
            this.filters = filters;
        }

        /**
         * Constructor of the Builder, used from Parcel.
         */
        public Builder(Parcel in) {
            // newRequest passes null here, leaving every field at its declared default: offsets
            // -1, requiresPictures true and no exclusion.
            if (in != null) {
                // Fields are read in the same order writeToParcel writes them. Booleans travel as
                // 1 or 0.
                startOffset = in.readInt();
                pageSize = in.readInt();
                query = in.readString();
                tagSearch = in.readInt() == 1;
                filters = in.readString();
                ixlevexAuthenticationToken = in.readString();
                requiresPictures = in.readInt() == 1;
                includeDietaryPreferences = in.readInt() == 1;
                excludedSourceEveryDaywithRachaelRay = in.readInt() == 1;
                sideListRequest = in.readInt() == 1;
                isConnected = in.readInt() == 1;
                isGuided = in.readInt() == 1;
            }
        }

        /**
         * A null or empty query becomes "", so builders using this never leave the query null. For
         * example, " low-carb+soup " becomes "low carb soup".
         */
        public String getFormattedSearchQueryForSEO(String searchQueryForSEO) {
            return TextUtils.isEmpty(searchQueryForSEO) ? ""
                    : searchQueryForSEO.trim().replace('+', ' ').replace('-', ' ');
        }

        /**
         * Shared defaults for the non-strict and uri builders. The token is set only while the
         * user is logged in.
         */
        private void init(Context context, int pageSize, int offset) {
            AccountSettingsModel accountSettings = IxlevexApp.getRepoProvider().provideAccountRepo().getAccountSettings();
            String filters = IxlevexApp.getRepoProvider().provideFiltersRepo().getFiltersQueryString();
            boolean dietPref = PreferencesHelper.getInstance().getBoolean("enableDietPreferences", true);
            AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();

            // Set default parameters for this call
            this.context = context;
            this.filters = filters;
            this.pageSize = pageSize;
            this.startOffset = offset;
            this.requiresPictures = accountSettings.isShowOnlyRecipesWithImages;
            this.includeDietaryPreferences = dietPref;
            this.excludedSourceEveryDaywithRachaelRay = true;

            // If the user is logged in then include the session token
            this.ixlevexAuthenticationToken = authRepo.isConnected() ? authRepo.getIxlevexAuthenticationToken() : null;

            // Read the connected and guided search flags from the preferences
            this.isConnected = PreferencesHelper.getInstance().getBoolean("enableGuidedPreferences", false);
            this.isGuided = PreferencesHelper.getInstance().getBoolean("enableConnectedPreferences", false);
        }

        /**
         * Helper method that will return a builder but if you want to pass parameters
         * to the search, call the setters methods to populate the builder
         *
         * @return - a new builder instance you can use
         */
        public static Builder newRequest() {
            return new Builder(null);
        }

        public Builder setStartOffset(int startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSideListRequest(boolean sideListRequest) {
            this.sideListRequest = sideListRequest;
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

        public SearchApiRequest build() {
            return new SearchApiRequest(this);
        }

        public Builder setFilters(String filters) {
            this.filters = filters;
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

        public Builder setReceiver(RequestResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in Builder(Parcel) exactly. Context, Gson,
            // listeners, notifier, receiver and requestId are not parcelled and must be set again
            // after restoring.
            dest.writeInt(startOffset);
            dest.writeInt(pageSize);
            dest.writeString(query);
            dest.writeInt(tagSearch ? 1 : 0);
            dest.writeString(filters);
            dest.writeString(ixlevexAuthenticationToken);
            dest.writeInt(requiresPictures ? 1 : 0);
            dest.writeInt(includeDietaryPreferences ? 1 : 0);
            dest.writeInt(excludedSourceEveryDaywithRachaelRay ? 1 : 0);
            dest.writeInt(sideListRequest ? 1 : 0);
            dest.writeInt(isConnected ? 1 : 0);
            dest.writeInt(isGuided ? 1 : 0);
        }

        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
