/*
 * Builds the shared home-tab screen and links it to the host activity through
 * HomeActivityInterface, with no-op defaults for the HomeFragmentsInterface callbacks that
 * subclasses can override. The shared screen is a swipe-refresh layout, a grid, a refresh bar and
 * a pot loading animation. onAttach casts the context to the interface, and onCreate fills
 * stateProvider before onCreateView reads it to pick the grid's column count. Registration with
 * the activity happens only when onPostActivityCreated is called, and onDestroyView undoes it. The
 * user-visible hint drives the grid's visible flag, which grid the activity treats as current on
 * resume, and the release of the chosen video when the page is hidden. reloadData restarts or
 * creates a loader with this fragment as its callbacks.
 */
package com.ixlevex.android.fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.databinding.HomePageFragmentLayoutBinding;
import com.ixlevex.android.feature.home.listener.HomeActivityInterface;
import com.ixlevex.android.feature.home.listener.HomeFragmentsInterface;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesVMFactory;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesViewModel;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.OnSwipeTouchListener;
import com.ixlevex.android.ui.OverlayAndAnimationsState;

/**
 * Base Fragment for Home pages.
 * Extend this class if you need a new Fragment for Home related views.
 */
public abstract class HomeBaseFragment extends Fragment implements HomeFragmentsInterface, LoaderManager.LoaderCallbacks<Cursor>, YAnalyticsScreenInfo {

    public static final String FRAGMENT_HOMEFEED = "feed";
    public static final String FRAGMENT_STORE = "store";
    public static final String FRAGMENT_EXPLORE = "browse";
    public static final String FRAGMENT_PRO = "pro";

    /**
     * No-op host that the interface field starts with, so calls made before onAttach do nothing
     * and return false or null. onDetach sets the field to null rather than back to this object,
     * so it only covers the time before attach.
     */
    private static HomeActivityInterface dummyCallbacks = new HomeActivityInterface() {

        @Override
        public void setNavigatedToRecipe(boolean b) {

        }

        @Override
        public boolean getNaviDrawerOpen() {
            return false;
        }

        @Override
        public void smoothScrollRecipeCardIfNecessary(View recipeCard) {

        }

        @Override
        public OnSwipeTouchListener getSwipeDetector() {
            return null;
        }

        @Override
        public OverlayAndAnimationsState getOverlayAndAnimationsState() {
            return null;
        }

        @Override
        public void refreshDrawerOpenState() {

        }

        @Override
        public boolean isNavigationDrawerOpen() {
            return false;
        }

        @Override
        public void enableManualRefreshFlags() {

        }

        @Override
        public void handleProContentBlockedDialogDisplayed(ProRecipeModel recipeModel) {

        }

        @Override
        public View getActionBarMainButton() {
            return null;
        }

        @Override
        public void hideDarkenBackground() {

        }

        @Override
        public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
            return null;
        }

        @Override
        public void registerActivityListener(HomeFragmentsInterface homeFragmentsInterface) {

        }

        @Override
        public void unregisterActivityListener(HomeFragmentsInterface homeFragmentsInterface) {

        }

        @Override
        public void hideMyYumsBubble(boolean fromClick) {

        }

        @Override
        public boolean isCollectionDrawerVisible() {
            return false;
        }

        @Override
        public void updateShoppingListBadgeInActionBar() {

        }

        @Override
        public RequestResultReceiver getReceiver() {
            return null;
        }

