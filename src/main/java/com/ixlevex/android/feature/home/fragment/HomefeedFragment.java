/*
 * Shows the home recipe grid and relays its events between the view, three activity-scoped view
 * models and a parent delegate. onCreate obtains the view models, onCreateView inflates the
 * binding and bind() subscribes observers for loading, errors, empty state, refresh bar, yums and
 * meal-plan changes. The refresh bar, the pull-to-refresh gesture and the empty view all request
 * recommendations with the same arguments. The refresh bar controller lives from onResume to
 * onStop and the binding from onCreateView to onDestroyView, so most view work first checks for
 * null. Visibility comes from the pager's user-visible hint, which drives page-view tracking and
 * whether a feed refresh runs.
 */
package com.ixlevex.android.feature.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.RefreshBarAnimationController;
import com.ixlevex.android.databinding.HomePageFragmentLayoutBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.bottomnav.model.BottomNavVMFactory;
import com.ixlevex.android.feature.bottomnav.model.BottomNavViewModel;
import com.ixlevex.android.feature.home.listener.HomeFragmentDelegate;
import com.ixlevex.android.feature.home.listener.HomeTabDelegate;
import com.ixlevex.android.feature.home.model.HomeFeedViewModel;
import com.ixlevex.android.feature.home.model.HomeTabsEnum;
import com.ixlevex.android.feature.home.model.HomeVMFactory;
import com.ixlevex.android.feature.home.model.HomeViewModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.recipeslist.model.YumEvent;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.FragmentUtil;
import com.ixlevex.android.view.OverlayRelativeLayout;

public class HomefeedFragment extends RecipeListBaseFragment implements HomeTabDelegate {

    private static final String TAG = HomefeedFragment.class.getSimpleName();

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    protected HomePageFragmentLayoutBinding binding;
    /**
     * Set in onAttach from the parent callback lookup; every use checks for null, so the fragment
     * still runs without a parent delegate.
     */
    protected HomeFragmentDelegate homeDelegate;
    private RefreshBarAnimationController refreshBarAnimationController;
    private View emptyLayout;

    /**
     * Both view models are obtained with requireActivity() as owner, so other fragments in the
     * same activity asking for these classes get the same instances.
     */
    private HomeViewModel homeViewModel;
    private HomeFeedViewModel localViewModel;

    private BottomNavViewModel bottomNavViewModel;

    public HomefeedFragment() {
    }

    @Override
    public HomeTabsEnum getHomeFragmentType() {
        return HomeTabsEnum.FRAGMENT_HOMEFEED;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomNavViewModel = new ViewModelProvider(requireActivity(), new BottomNavVMFactory(this, requireActivity().getApplication())).get(BottomNavViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity(), new HomeVMFactory(requireActivity(), requireActivity().getApplication())).get(HomeViewModel.class);
        localViewModel = new ViewModelProvider(requireActivity(), new HomeVMFactory(requireActivity(), requireActivity().getApplication())).get(HomeFeedViewModel.class);
        // Makes the feed view model receive this fragment's lifecycle events.
        getLifecycle().addObserver(localViewModel);
    }

    /**
     * Scrolls the grid to the selected recipe and re-evaluates swipe-to-refresh, which is turned
     * off while the drawer is open; bubbles are hidden even when there is no view.
     */
    public void onDrawerFullyOpen(int currentSelectedRecipe) {
        if (binding != null) {
            binding.homeGridview.smoothScrollToPosition(currentSelectedRecipe);
            updateSwipeToRefreshState();
        }
        homeViewModel.hideAllBubbles();
    }

