/*
 * Shows the store's categories in a grid and opens a category's topic screen once a search for
 * that category's tag answers. Categories come from local storage through a CursorLoader that
 * reloads when the store data is flagged as changed. Tapping a cell stores the tapped category in
 * storeItemToNavigateTo, starts the loading animation and starts a tag search through
 * RequestIntentService. onReceiveResult later reads that same field to decide whether to launch
 * the topic screen or show a network error, and it stops the animation. onCreateView also reshapes
 * the inherited layout: it drops the refresh bar and centers the loading image.
 */
package com.ixlevex.android.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.CategoryTopicActivity;
import com.ixlevex.android.adapters.CustomCursorCategoryGridViewAdapter;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.remote.model.Category;
import com.ixlevex.android.data.feature.recipe.remote.model.CategoryDisplay;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.GridItemCategoryView;
import com.ixlevex.android.util.UiNetworkErrorHelper;

public class HomeStoreFragment extends HomeBaseFragment implements RequestResultReceiver.Receiver {

    private static final String TAG = HomeStoreFragment.class.getSimpleName();

    /**
     * Category from the most recent tap; it is null until the first tap and is not cleared after a
     * result is handled.
     */
    private Category storeItemToNavigateTo;
    private CustomCursorCategoryGridViewAdapter gridViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout; potLoading, refreshBar, mSwipeRefreshLayout and
        // currentGridView used below are its fields.
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        // Remove refresh bar
        rootView.removeView(refreshBar);

        // Set the loading pot position to center in the middle of the fragment.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) potLoading.getLayoutParams();
        // Bottom and horizontal rules are removed before CENTER_IN_PARENT is added, and margins
        // are zeroed, so that nothing offsets the image from the exact middle.
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, 0, 0, 0);
        potLoading.setLayoutParams(params);

        // Drop the swipe refresh layout's vertical anchoring rules
        RelativeLayout.LayoutParams swipeLayoutParams = (RelativeLayout.LayoutParams)
                mSwipeRefreshLayout.getLayoutParams();
        // With these rules gone, the swipe layout is no longer stacked vertically against sibling
        // views.
        swipeLayoutParams.removeRule(RelativeLayout.BELOW);
        swipeLayoutParams.removeRule(RelativeLayout.ABOVE);
        mSwipeRefreshLayout.setLayoutParams(swipeLayoutParams);

        // Setup grid
        gridViewAdapter = new CustomCursorCategoryGridViewAdapter(getActivity(),
                R.layout.grid_item_category, null, 0,
                currentGridView.getColumnsCount());
        currentGridView.setAdapter(gridViewAdapter);
        currentGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The cast relies on every grid cell being a GridItemCategoryView.
            storeItemToNavigateTo = ((GridItemCategoryView) view).getCategory();
            loadingStarted();
            // The answer is expected in onReceiveResult, which uses storeItemToNavigateTo set just
            // above.
            RequestIntentService
                    .startActionFetchFeedTagSearch(getContext(), 0, 24,
                            storeItemToNavigateTo.display.tag, "store", homeActivityInterface.getReceiver());
        });

        onPostActivityCreated();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracking runs only when the tab becomes visible, so leaving the tab logs nothing.
        if (isVisibleToUser) {
            YLog.debug(TAG, "### Store tab selected.");
            DDETracking.handleViewTabEvent(AnalyticsConstants.ViewType.STORE);
            MixpanelAnalyticsHelper.trackCategoriesPageViewEvent(getContext(), AnalyticsConstants.ViewType.STORE, SessionData.getInstance().getCurrentUrl(), 0, this);
        }
    }

    public void onResume() {
        super.onResume();
        // Clears any loading indicator left from a tap made before the fragment was paused, then
        // reloads the grid through the base class.
        loadingFinished();
        gridViewAdapter.showInformation(false);
        reloadData(1002);
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No URI is given because loadInBackground is overridden and reads the store categories
        // straight from AppDataSource.
        return new CursorLoader(getActivity(), null, null, null, null, null) {

            final private ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

            public Cursor loadInBackground() {
                Cursor cursor = AppDataSource.getInstance(getContext()).getCursorCategoriesStore(null, true);
                // The observer makes the loader reload when the cursor reports a change, and the
                // notification URI ties that change to notifications sent on UPDATE_STORE_URI.
                cursor.registerContentObserver(mObserver);
                cursor.setNotificationUri(getContext().getContentResolver(), CustomCursorCategoryGridViewAdapter.UPDATE_STORE_URI);
                return cursor;
            }
        };
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        gridViewAdapter.changeCursor(data);
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter is checked first because a reset can arrive when onCreateView has not
        // created it.
        if (gridViewAdapter != null) {
            gridViewAdapter.changeCursor(null);
        }
    }

    public void loadingStarted() {
        // Hides the adapter's information view so it does not show behind the loading image.
        gridViewAdapter.hideInformation();
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void loadingFinished() {
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only results tagged 30 are handled; any other typeResult is ignored and leaves the
        // loading image as it is.
        int loaderId = resultData.getInt("typeResult");
        if (loaderId == 30) {
            boolean acceptedResult = false;
            // Without a prior tap there is no category to open, so only the error path below can
            // run.
            if (storeItemToNavigateTo != null) {
                CategoryDisplay categoryDisplay = storeItemToNavigateTo.display;
                int suspectedResultSize = resultData
                        .getInt("resultCount");

                int status = resultData.getInt("status");
                // The screen opens if status is 0 or any results came back; for example status 1
                // with resultCount 5 still opens it, while status 1 with resultCount 0 falls
                // through to the error below.
                if (status == 0 || suspectedResultSize > 0) {
                    acceptedResult = true;
                    Intent intent = CategoryTopicActivity.buildCategoryTopicActivityLaunchIntent(getContext(), "store",
                            categoryDisplay.categoryName, categoryDisplay.tag, suspectedResultSize);
                    getContext().startActivity(intent);
                }
            }
            // Read again outside the block so the error check also works when no category was
            // tapped.
            int status = resultData.getInt("status");
            // Display error only if we have no results
            if (status == 1 && !acceptedResult) {
                UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
            }
            // The indicator stops for every handled result, whether the screen opened, an error
            // was shown, or neither.
            loadingFinished();
        }
    }

    @Override
    public void addScreenParamsForTracking(final AnalyticsEvent event) {
        // Tags tracking events with this tab's screen parameters.
        YAnalyticsHelper.addAnalyticsScreenParams(event, "browse_category", "store");
    }

    @Override
    public String getHomeFragmentType() {
        return "store";
    }

}
