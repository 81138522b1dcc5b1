/*
 * Supplies search suggestions from SearchRepo. Typed text is pushed into a PublishSubject, which
 * waits for 300 ms of quiet and then fetches suggestions for the latest text. Each new fetch
 * disposes the previous one, so only the most recent response fills the list. Results become rows
 * of a two-column MatrixCursor that replaces the adapter's cursor. Expanding the menu item and
 * fetch errors empty the list. Clicking a suggestion reads its text back from the cursor into
 * lastQuery and collapses the view. The search type is kept in shared preferences, and the last
 * query is read from the repo's filter preferences.
 */
package com.ixlevex.android.controllers;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.CustomSearchCursorAdapter;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.ui.CustomSearchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchSuggestionsController extends BaseSuggestionsController {

    private static final String TAG = SearchSuggestionsController.class.getSimpleName();
    private final PublishSubject<String> textSugestionPublish;
    /**
     * Holds only the debounced text subscription; the in-flight fetch is tracked separately in
     * suggestionsDisposable.
     */
    public final CompositeDisposable disposable;

    private Disposable suggestionsDisposable;

    private SearchRepo searchRepo;
    private CustomSearchCursorAdapter customSearchCursorAdapter;

    public SearchSuggestionsController(SearchRepo repo, CustomSearchView searchView, ComponentName searchableActivity, MenuItem searchMenuItem, Context context) {
        super(searchView, searchableActivity, searchMenuItem, context);
        this.searchRepo = repo;
        this.textSugestionPublish = PublishSubject.create();
        disposable = new CompositeDisposable();
        // Runs after the base constructor, so bindAdapter has already created the adapter and
        // cursor by this point.
        initSugestionsSubject();
    }

    private void initSugestionsSubject() {
        YLog.debug(TAG, "initSugestionsSubject");
        // Debounce drops quick keystrokes: typing "a", "ab", "abc" with gaps under 300 ms yields
        // one fetch for "abc".
        disposable.add(textSugestionPublish
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(query -> {
                    // Cancelling the earlier request keeps a slow, stale response from overwriting
                    // newer suggestions.
                    if (suggestionsDisposable != null) {
                        suggestionsDisposable.dispose();
                    }
                    suggestionsDisposable = searchRepo
                            .getSuggestions(query)
                            .subscribe(
                                    suggestionsResponse -> this.handleFetchSuggestionsSuccess(suggestionsResponse),
                                    e -> this.onSuggestionsFetchError(e));
                })
        );
    }

    @Override
    public void bindAdapter() {
        YLog.debug(TAG, "initSugestionsSubject");
        // CursorAdapter requires an "_id" column; column 1 holds the suggestion text, which
        // getQueryFromCursorByPosition reads.
        columns = new String[] {"_id", SearchManager.SUGGEST_COLUMN_INTENT_DATA};
        temp = new Object[] {0, "default"};

        createNewMatrixCursor();

        customSearchCursorAdapter = new CustomSearchCursorAdapter(searchView.getContext(),
                R.layout.suggestions_list_item, cursor, 0);
        searchView.setSuggestionsAdapter(customSearchCursorAdapter);

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                YLog.debug(TAG, "onMenuItemActionExpand");
                if (searchView != null) {
                    // Listener callbacks are posted so they run after the expand call has
                    // returned.
                    searchView.post(() -> {
                        if (searchListener != null) {
                            searchListener.onSearchViewExpanded();
                        }
                    });
                }
                clearSuggestionsData();

                updateLastQuery = true;
                if (lastQuery != null) {
                    final String finalLastQuery = lastQuery;
                    // Posted so the restored text is set after expansion; passing false fills the
                    // field without submitting.
                    searchView.post(() -> {
                        searchView.setQuery(finalLastQuery, false);
                    });
                }
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                YLog.debug(TAG, "onMenuItemActionCollapse");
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
                // The flag stays false until a caller of collapseActionView or the next expand
                // sets it back to true.
                updateLastQuery = false;
                return true;
            }
        });
    }

    public String getQueryFromCursorByPosition(int position) {
        YLog.debug(TAG, "getQueryFromCursorByPosition");
        // Only the upper bound is checked; a position at or past the row count returns null.
        if (cursor != null && position < cursor.getCount()) {
            cursor.moveToPosition(position);
            return cursor.getString(1); // string of column index 1 is the required query
        } else {
            return null;
        }
    }

    @Override
    public void refreshSuggestions(@Nullable String query) {
        YLog.debug(TAG, "refreshSuggestions");
        // Any non-null text, including an empty string, goes through the debounced fetch; only
        // null clears the list directly, unless keepCurrentSuggestions is set.
        if (query != null) {
            textSugestionPublish.onNext(query);
        } else if (!keepCurrentSuggestions) {
            createNewMatrixCursor();
            customSearchCursorAdapter.changeCursor(cursor);
        }
    }

    private void onSuggestionsFetchError(Throwable throwable) {
        YLog.error(TAG, "onSuggestionsFetchError ", throwable);
        clearSuggestionsData();
    }

    @Override
    public void storeSearchTypePrefs(String searchType) {
        YLog.debug(TAG, "storeSearchTypePrefs");
        PreferencesHelper prefsHelper = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = prefsHelper.beginTransaction();
        prefsHelper.setString("searchType", searchType, editor);
        prefsHelper.endTransaction(editor);
    }

    @Override
    public String getLastQueryPrefs() {
        YLog.debug(TAG, "getLastQueryPrefs");
        // blockingFirst holds the calling thread until the filter preferences emit their first
        // value.
        return IxlevexApp.getRepoProvider().provideSearchRepo().getFiltersPreferences()
                .blockingFirst()
                .getQuery();
    }

    @Override
    public String getSearchTypePrefs() {
        YLog.debug(TAG, "getSearchTypePrefs");
        // Falls back to "other" when no search type has been stored.
        return PreferencesHelper.getInstance().getString("searchType", "other");
    }

    @Override
    public void setLastQuery(String lastQuery) {
        YLog.debug(TAG, "setLastQuery");
        this.lastQuery = lastQuery;
    }

    private void clearSuggestionsData() {
        YLog.debug(TAG, "clearSuggestionsData");
        createNewMatrixCursor();
        customSearchCursorAdapter.changeCursor(cursor);
        customSearchCursorAdapter.notifyDataSetChanged();
    }

    private void handleFetchSuggestionsSuccess(SuggestionsDto suggestionsResponse) {
        YLog.debug(TAG, "handleFetchSuggestionsSuccess: Success fetching suggestions");
        notifySuggestions(suggestionsResponse.searches, suggestionsResponse.ingredients);
    }

    /**
     * Queries are listed before ingredients. Ids restart at 0 for ingredients, so 2 queries and 1
     * ingredient give ids 0, 1, 0; rows are read back by position. temp is refilled for each row.
     */
    public void notifySuggestions(List<String> queries, List<String> ingredients) {
        createNewMatrixCursor();
        if (queries != null) {
            for (int i = 0; i < queries.size(); i++) {
                temp[0] = i;
                temp[1] = queries.get(i);
                cursor.addRow(temp);
            }
        }

        if (ingredients != null) {
            for (int i = 0; i < ingredients.size(); i++) {
                temp[0] = i;
                temp[1] = ingredients.get(i);
                cursor.addRow(temp);
            }
        }
        customSearchCursorAdapter.changeCursor(cursor);
        customSearchCursorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindView() {
        super.bindView();
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Highlighting only; returning false leaves default handling to SearchView.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // The text is read before the collapse, while the cursor still holds the clicked
                // rows.
                lastQuery = getQueryFromCursorByPosition(position);
                keepCurrentSuggestions = true;
                updateLastQuery = false;
                searchMenuItem.collapseActionView();
                updateLastQuery = true;
                keepCurrentSuggestions = false;
                if (searchListener != null) {
                    searchListener.onSearchSuggestionItemClicked();
                }
                // Returning false leaves SearchView to carry out its default click handling.
                return false;
            }
        });
    }

    private void createNewMatrixCursor() {
        // The old cursor is closed before it is replaced. columns must already be set, which
        // bindAdapter does before its first call.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = new MatrixCursor(columns);
    }

}