        @Override
        public void setCurrentGridView(LockableGridView currentGridView) {

        }
    };
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Colour resources handed to setColorSchemeResources, which the refresh spinner cycles
     * through.
     */
    private int[] materialProgressColors = {R.color.material_progress_1, R.color.material_progress_2, R.color.material_progress_3, R.color.material_progress_4};
    protected LockableGridView currentGridView;
    protected ViewGroup refreshBar;
    protected ImageView potLoading;
    protected AnimationDrawable loadingAnimation;
    /**
     * Replaced by the host activity in onAttach.
     */
    protected HomeActivityInterface homeActivityInterface = dummyCallbacks;
    /**
     * Null until inject runs from onCreate.
     */
    protected AppStateProvider stateProvider;

    /**
     * Fetched in onCreateView and stays null before that, which releaseAllVideos checks.
     */
    private VideoPlayerStatesViewModel videoPlayerStatesViewModel;

    @Override
    public void changeToRecipe(Recipe recipe, TrackingData trackingData, View view, int position) {
        // DO NOTHING by default
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls stateProvider.isTabletInLandscape.
        inject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        HomePageFragmentLayoutBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.home_page_fragment_layout, container, false);
        mSwipeRefreshLayout = binding.swipeRefreshLayout;
        currentGridView = binding.homeGridview;
        refreshBar = binding.refreshBarLayout.refreshBar;
        potLoading = binding.potAnimation;

        // The pull gesture starts disabled.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(materialProgressColors);

        // The feed keeps the layout's column count. Other tabs get 3 columns on a landscape tablet
        // and 2 otherwise.
        if (!getHomeFragmentType().equals(FRAGMENT_HOMEFEED)) {
            currentGridView.setNumColumns(stateProvider.isTabletInLandscape() ? 3 : 2);
        }

        // The hint may have been set before the grid existed, and setUserVisibleHint skips the
        // grid while it is null, so the grid is synced here.
        currentGridView.setIsGridViewVisible(getUserVisibleHint());

        potLoading.setBackgroundResource(com.ixlevex.android.R.drawable.pot_animation);
        // The cast assumes the pot_animation background inflates to an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();

        // Scoped to the activity, so every fragment in the same activity gets the same instance.
        // The factory needs the Application.
        videoPlayerStatesViewModel = ViewModelProviders.of(getActivity(), new VideoPlayerStatesVMFactory(getActivity().getApplication())).get(VideoPlayerStatesViewModel.class);

        return binding.getRoot();
    }

    /**
     * Paired with the unregister call in onDestroyView.
     */
    public void onPostActivityCreated() {
        homeActivityInterface.registerActivityListener(this);
    }

    @Override
    public void onDestroyView() {
        homeActivityInterface.unregisterActivityListener(this);
        super.onDestroyView();
    }

    /**
     * Clears the chosen player in the shared view model. Does nothing if the view was never
     * created.
     */
    private void releaseAllVideos() {
        if (videoPlayerStatesViewModel != null) videoPlayerStatesViewModel.setTheChosenOne(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is rethrown with a message naming the required interface.
            homeActivityInterface = (HomeActivityInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity must implement HomeActivityInterface");
        }
    }

    @Override
    public void onDetach() {
        homeActivityInterface = null;
        super.onDetach();
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // DO NOTHING by default
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page publishes its grid as current. On phones it also asks the host,
        // cast to BaseActivity, to refresh video states.
        if(getUserVisibleHint() && currentGridView != null) {
            homeActivityInterface.setCurrentGridView(currentGridView);
            if(stateProvider != null && !stateProvider.isTablet()){
                ((BaseActivity)getActivity()).updateVideoStates();
            }
        }
    }

    /**
     * A live loader is restarted so its old data is dropped and reloaded. A missing or reset
     * loader is created with initLoader. For example, the first call with id 1001 inits, and later
     * calls restart.
     */
    public void reloadData(int loaderId) {
        Loader loader = getActivity().getSupportLoaderManager().getLoader(loaderId);
        if (loader != null && !loader.isReset()) {
            getActivity().getSupportLoaderManager().restartLoader(loaderId, null, this);
        } else {
            getActivity().getSupportLoaderManager().initLoader(loaderId, null, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before onCreateView has created the grid.
        if (currentGridView!=null) {
            currentGridView.setIsGridViewVisible(isVisibleToUser);
        }
        // A page that becomes hidden releases its chosen video.
        if(!isVisibleToUser) {releaseAllVideos();}
    }

    @Override
    public void hideMyYumsBubble() {
        homeActivityInterface.hideMyYumsBubble(false);
    }

    @Override
    public boolean isFragmentVisible() {
        return this.getUserVisibleHint();
    }

    @Override
    public void scrollToTop() {
        if(currentGridView != null) {
            currentGridView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void closeDrawerIfOpen() {
        // DO NOTHING by default
    }

    @Override
    public void refreshFeed() {
        // DO NOTHING by default
    }

    @Override
    public void checkMyYumsBubble(boolean reloadFlag) {
        // DO NOTHING by default
    }

    @Override
    public int getRefreshBarHeight() {
        return 0;
    }

    @Override
    public boolean isRefreshBarVisible() {
        return false;
    }

    @Override
    public void hideMyYumsBubbleChild() {
        // DO NOTHING by default
    }

    /**
     * Pulls the app-state provider from the application-wide provider.
     */
    void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

}