    /**
     * Mirrors onDrawerFullyOpen: hides the parent overlay, tells the feed model the drawer closed,
     * re-enables swipe-to-refresh and re-checks bubbles and the reminder experiment.
     */
    public void onDrawerClose(int currentPosition) {
        if (homeDelegate != null) {
            homeDelegate.hideOverlay();
        }
        localViewModel.onCollectionDrawerClosed();
        updateSwipeToRefreshState();
        homeViewModel.checkMyYumsBubble();
        homeViewModel.handleSLReminderExperiment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_page_fragment_layout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.swipeRefreshLayout.setEnabled(false);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.material_progress_1, R.color.material_progress_2, R.color.material_progress_3, R.color.material_progress_4);
        // Tapping the sync bar and pulling to refresh both call onFetchRecommendations(true,
        // false), the same request the empty view's button makes.
        binding.refreshBarLayout.syncBar.setOnClickListener(view -> localViewModel.onFetchRecommendations(true, false));
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> localViewModel.onFetchRecommendations(true, false));
        binding.setViewModel(localViewModel);
        bind();
        // Pairs with unregisterListener in onDestroyView, so the delegate stops calling back once
        // the view is gone.
        if (homeDelegate != null) {
            homeDelegate.registerListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (homeDelegate != null) {
            homeDelegate.unregisterListener(this);
        }
        super.onDestroyView();
        // Clearing emptyLayout with the binding makes setEmptyListState inflate the stub again in
        // the next view instead of touching a view from the destroyed one.
        binding = null;
        emptyLayout = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            homeDelegate = FragmentUtil.getParentCallback(this, HomeFragmentDelegate.class);
            if (homeDelegate != null) {
                homeDelegate.registerListener(this);
            }
        } catch (ClassCastException e) {
            // Rethrown with a message naming the interface the parent must implement.
            throw new ClassCastException("Parent fragment must implement HomeFragmentDelegate");
        }
    }

    @Override
    public RecyclerView getCurrentRecycler() {
        // Callers get null while no view exists.
        return binding != null ? binding.homeGridview : null;
    }

    private void bind() {
        // Observers use the view lifecycle owner, so they detach in onDestroyView and bind() adds
        // fresh ones with each new view.
        localViewModel.getYummedEvent().observe(getViewLifecycleOwner(), this::onRecipeYummed);
        localViewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), listener -> collectionNavigator.showConfirmUnYum(listener));
        localViewModel.isLoading().observe(getViewLifecycleOwner(), this::showLoading);
        localViewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
        localViewModel.isShowEmptyList().observe(getViewLifecycleOwner(), this::setEmptyListState);
        localViewModel.isRefreshBarVisible().observe(getViewLifecycleOwner(), show -> {
            // Refresh-bar changes are ignored while the drawer is open or a load is running; the
            // loading value is unboxed here, so it must already hold a value when this fires.
            if (!getGridViewAdapter().isDrawerOpen() && !localViewModel.isLoading().getValue()) {
                if (show) {
                    showRefreshBar();
                } else {
                    hideRefreshBar();
                }
            }
        });
        // refreshFeed acts only when this page is visible.
        localViewModel.getRefreshFeed().observe(getViewLifecycleOwner(), aBoolean -> refreshFeed());
        localViewModel.getAddToMealPlanEvent().observe(getViewLifecycleOwner(), aBoolean -> onMealPlanChanged());
    }

    private void onMealPlanChanged() {
        bottomNavViewModel.updateBadgeForTab(BottomNavTab.USER_INGREDIENTS);
    }

    @Override
    public void closeDrawerIfOpen() {
        localViewModel.closeDrawerIfOpen();
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // The list offset is the number of recipes currently loaded in the feed model.
        return builder.setRecipeLocalSource(1)
                .setListOffset(localViewModel.getRecipes().size()).create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent event) {
        // The cast requires every home feed item to be a RecipeItemUI.
        RecipeItemUI recipe = (RecipeItemUI) event.getRecipe();
        getGridViewAdapter().setCurrentSelectedPosition(event.getItemPosition());
        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.HOME);
        recipeViewEvent.setRecipeName(recipe.getTitleText());
        Analytics.trackEvent(recipeViewEvent);
        TrackingRecipeType trackingRecipeType = RecipeAnalyticsHelper.mapRecipeType(recipe.getRecipeItemType());
        DDETracking.handleOpenRecipeFromHomeFeed(DDETracking.generateRecipeCurrentUrl(recipe.getRecipeId(), trackingRecipeType, null, recipe.getTrackingData()), recipe.isPromoted(), recipe.getTrackingId());
        // Setting this flag stops onPause from sending the list-exited event when leaving for a
        // recipe.
        homeViewModel.navigatedToRecipe = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            YLog.debug(TAG, "### Home tab selected.");
            DDETracking.handleViewEvent("home-feed");

            PageViewEvent pvEvent = new PageViewEvent(AnalyticsConstants.ViewType.HOME);
            YAnalyticsHelper.addAnalyticsScreenParams(pvEvent, "browse_category", "home_feed");
            // The page view counts as refreshed when no view model exists yet or at most 24
            // recipes are loaded: 24 gives refreshed, 25 does not.
            if (localViewModel == null || localViewModel.getRecipes().size() <= 24) {
                pvEvent.setViewRefreshed(true);
            }

            Analytics.trackEvent(pvEvent);
        }
    }

    @Override
    public boolean isFragmentVisible() {
        return this.getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built once per resume cycle against the current binding, which onCreateView has set by
        // this point; onStop discards it.
        if (refreshBarAnimationController == null) {
            refreshBarAnimationController =
                    new RefreshBarAnimationController(this, binding.refreshBarLayout.syncBar);
        }

        if (homeDelegate != null) {
            homeDelegate.hideOverlay();
        }
        homeViewModel.handleSLReminderExperiment();
    }

    public void showLoading(boolean isLoading) {
        if (isLoading) {
            if (binding != null) {
                if(!binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
                // While loading, the spinner is forced on and the refresh icon rotates.
                binding.refreshBarLayout.refreshIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_around_center_point));
            }
        } else {
            // Loading finished: stop the icon, hide the bar, stop the spinner and close any open
            // drawer, in that order.
            if (binding != null) {
                binding.refreshBarLayout.refreshIcon.clearAnimation();
            }
            hideRefreshBar();

            if (binding != null && binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            closeDrawerIfOpen();
        }
    }

    @Override
    public void setEmptyListState(boolean isVisible) {
        // The empty view is inflated lazily from its stub once per view, and its button wired to
        // refetch; getView() must be non-null here.
        if (emptyLayout == null) {
            ViewStub view = getView().findViewById(R.id.homefeed_empty_stub);
            emptyLayout = view.inflate();
            emptyLayout.findViewById(R.id.empty_details)
                .setOnClickListener(v -> localViewModel.onFetchRecommendations(true, false));
        }

        if (isVisible) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Reports the last visible row, found by integer division of the last visible position by
        // the span count: position 11 with 2 spans gives row 5. Skipped when the user left for a
        // recipe.
        if (!homeViewModel.navigatedToRecipe && getLayoutManager() != null) {
            DDETracking.handleListExitedEvent(
                    getLayoutManager().findLastVisibleItemPosition() / getLayoutManager().getSpanCount());
        }
        super.onPause();
    }

    public void showRefreshBar() {
        // The text depends on whether the pending refresh comes from new yums.
        if (localViewModel.isRefreshBasedOnYumms()) {
            showRefreshBar(R.string.refreshing_home_new_yums);
        } else {
            showRefreshBar(R.string.refreshing_home);
        }
    }

    public void hideRefreshBar() {
        if (refreshBarAnimationController != null) {
            refreshBarAnimationController.hideRefreshBar();
        }
    }

    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.homeGridview.scrollToPosition(0);
        }
    }

    /**
     * Moves the sync bar by setting its top margin in pixels; needs RelativeLayout params on the
     * bar.
     */
    public void setRefreshBarTop(int topPosition) {
        if (binding != null) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.refreshBarLayout.syncBar.getLayoutParams();
            relativeLayoutParams.topMargin = topPosition;
            binding.refreshBarLayout.syncBar.setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Unlike the setter, this has no null check and needs a live binding.
     */
    public int getRefreshBarTop() {
        return binding.refreshBarLayout.syncBar.getTop();
    }

    public void showRefreshBar(int textResource) {
        // Without a delegate nothing happens, not even the auto-show interval reset.
        if (homeDelegate == null) {
            return;
        }
        localViewModel.resetAutoShowRefreshBarInterval();
        if (binding != null) {
            binding.refreshBarLayout.refreshBarText.setText(textResource);
        }
        if (refreshBarAnimationController != null) {
            refreshBarAnimationController.showRefreshBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshBarAnimationController != null) {
            // Dropping the controller makes onResume build a new one bound to the current view.
            refreshBarAnimationController.cleanup();
            refreshBarAnimationController = null;
        }
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        // The parent delegate also serves as the overlay delegate, so this returns null when there
        // is no parent delegate.
        return homeDelegate;
    }

    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        return localViewModel;
    }

    private void updateSwipeToRefreshState() {
        if (binding != null) {
            // Swipe-to-refresh is enabled only while the collection drawer is closed.
            binding.swipeRefreshLayout.setEnabled(!getGridViewAdapter().isDrawerOpen());
        }
    }

    private void refreshFeed() {
        if (isFragmentVisible()) {
            // Scrolls to the top before fetching, so new results show from the first item.
            scrollToTop();
            localViewModel.onFetchRecommendations(true, false);
        }
    }

    public void onRecipeYummed(YumEvent event) {
        // The feed model is told whether the drawer was open when the yum happened.
        localViewModel.onRecipeYummed(getGridViewAdapter().isDrawerOpen());
        homeViewModel.checkMyYumsBubble();
    }
}
