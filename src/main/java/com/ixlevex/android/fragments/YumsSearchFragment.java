/*
 * Shows search results from a local cursor in a ListView inside YumsSearchActivity, sharing public
 * paging fields with that activity. setYumsSearchRecipes creates the adapter and starts loader 0.
 * That loader reads the cursor off the main thread and records its row count in
 * collectionRecipesOffset. onLoadFinished swaps in the cursor, toggles the no-results panel and
 * restores the scroll position saved in onPause. Scrolling to the end at rest asks the activity
 * for the next page, at most once per triggerRequestNewPage arming. A tap opens the recipe, while
 * a swipe of type 1 opens the collection drawer for signed-in users.
 */
package com.ixlevex.android.fragments;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.YumsSearchActivity;
import com.ixlevex.android.adapters.YumsSearchListAdapter;
import com.ixlevex.android.feature.search.SearchActivity;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;

public class YumsSearchFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private ListView listView;

    /**
     * Null until setYumsSearchRecipes runs, so callers and the loader callbacks check it first.
     */
    public YumsSearchListAdapter yumsSearchListAdapter;

    private YumsSearchActivity activity;

    /**
     * -1 means nothing to restore.
     */
    private int scrollPositionToRestore = -1;
    private AnimationDrawable loadingAnimation;
    private ImageView potLoading;

    /**
     * Cleared just before each page request so repeated idle scroll events send only one; nothing
     * in this class sets it back to true.
     */
    public boolean triggerRequestNewPage = true;
    /**
     * Row count of the most recent cursor, written on the loader's background thread and read by
     * the scroll listener; zero blocks paging.
     */
    public int collectionRecipesOffset;
    public boolean resultsStillAvailable = true;
    /**
     * True only between onCreateView and onDestroyView, guarding the no-results views against use
     * without a view.
     */
    public boolean hasView = false;

    private TextView noResultsTitle;
    private View noResultsView;

    /**
     * Set by setYumsSearchRecipes and cleared after the next onLoadFinished, so an empty first
     * load does not show the no-results panel.
     */
    private boolean calledDuringInitializing;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasView = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        // A retained instance keeps these fields across configuration changes while the view is
        // rebuilt.
        setRetainInstance(true);

        View rootView = inflater.inflate(R.layout.yums_search_fragment, container, false);

        // The host must be a YumsSearchActivity or this cast throws.
        activity = (YumsSearchActivity) getActivity();
        listView = (ListView) rootView.findViewById(R.id.recipes_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // A type-1 swipe with no collections popup pending opens the collection drawer,
                // but only for a connected user; other swipes do nothing, and a plain tap opens
                // the recipe.
                if (activity.swipeDetector.swipeDetected() && activity.swipeDetector
                        .getSwipeType() == 1 && !activity.handleCollectionsPopup) {
                    if (IxlevexApp.getRepoProvider().provideAuthRepo().isConnected()) {
                        Cursor cursor = (Cursor) yumsSearchListAdapter.getItem(position);
                        Recipe recipe = AppDataSource.cursorToAllRecipe(cursor);
                        activity.handleDrawerCollections(view, position, recipe);
                    }
                } else if (!activity.swipeDetector.swipeDetected()) {
                    Cursor item = (Cursor) yumsSearchListAdapter.getItem(position);
                    activity.changeToRecipe(AppDataSource.cursorToRecipeYumsSearch(item), position);
                }
            }
        });

        noResultsView = rootView.findViewById(R.id.yums_search_no_results_layout);
        noResultsTitle = (TextView) rootView.findViewById(R.id.yums_search_no_results_title);
        TextView discoverRecipes = (TextView) rootView.findViewById(R.id.discover_recipes);
        discoverRecipes.setOnClickListener(discoverRecipesClickListener);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                                         // onScrollStateChanged gets no positions, so the latest
                                         // values from onScroll are kept here for the end-of-list
                                         // check.
                                         private int currentScrollState = SCROLL_STATE_IDLE;
                                         private int currentFirstVisibleItem;
                                         private int currentVisibleItemCount;
                                         private int currentTotalItemCount;

                                         @Override
                                         public void onScrollStateChanged(AbsListView view,
                                                                          int scrollState) {
                                             currentScrollState = scrollState;
                                             this.isScrollCompleted();
                                         }

                                         private void isScrollCompleted() {
                                             // The check runs only when scrolling settles to the
                                             // idle state, and only when the last visible row
                                             // reaches the end. For example, first 10 plus 6
                                             // visible equals a total of 16, which counts as the
                                             // end.
                                             if (currentVisibleItemCount > 0 &&
                                                     currentScrollState == SCROLL_STATE_IDLE &&
                                                     currentVisibleItemCount > 0 &&
                                                     currentTotalItemCount > 0 &&
                                                     currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount) {
                                                 // Paging needs a loaded non-empty list, an armed
                                                 // trigger and the activity's signal that more
                                                 // results exist.
                                                 if (collectionRecipesOffset > 0 && triggerRequestNewPage && resultsStillAvailable) {
                                                     triggerRequestNewPage = false;
                                                     activity.fetchYumsSearchQuery();
                                                 }
                                             }
                                         }

                                         @Override
                                         public void onScroll(AbsListView view,
                                                              int firstVisibleItem,
                                                              int visibleItemCount,
                                                              int totalItemCount) {
                                             this.currentFirstVisibleItem = firstVisibleItem;
                                             this.currentVisibleItemCount = visibleItemCount;
                                             this.currentTotalItemCount = totalItemCount;
                                         }
                                     }
        );

        potLoading = (ImageView) rootView.findViewById(R.id.pot_animation);
        potLoading.setBackgroundResource(R.drawable.pot_animation);
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();

        hasView = true;

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The first visible row is saved for restoreCollectionGridScrollPosition, and loader 0 is
        // destroyed so the next loadSearchResults starts it afresh.
        scrollPositionToRestore = listView.getFirstVisiblePosition();
        activity.getSupportLoaderManager().destroyLoader(0);
    }

    public void setYumsSearchRecipes() {
        calledDuringInitializing = true;
        // The adapter starts with no cursor; rows appear when the loader delivers one.
        yumsSearchListAdapter = new YumsSearchListAdapter(activity, R.layout.yums_search_list_item, null,
                0);
        listView.setAdapter(yumsSearchListAdapter);

        loadSearchResults();
    }

    private void restoreCollectionGridScrollPosition() {
        // Applied once and then reset, so later reloads do not jump back.
        if (scrollPositionToRestore != -1) {
            listView.setSelection(scrollPositionToRestore);
            scrollPositionToRestore = -1;
        }

    }

    public void loadSearchResults() {
        // An existing loader 0 is restarted so a new query is re-read; otherwise it is created.
        // This is the same id that onPause destroys.
        if (activity.getSupportLoaderManager()
                .getLoader(0) != null) {
            activity.getSupportLoaderManager().restartLoader(0, null, this);
        } else {
            activity.getSupportLoaderManager().initLoader(0, null, this);
        }
    }

    public void loadingFinished() {
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    public void loadingStarted() {
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void showNoRecipesInCollection(boolean noRecipes) {
        // Passes an empty query and false, so with a view present the panel is shown or hidden at
        // once.
        showNoRecipesInCollection(noRecipes, "", false);
    }

    public void showNoRecipesInCollection(boolean noRecipes, String query, boolean calledDuringInitializing) {
        // Skipped when there is no view or during the first load after setYumsSearchRecipes.
        if (hasView && !calledDuringInitializing) {
            String noRecipesText = String.format(getResources().getString(R.string.no_recipes_my_yums_search_string_format), query);
            noResultsTitle.setText(noRecipesText);
            noResultsView.setVisibility(noRecipes ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the general search screen with the current query as ACTION_SEARCH; the result returns
     * to the activity because it starts the request.
     */
    private View.OnClickListener discoverRecipesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String query = activity.getYumsSearchQuery();
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.setAction(Intent.ACTION_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
            intent.putExtra("search_query", query);
            intent.putExtra("isClosedSearch", true);
            getActivity().startActivityForResult(intent, 1004);
        }
    };

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No URI is given because loadInBackground reads straight from AppDataSource.
        return new CursorLoader(activity, null, null, null,
                null, null) {

            public Cursor loadInBackground() {
                Cursor cursor = AppDataSource.getInstance(getContext()).getCursorRecipesYumsSearch();
                // Stored on the background thread so the scroll listener knows whether any rows
                // exist to page past.
                collectionRecipesOffset = cursor.getCount();
                return cursor;
            }
        };
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        if (yumsSearchListAdapter != null) {
            yumsSearchListAdapter.changeCursor(data);
        }

        // An empty result shows the panel with the current query unless this is the first load;
        // any rows hide it.
        if (data.getCount() == 0) {
            showNoRecipesInCollection(true, activity.getYumsSearchQuery(), calledDuringInitializing);
        } else {
            showNoRecipesInCollection(false);
        }
        restoreCollectionGridScrollPosition();
        // Cleared after the first delivery so later empty results do show the panel.
        calledDuringInitializing = false;
    }

    public void onLoaderReset(Loader<Cursor> loader) {

        // Detaches the cursor when the loader resets so the list no longer reads from it.
        if (yumsSearchListAdapter != null) {
            yumsSearchListAdapter.changeCursor(null);
        }
    }
}
