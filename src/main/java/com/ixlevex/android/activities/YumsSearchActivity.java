/*
 * Shows paged results of searching the user's saved recipes for a single query string. On a fresh
 * start with a query, it clears the rows stored under "my_yums_search_results" and asks a
 * background service for the page at the fragment's current offset, 24 items at a time.
 * onReceiveResult drops replies for any other query, updates the fragment's availability and empty
 * state, and adds each page's count to a running total. Opening a recipe passes that total and the
 * query either to the detail screen or to the pro-content blocked dialog. The didSearch flag and
 * the query survive recreation through the saved-state bundle.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.fragments.YumsSearchFragment;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.view.OverlayRelativeLayout;

public class YumsSearchActivity extends BaseActivity implements RequestResultReceiver.Receiver {
    public static final String TAG = "Yums Search Activity";
    public static final String ARG_YUMS_SEARCH_QUERY = "yums_search_query";
    private static final String DID_SEARCH = "didSearch";
    /**
     * Used as the page size both in the service request and in the view-tracking URL built in
     * onResume.
     */
    public static final int ITEM_PER_PAGE = 24;

    private OverlayRelativeLayout contentFrame;
    private YumsSearchFragment yumsSearchFragment;

    private String yumsSearchQuery;

    /**
     * Running sum of resultCount over successful replies that match the query. For example, pages
     * of 24 and 10 give 34. It is passed on as the source total when a recipe is opened.
     */
    private int collectionRecipesTotalCount = 0;
    /**
     * Set true as soon as a fetch starts, so onCreate after recreation neither clears the stored
     * results nor fetches again.
     */
    private boolean didSearch;

    private RecipeRepo recipeRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS);

        // animation for recipe activity
        overridePendingTransition(R.anim.recipe_activity_enter, R.anim.recipe_activity_enter_back);

        super.onCreate(savedInstanceState);
        // The receiver is attached before the fetch below so that service results reach this
        // activity.
        mReceiver.setReceiver(this);

        Intent intent = getIntent();
        yumsSearchQuery = intent.getStringExtra(ARG_YUMS_SEARCH_QUERY);

        setContentView(R.layout.yums_search_activity);

        yumsSearchFragment = (YumsSearchFragment) getSupportFragmentManager()
                .findFragmentById(R.id.yums_search_fragment);

        contentFrame = (OverlayRelativeLayout) findViewById(R.id.content_frame);
        contentFrame.setWillNotDraw(false);

        // Saved values take priority over the intent's query.
        if (savedInstanceState != null) {
            didSearch = savedInstanceState.getBoolean(DID_SEARCH, false);
            yumsSearchQuery = savedInstanceState.getString(ARG_YUMS_SEARCH_QUERY);
        }

        // With no query, nothing is cleared or fetched. Otherwise old stored results are removed
        // before the first page is requested.
        if (!didSearch && yumsSearchQuery != null) {
            emptyTemporaryMyYumsSearchData();
            fetchYumsSearchQuery();
        }

        // track Android level view type
        MixpanelAnalyticsHelper.trackAndroidViewType(this);
    }

    @Override
    protected void inject() {
        super.inject();
        // recipeRepo is read later in changeToRecipe to check pro-content access.
        recipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(DID_SEARCH, didSearch);
        outState.putString(ARG_YUMS_SEARCH_QUERY, yumsSearchQuery);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        didSearch = savedInstanceState.getBoolean(DID_SEARCH);
        yumsSearchQuery = savedInstanceState.getString(ARG_YUMS_SEARCH_QUERY);
    }

    /**
     * Called from onStart. The query is shown as the title only when it is non-null, and tapping
     * the title goes back.
     */
    public void configureYumsSearchActionBar() {
        if (yumsSearchQuery != null) {
            actionBarText.setVisibility(View.VISIBLE);
            actionBarText.setText(yumsSearchQuery);
            actionBarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        configureActionBarBackButton();

        // The back button is configured even when there is no query, and the logo is always
        // hidden.
        actionBarLogo.setVisibility(View.GONE);
    }

    private void configureActionBarBackButton() {
        actionBarMainButton.setImageResource(R.drawable.back_arrow_dark);
        actionBarMainButton.setColorFilter(getResources().getColor(
                R.color.dark_gray_seventy_percent), PorterDuff.Mode.SRC_ATOP);
        actionBarMainButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processModelUpdates(ModelUpdates modelUpdates) {
        super.processModelUpdates(modelUpdates);

        // collections
        if (modelUpdates.getUpdatedCollections().size() == 0) {
            return;
        }

        fetchYumsSearchQuery();
    }

    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        YLog.debug(TAG, "### onReceiveResult: result type=" + resultData.getInt("typeResult"));

        super.onReceiveResult(resultCode, resultData);

        if (resultData.getInt("typeResult") == 23) {

            String searchQuery = resultData.getString("yums_search_query", null);
            // An exact string comparison. A missing query in the reply counts as a mismatch, so
            // replies for an earlier query never change the fragment.
            boolean searchQueryDidNotMatch = searchQuery == null ||
                    searchQuery.compareTo(yumsSearchQuery) != 0;

            if (resultData.getInt("status") == 0 && !searchQueryDidNotMatch) {
                YLog.debug(TAG, "Yums Search Recipes RECEIVED");

                didSearch = true;
                final int resultCount = resultData.getInt("resultCount");
                yumsSearchFragment.resultsStillAvailable =
                        resultData.getBoolean("resultsStillAvailable");
                yumsSearchFragment.loadSearchResults();

                // The empty state is shown only when the service reports no further pages and this
                // page returned 0 results.
                if (!yumsSearchFragment.resultsStillAvailable && resultCount == 0) {
                    yumsSearchFragment.showNoRecipesInCollection(true, yumsSearchQuery, false);
                } else {
                    yumsSearchFragment.showNoRecipesInCollection(false, yumsSearchQuery, false);
                }

                // Adds up the counts of all pages received. This is what recipe details and the
                // pro model receive as the source total.
                collectionRecipesTotalCount += resultCount;
            } else if (resultData.getInt("status") == 1 && !searchQueryDidNotMatch) {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                YLog.error(TAG, "Collections NOT RECEIVED");
            }

            // Mismatched replies return here. Every matching reply, whatever its status,
            // re-enables next-page requests and ends the loading state.
            if (searchQueryDidNotMatch) {
                return;
            }

            yumsSearchFragment.triggerRequestNewPage = true;
            yumsSearchFragment.loadingFinished();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        configureYumsSearchActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment reloads its results on every resume. The empty state appears only when no
        // more pages are available and the offset is still 0.
        yumsSearchFragment.setYumsSearchRecipes();

        if (!yumsSearchFragment.resultsStillAvailable && yumsSearchFragment.collectionRecipesOffset == 0) {
            yumsSearchFragment.showNoRecipesInCollection(true, yumsSearchQuery, false);
        } else {
            yumsSearchFragment.showNoRecipesInCollection(false);
        }

        // Records a page view for the query at the fragment's current offset, with a page size of
        // 24.
        DDETracking.handleViewEvent(DDETracking.generateMyYumsSearchUrl(yumsSearchQuery,
                yumsSearchFragment.collectionRecipesOffset,
                ITEM_PER_PAGE));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the overlay listener while the activity is paused.
        contentFrame.setOverlayListener(null);
    }

    public void fetchYumsSearchQuery() {
        // didSearch is set even when offline. onNetworkStateChanged calls this method again once
        // the network returns.
        didSearch = true;
        YLog.debug(TAG, "### fetchYumsSearchQuery: " + yumsSearchQuery);

        if (ConnectionGuardHelper.getInstance(this)
                .isNetworkConnected(this, !isConnected())) {
            // The loading state starts and the request is sent only when the connection helper
            // reports a network. The request asks for the page at the fragment's current offset.
            yumsSearchFragment.loadingStarted();

            RequestIntentService.startActionFetchYumsSearchRecipes(this,
                    mReceiver,
                    yumsSearchQuery,
                    yumsSearchFragment.collectionRecipesOffset,
                    ITEM_PER_PAGE);
        }
    }

    private void emptyTemporaryMyYumsSearchData() {
        // Clears both the recipes and the ingredients stored under the search-results key.
        AppDataSource.getInstance(getApplicationContext())
                .deleteAllRecipes("my_yums_search_results");
        AppDataSource.getInstance(getApplicationContext())
                .deleteAllIngredients("my_yums_search_results");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The leave transition is applied after super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.recipe_activity_leave_back, R.anim.recipe_activity_leave);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent ev) {
        if (ev instanceof PageViewEvent) {
            PageViewEvent pageViewEvent = (PageViewEvent) ev;
            String srcView = pageViewEvent.getSourceView();
            // Only page-view events whose source view is "My Yums Search Results" get the screen
            // parameters for this view, with the content type set to "search".
            if (srcView.equals("My Yums Search Results")) {
                AnalyticsScreenParams params =
                        YAnalyticsHelper.getAnalyticsScreenParams(AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS);
                params.setScreenContentType("search");
                pageViewEvent.setAnalyticsScreenParams(params);
            }
        }
    }

    @Override
    public void onNetworkStateChanged(boolean newState) {
        super.onNetworkStateChanged(newState);
        // When the connection comes back, the fetch is repeated from the fragment's current
        // offset.
        if (newState == true) {
            fetchYumsSearchQuery();
        }
    }

    @Override
    public boolean changeToRecipe(Recipe recipe, TrackingData trackingData, View view, int pos) {
        // Ignores the tracking data and the view, and always reports that the event was handled.
        changeToRecipe(recipe, pos);
        return true;
    }

    public String getYumsSearchQuery() {
        return yumsSearchQuery;
    }

    public void changeToRecipe(Recipe element, int pos) {
        // When pro content is available, the detail screen is opened with the query as the source
        // filter and the running total as the source count. Otherwise the blocked dialog is shown
        // with the same data.
        if (recipeRepo.isProContentAvailable(element)) {
            Intent recipeIntent = RecipeActivity.buildRecipeActivityLaunchIntent(this,
                    new RecipeDetailsIntentData.Builder()
                            .setRecipeId(element.getId())
                            .setRecipeType(element.getItemType())
                            .setLocalContentId(element.getLocalContentId())
                            .setLocalSourceArea(element.getLocalSourceArea())
                            .setRecipePosition(pos)
                            .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_MY_YUMS_SEARCH)
                            .setRecipeSourceFilter(getYumsSearchQuery())
                            .setRecipeSourceTotalCount(collectionRecipesTotalCount)
                            .create()
            );

            startActivityForResult(recipeIntent, ActivityRequestCodes.RECIPE_DETAILS);
        } else {
            handleProContentBlockedDialogDisplayed(getProRecipeModel(element, pos));
        }
    }

    private ProRecipeModel getProRecipeModel(Recipe element, int pos) {
        // Starts from the base model and overrides the tapped position, the running total and the
        // query.
        ProRecipeModel model = getProRecipeModel(element);
        model.currentSelectedPosition = pos;
        model.totalRecipeInSource = collectionRecipesTotalCount;
        model.queryParams = getYumsSearchQuery();
        return model;
    }
}
