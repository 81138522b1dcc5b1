/*
 * Drives the suggestion dropdown of a search view for the yums search: bindAdapter builds a
 * four-column MatrixCursor and a CustomYumsSearchCursorAdapter over it, refreshSuggestions sends
 * one Volley request per non-empty query, and a successful response is written row by row into a
 * fresh cursor by notifySuggestions. Tapping or selecting a row records that row's URL name and
 * recipe name, which getSelectedRecipe then uses with lastQuery to load a Recipe from
 * RecipeDaoImpl. The cursor, columns, temp row, keepCurrentSuggestions, lastQuery and
 * searchListener are shared with the base controller. bindAdapter must run before any refresh or
 * clear, because those calls use the adapter it creates.
 */
package com.ixlevex.android.controllers;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.CustomYumsSearchCursorAdapter;
import com.ixlevex.android.analytics.CrashlyticsAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.search.remote.model.YumsSuggestionsResponse;
import com.ixlevex.android.networking.LocaleAwareRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.ui.CustomSearchView;
import com.ixlevex.android.util.ParamUtils;

/**
 * Yums suggestion controller
 *
 */
public class YumsSuggestionsController extends BaseSuggestionsController {

    @SuppressWarnings("unused")
    private static final String TAG = "SearchSuggestionsContr";
    /**
     * Formatted into the request URL as its first argument, so it must be set before
     * refreshSuggestions sends a request.
     */
    private String username;
    private final RequestQueue requestQueue;
    /**
     * Passed to String.format as the third argument of the suggestions URL, after the username and
     * the encoded query.
     */
    private final int RESULTS_COUNT = 6;
    private CustomYumsSearchCursorAdapter customYumsSearchCursorAdapter;
    /**
     * Read from cursor columns 1 and 3 when a suggestion is selected or clicked; both stay null
     * until then.
     */
    private String selectedRecipeURL;
    private String selectedRecipeName;

