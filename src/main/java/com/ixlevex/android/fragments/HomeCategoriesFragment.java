/*
 * Shows the explore tab, or one category's children, as a grid of categories read from the local
 * database by a cursor loader that reloads on every resume. It reuses the base layout but drops
 * the refresh bar, centres the pot loader and stretches the swipe layout. A tap acts on the
 * category's viewType. A category list opens a list activity. A category starts a tag search
 * through RequestIntentService with the activity's receiver and shows the loader until
 * onReceiveResult opens the topic screen or reports a network error. An article opens a Custom
 * Tab. Promoted categories are reported to Mixpanel once per loaded cursor as they scroll into
 * view.
 */
package com.ixlevex.android.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.CategoryListActivity;
import com.ixlevex.android.activities.CategoryTopicActivity;
import com.ixlevex.android.adapters.CustomCursorCategoryGridViewAdapter;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.remote.model.Category;
import com.ixlevex.android.data.feature.recipe.remote.model.CategoryDisplay;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.GridItemCategoryView;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.UiNetworkErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoriesFragment extends HomeBaseFragment implements RequestResultReceiver.Receiver {
    private final YLog yLog = YLog.getLogger(this);
    /**
     * Taken from the host intent. Null on the main explore tab, where it also enables tab-view
     * tracking, and otherwise it narrows the cursor query.
     */
    private String categoryName;
    /**
     * The last tapped category, read again in onReceiveResult to build the topic screen intent.
     */
    private Category categoryItemsToNavigateTo;
    private CustomCursorCategoryGridViewAdapter gridViewAdapter;
    /**
     * Names of promoted categories already reported for the current cursor. Cleared when a new
     * cursor arrives or the loader resets.
     */
    private List<String> trackedItems = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            categoryName = getActivity().getIntent().getStringExtra("categoryName");
        }
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // This screen does not show the shared refresh bar.
        rootView.removeView(refreshBar);
        RelativeLayout.LayoutParams potLoadingLP = (RelativeLayout.LayoutParams) potLoading.getLayoutParams();
        // Moves the pot from bottom-centre to the exact centre and zeroes its margins.
        potLoadingLP.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        potLoadingLP.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        potLoadingLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        potLoadingLP.setMargins(0, 0, 0, 0);
        potLoading.setLayoutParams(potLoadingLP);
        RelativeLayout.LayoutParams swipeRefreshLP = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
        // Dropping BELOW and ABOVE lets the swipe layout fill the parent instead of sitting
        // between the removed bars.
        swipeRefreshLP.removeRule(RelativeLayout.BELOW);
        swipeRefreshLP.removeRule(RelativeLayout.ABOVE);
        mSwipeRefreshLayout.setLayoutParams(swipeRefreshLP);
        // Starts with no cursor; onLoadFinished supplies one. The grid's column count is passed
        // in.
        gridViewAdapter = new CustomCursorCategoryGridViewAdapter(getActivity(), R.layout.grid_item_category, null, 0, currentGridView.getColumnsCount());
        currentGridView.setAdapter(gridViewAdapter);
        currentGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //do nothing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Impressions are reported only while the tab is visible and the adapter has rows.
                if (isFragmentVisible() && gridViewAdapter != null && gridViewAdapter.getCount() > 0) {
                    AppDataSource dataSource = AppDataSource.getInstance(getContext());
                    // Walks the visible positions. For example, first 4 and count 6 give positions
                    // 4 to 9, reported one-based as 5 to 10.
                    for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                        Category item = dataSource.cursorToBrowseCategoryItem((Cursor) gridViewAdapter.getItem(i));
                        // Deduplicates by category name, so a promoted item is reported once per
                        // cursor however often it scrolls back.
                        if (item.promoted && !trackedItems.contains(item.display.categoryName)) {
                            trackedItems.add(item.display.categoryName);
                            // The label is "name by source", or "name by " when there is no
                            // source.
                            MixpanelAnalyticsHelper.trackModule(false, "pepsi recipe collection", item.display.categoryName + " by " + (item.display.source != null ? item.display.source.getSourceDisplayName() : ""), i + 1);
                        }
                    }
                }
            }
        });
        currentGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Assumes every grid cell is a GridItemCategoryView.
            categoryItemsToNavigateTo = ((GridItemCategoryView) view).getCategory();
            CategoryDisplay categoryDisplay = categoryItemsToNavigateTo.display;
            // Unknown view types fall to default and the tap does nothing.
            switch (categoryItemsToNavigateTo.viewType) {
                case "category-list":
                    // A list category without topics ignores the tap.
                    if (categoryDisplay.categoryTopics != null) {
                        Intent intent = CategoryListActivity.buildCategoryListActivityLaunchIntent(getContext(), categoryDisplay.categoryName);
                        getContext().startActivity(intent);
                    }
                    break;
                case "category":
                    // Shows the pot until onReceiveResult calls loadingFinished. The explore type
                    // is sent with the request.
                    loadingStarted();
                    RequestIntentService.startActionFetchFeedTagSearch(getContext(), 0, 24, categoryDisplay.tag,
                            HomeBaseFragment.FRAGMENT_EXPLORE, homeActivityInterface.getReceiver());
                    break;
                case "article":
                    // Promoted articles are also tracked on click, with the first argument true,
                    // the same label format and a one-based position.
                    if (categoryItemsToNavigateTo.promoted) {
                        MixpanelAnalyticsHelper.trackModule(true, "pepsi recipe collection", categoryDisplay.categoryName + " by " + (categoryDisplay.source != null ? categoryDisplay.source.getSourceDisplayName() : ""), position + 1);
                    }
                    showArticle(categoryDisplay.url);
                    break;
                default:
            }
        });
        // Registers with the activity only after the grid and listeners are set up.
        onPostActivityCreated();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tab-view tracking fires only on the main explore tab, not when showing a single
        // category's children.
        if (isVisibleToUser && categoryName == null) {
            yLog.d("### Explore tab selected.");
            DDETracking.handleViewTabEvent(AnalyticsConstants.ViewType.EXPLORE);
            MixpanelAnalyticsHelper.trackCategoriesPageViewEvent(getContext(), AnalyticsConstants.ViewType.EXPLORE, SessionData.getInstance().getCurrentUrl(), 0, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any spinner left by an unfinished search, then reloads. After the first load,
        // reloadData restarts the loader on every resume.
        loadingFinished();
        gridViewAdapter.showInformation(false);
        reloadData(1001);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The content URI is null because loadInBackground is overridden to query AppDataSource
        // directly.
        return new CursorLoader(getActivity(), null, null, null, null, null) {
            // When the cursor's content changes, this observer forces the loader to reload.
            private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

            @Override
            public Cursor loadInBackground() {
                Cursor mCursor = AppDataSource.getInstance(getContext()).getCursorCategoriesStore(categoryName, false);
                mCursor.registerContentObserver(mObserver);
                // A notifyChange on UPDATE_CATEGORIES_URI reaches the observer and triggers a
                // reload.
                mCursor.setNotificationUri(getContext().getContentResolver(), CustomCursorCategoryGridViewAdapter.UPDATE_CATEGORIES_URI);
                return mCursor;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        yLog.d("onLoadFinished()");
        // The new cursor may hold different promoted items, so impressions start over.
        gridViewAdapter.changeCursor(cursor);
        trackedItems.clear();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Guarded because reset can happen when no adapter was created.
        if (gridViewAdapter != null) {
            gridViewAdapter.changeCursor(null);
            trackedItems.clear();
        }
    }

    public void loadingStarted() {
        gridViewAdapter.hideInformation();
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void loadingFinished() {
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();
        gridViewAdapter.showInformation(true);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only result type 30, the feed tag search, is handled here; other types are ignored.
        int moduleResultType = resultData.getInt("typeResult");
        if (moduleResultType == 30) {
            yLog.d("onReceiveResult: RESULT_TYPE_FEED_TAG_SEARCH");
            boolean reactToNetworkErrorInBottomSheet = false;
            if (categoryItemsToNavigateTo != null) {
                CategoryDisplay categoryDisplay = categoryItemsToNavigateTo.display;
                int resultCount = resultData.getInt("resultCount");
                // Opens the topic screen when status is 0 or any results came back. For example,
                // status 1 with resultCount 5 still opens it, and the flag then suppresses the
                // generic error.
                if (resultData.getInt("status") == 0 || resultCount > 0) {
                    Intent intent = CategoryTopicActivity.buildCategoryTopicActivityLaunchIntent(getContext(),
                            categoryItemsToNavigateTo.objectType, categoryDisplay.categoryName, categoryDisplay.tag, resultCount);
                    getContext().startActivity(intent);
                    reactToNetworkErrorInBottomSheet = true;
                }

            }
            // A status of 1 with no topic screen opened shows the network error.
            if (resultData.getInt("status") == 1 && !reactToNetworkErrorInBottomSheet) {
                UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
            }
            // The pot is hidden for every type-30 result, whatever its outcome.
            loadingFinished();
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        YAnalyticsHelper.addAnalyticsScreenParams(event, "browse_category", "explore");
    }

    private void showArticle(String articleUrl) {
        // Adds layout=minimal to the article URL and opens it in a Custom Tab, falling back to
        // WebviewFallback.
        Uri.Builder articleUrlBuilder = Uri.parse(articleUrl).buildUpon();
        articleUrlBuilder.appendQueryParameter("layout", "minimal");
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomChromeTabsBuilder.openCustomTab(getActivity(), customTabsIntent, articleUrlBuilder.build(), new WebviewFallback());
    }

    @Override
    public String getHomeFragmentType() {
        return HomeBaseFragment.FRAGMENT_EXPLORE;
    }
}
