/*
 * Base activity that adds a search action to the drawer screens and keeps a suggestions controller
 * in step with the activity lifecycle. onCreateOptionsMenu builds the controller for the search
 * menu item, reads the last query and search type from the controller's stored preferences, and
 * registers this activity as the controller's listener. onResume registers again and rereads those
 * values; onPause unregisters and stores the current search type. Controller callbacks update
 * searchType and call overridable hooks for the drawer, the overlay and extra menu items. A tap
 * outside the expanded search view collapses it.
 */
package com.ixlevex.android.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.RequestQueue;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.SearchTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.BaseSuggestionsController;
import com.ixlevex.android.controllers.SearchSuggestionsController;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.ui.CustomSearchView;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class SearchableActivity  extends BaseDrawerActivity implements BaseSuggestionsController.SearchControllerListener {
    public final static String TAG = "SearchableActivity";
    public MenuItem searchMenuItem;
    public BaseSuggestionsController searchController;
    public CustomSearchView searchView;

    private String lastQuery;
    protected boolean navigatedToRecipe;

    public static final String SEARCH_TYPE_TEXT_ENTRY = "Text Entry";
    public static final String SEARCH_TYPE_TEXT_AUTO_COMPLETE = "Text Auto-Complete Entry";
    public static final String SEARCH_TYPE_VOICE = "Ok Google Voice Search";
    /**
     * Holds this default until a submit or a suggestion click sets one of the constants above, or
     * a stored value is read back from the controller.
     */
    protected String searchType = "other";

    public OverlayRelativeLayout contentFrame;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !needsWindowBackground()) {
            // Removes the window background once the window has focus, unless a subclass returns
            // true from needsWindowBackground.
            getWindow().setBackgroundDrawable(null);
        }
    }

    /**
     * Returns if the view should provide a background for the window or not.
     */
    protected boolean needsWindowBackground() {
        return false;
    }

    /**
     * Subclasses can override this to supply another controller; this version builds a
     * SearchSuggestionsController from the app's search repository.
     */
    public BaseSuggestionsController createSuggestionsController(CustomSearchView searchView, ComponentName searchableActivity, MenuItem searchMenuItem, RequestQueue queue, Context context) {
        return new SearchSuggestionsController(IxlevexApp.getRepoProvider().provideSearchRepo(), searchView, searchableActivity, searchMenuItem, context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu must contain menu_search_item with a CustomSearchView as its action view, or
        // the lookup and cast here fail.
        searchMenuItem = menu.findItem(R.id.menu_search_item);
        searchView = (CustomSearchView) searchMenuItem.getActionView();
        RequestQueueProvider provider = IxlevexApp.getProvider().provideRequestQueue();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(info);
        // Uses this activity as the search target when no searchable configuration is registered
        // for it.
        ComponentName componentName = info != null? info.getSearchActivity() : getComponentName();

        searchController = createSuggestionsController(searchView, componentName, searchMenuItem, provider.getRequestQueue(), getApplicationContext());
        // getLastQuery reads from the controller, so it must come after the controller is created.
        lastQuery = getLastQuery();
        searchType = searchController.getSearchTypePrefs();
        searchController.setSearchListener(this);
        searchController.setLastQuery(lastQuery);

       // On API 21 and above, the search item collapses as soon as the query field loses focus.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
               @Override
               public void onFocusChange(View view, boolean queryTextFocused) {
                   if (!queryTextFocused) {
                       searchMenuItem.collapseActionView();
                   }
               }
           });
       }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        navigatedToRecipe = false;
        // The controller is still null on a resume that comes before the menu has been created, so
        // that first pass is skipped.
        if (searchController != null) {
            searchType = searchController.getSearchTypePrefs();
            searchController.setSearchListener(this);
            lastQuery = getLastQuery();
            searchController.setLastQuery(lastQuery);
        }
    }

    public String getLastQuery() {
        YLog.debug(TAG, "getLastQuery()");
        // Requires searchController to be set; it reads the last query from the controller's
        // stored preferences.
        return searchController.getLastQueryPrefs();
    }

    public void setLastQuery(String lastQuery) {
        this.lastQuery = lastQuery;
        if (searchController != null) {
            searchController.setLastQuery(lastQuery);
        }
    }

    @Override
    public void onSearchViewExpanded() {
        // Expanding search closes the drawer without delay, shows a non-blocking overlay and hides
        // the extra menu items.
        closeDrawerIfOpen(false);
        showActivityOverlay(false);
        hideExtraMenuItems();
    }

    @Override
    public void onSearchViewCollapsed() {
        showActivityOverlay(false);
        showExtraMenuItems();
        onSearchClosed();
    }

    @Override
    public void onSearchQuerySubmit(String query) {
        searchType = SEARCH_TYPE_TEXT_ENTRY;
        SearchTrackingHelper.trackSearchWithPantryFilter();
    }

    @Override
    public void onSearchSuggestionItemClicked() {
        searchType = SEARCH_TYPE_TEXT_AUTO_COMPLETE;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchController != null) {
            // Unregistering stops callbacks from reaching a paused activity. Storing the search
            // type lets onResume or onCreateOptionsMenu read it back later.
            searchController.setSearchListener(null);
            searchController.storeSearchTypePrefs(searchType);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is checked. Returning true consumes a tap outside the expanded search
        // view, so views underneath never receive it.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(searchController != null && searchController.isSearchViewExpanded()) {
                if(!searchController.isTouchInsideSearchView(event)) {
                    searchController.collapseSearchView();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void closeDrawerIfOpen(boolean delayed) {
        // no-op by default, subclasses override
    }

    public void showActivityOverlay(boolean isBlocking) {
        // contentFrame has to be assigned by a subclass before the search view is expanded or
        // collapsed.
        contentFrame.showOverlay(isBlocking);
    }

    public void onSearchClosed() {
    }

    public void showExtraMenuItems() {
    }


    public void hideExtraMenuItems() {
    }
}