    public YumsSuggestionsController(CustomSearchView searchView, ComponentName fromSearchableInfo,
                                     MenuItem searchMenuItem, RequestQueue requestQueue, Context context) {
        super(searchView, fromSearchableInfo, searchMenuItem, context);
        this.requestQueue = requestQueue;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void bindAdapter() {
        // The column order fixes the cursor indices: 0 is the row id, 1 the recipe URL name, 2 the
        // image URL and 3 the recipe name. notifySuggestions writes this order and the two
        // position lookups read indices 1 and 3.
        columns = new String[]{
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA
        };
        // One row buffer that notifySuggestions overwrites for each suggestion before passing it
        // to addRow.
        temp = new Object[]{
                0,
                "default",
                "default",
                "default"
        };
        // The cursor must exist before the adapter is built on it, and createNewMatrixCursor needs
        // columns, which is set just above.
        createNewMatrixCursor();
        customYumsSearchCursorAdapter =
                new CustomYumsSearchCursorAdapter(searchView.getContext(),
                        R.layout.yums_suggestions_list_item, cursor, 0);
        searchView.setSuggestionsAdapter(customYumsSearchCursorAdapter);

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (searchView != null) {
                    // Posting queues the listener call on the view's message queue, so it runs
                    // after this expand callback has returned.
                    searchView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (searchListener != null) {
                                searchListener.onSearchViewExpanded();
                            }
                        }
                    });
                }
                // Empties the list on expand, so rows from an earlier search are not shown before
                // the first new response.
                clearSuggestionsData();
                updateLastQuery = true;
                // Returning true lets the menu item go on to expand or collapse.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (searchView != null) {
                    searchView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (searchListener != null) {
                                searchListener.onSearchViewCollapsed();
                            }
                        }
                    });
                }
                // After a collapse lastQuery is null, so a later getSelectedRecipe passes a null
                // query to the DAO.
                lastQuery = null;
                updateLastQuery = false;
                return true;
            }
        });
    }

    /**
     * Moves the shared cursor to the row and reads column 1, the URL name; returns null only when
     * no cursor exists.
     */
    private String getRecipeUrlNameFromCursorByPosition(int position) {
        if (cursor != null) {
            cursor.moveToPosition(position);
            return cursor.getString(1);
        }
        return null;
    }

    /**
     * Same lookup as above but reads column 3, the recipe name.
     */
    private String getRecipeNameFromCursorByPosition(int position) {
        if (cursor != null) {
            cursor.moveToPosition(position);
            return cursor.getString(3);
        }
        return null;
    }

    @Override
    public void refreshSuggestions(String query) {
        Response.Listener<YumsSuggestionsResponse> successListener = new Response.Listener<YumsSuggestionsResponse>() {
            @Override
            public void onResponse(YumsSuggestionsResponse response) {
                YLog.debug(TAG, "Success fetching suggestions");
                handleFetchSuggestionsSuccess(response);
            }
        };

        // On any failure the error is tracked and logged and the list is emptied, so stale rows do
        // not stay on screen.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CrashlyticsAnalyticsHelper.trackVolleyError(YumsSuggestionsController.class.getSimpleName(),
                        "Error fetching yums suggestions", error);
                YLog.error(TAG, "Error fetching yums suggestions" + error.getMessage());
                clearSuggestionsData();
            }
        };

        // Every request is tagged with this class, so cancelling by that tag drops any request
        // still in flight and an older, slower response cannot replace the results for the newest
        // query.
        requestQueue.cancelAll(YumsSuggestionsResponse.class);
        // A null or empty query sends nothing. The list is reset unless a selection set
        // keepCurrentSuggestions; for example, after a tap the rows stay even if the text is then
        // cleared.
        if (query != null && !query.isEmpty()) {
            // The query is encoded before it is formatted into the URL, alongside the username and
            // RESULTS_COUNT (6).
            String url = String.format(RequestIntentService.IXLEVEX_YUMS_SUGGESTIONS_URL,
                    username, ParamUtils.encodeParameter(query), RESULTS_COUNT);
            LocaleAwareRequest<YumsSuggestionsResponse> request = new LocaleAwareRequest<>(GsonFactory.getGson(),
                    YumsSuggestionsResponse.class, url, successListener, errorListener);
            // Gives the request the auth repo from the app's repo provider.
            request.setAuthRepo(IxlevexApp.getRepoProvider().provideAuthRepo());
            request.setTag(YumsSuggestionsResponse.class);
            requestQueue.add(request);
        } else if (!keepCurrentSuggestions) {
            createNewMatrixCursor();
            customYumsSearchCursorAdapter.changeCursor(cursor);
        }
    }

    @Override
    public void storeSearchTypePrefs(String value) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = preferencesHelper.beginTransaction();
        // Stored under the key "yumsSearchType", the same key getSearchTypePrefs reads.
        preferencesHelper.setString("yumsSearchType", value, editor);
        preferencesHelper.endTransaction(editor);
    }

    @Override
    public String getSearchTypePrefs() {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        // Returns "other" when nothing has been stored yet.
        return preferencesHelper.getString("yumsSearchType", "other");
    }

    /**
     * Unlike the empty-query branch of refreshSuggestions, this also calls notifyDataSetChanged
     * after swapping in the empty cursor.
     */
    private void clearSuggestionsData() {
        createNewMatrixCursor();
        customYumsSearchCursorAdapter.changeCursor(cursor);
        customYumsSearchCursorAdapter.notifyDataSetChanged();
    }

    private void handleFetchSuggestionsSuccess(YumsSuggestionsResponse response) {
        // A null response changes nothing, so the previous rows stay visible.
        if (response != null) {
            notifySuggestions(response);
        }
    }

    /**
     * Rebuilds the cursor from scratch, using the list index as _ID; three suggestions give rows
     * 0, 1 and 2, and an empty response leaves an empty cursor that replaces the old rows.
     */
    public void notifySuggestions(YumsSuggestionsResponse yumsSuggestions) {
        createNewMatrixCursor();

        for (int i = 0; i < yumsSuggestions.size(); i++) {
            YumsSuggestionsResponse.YumsSuggestions suggestion = yumsSuggestions.get(i);

            temp[0] = i;
            temp[1] = suggestion.getUrlName();
            temp[2] = suggestion.getImageUrl();
            temp[3] = suggestion.getRecipeName();

            cursor.addRow(temp);
        }
        customYumsSearchCursorAdapter.changeCursor(cursor);
    }

    @Override
    protected void bindView() {
        super.bindView();
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {

            @Override
            public boolean onSuggestionSelect(int position) {
                selectedRecipeURL = getRecipeUrlNameFromCursorByPosition(position);
                selectedRecipeName = getRecipeNameFromCursorByPosition(position);
                keepCurrentSuggestions = true;
                if (YumsSuggestionsController.this.searchListener != null) {
                    YumsSuggestionsController.this.searchListener.onSearchSuggestionItemClicked();
                }
                // Returning false leaves SearchView to carry on with its default handling of the
                // selection or click.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                selectedRecipeURL = getRecipeUrlNameFromCursorByPosition(position);
                selectedRecipeName = getRecipeNameFromCursorByPosition(position);
                keepCurrentSuggestions = true;
                if (YumsSuggestionsController.this.searchListener != null) {
                    YumsSuggestionsController.this.searchListener.onSearchSuggestionItemClicked();
                }
                return false;
            }
        });
    }

    public String getSelectedRecipeURL() {
        return selectedRecipeURL;
    }

    public String getSelectedRecipeName() {
        return selectedRecipeName;
    }

    public Recipe getSelectedRecipe() {
        // Looks up the recipe by the selected URL name together with the current lastQuery and the
        // fixed key "my_yums_search_results".
        return RecipeDaoImpl.getInstance(context).getRecipe(getSelectedRecipeURL(), this.lastQuery, "my_yums_search_results");
    }

    public String getLastQuery() {
        return lastQuery;
    }

    /**
     * Any open previous cursor is closed before it is replaced, so only the newest cursor stays
     * open.
     */
    private void createNewMatrixCursor() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = new MatrixCursor(columns);
    }

    @Override
    public void setLastQuery(String query) {

    }

    @Override
    public String getLastQueryPrefs() {
        return null;
    }
}
