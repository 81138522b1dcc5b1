/*
 * Hosts the signed-in user's profile, or a create-profile page when no account is connected, in
 * the yums container, and routes toolbar events, yums search, sharing and back navigation.
 * onCreate builds the binding, the activity-scoped view models and the navigators, and dismisses
 * the yum and saved help bubbles. onStart then picks the fragment by connection state, and a
 * successful sign-in swaps in the profile. onResume reads the last pick from the yums suggestions
 * controller and uses searchType, a field shared with the search base class, to open a recipe or a
 * yums search for result. Overlay callbacks darken the content and close opened collection items,
 * and addScreenParamsForTracking stamps profile and screen data onto analytics events by their
 * type.
 */
package com.ixlevex.android.feature.profile.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.RequestQueue;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchableActivity;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.BaseSuggestionsController;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.account.model.Profile;
import com.ixlevex.android.data.feature.auth.AuthenticationController;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.databinding.ProfileActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.collection.activity.YumsSearchActivity;
import com.ixlevex.android.feature.pro.navigator.ProNavigator;
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory;
import com.ixlevex.android.feature.profile.fragment.CreateProfilePageFragment;
import com.ixlevex.android.feature.profile.fragment.ProfileFragment;
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel;
import com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel;
import com.ixlevex.android.feature.profile.model.ProfileViewModel;
import com.ixlevex.android.feature.profile.model.event.ProfileActionbarEventModel;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.listener.GridItemBgInterface;
import com.ixlevex.android.feature.share.ShareNavigator;
import com.ixlevex.android.feature.share.ShareType;
import com.ixlevex.android.feature.social.SocialAuthActivityInterface;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.CustomSearchView;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.OverlayRelativeLayout;

public class ProfileActivity extends SearchableActivity implements OverlayRelativeLayout.OverlayDelegate,
        OverlayRelativeLayout.OverlayListener,
        SocialAuthActivityInterface,
        GridItemBgInterface {

    /**
     * Simple class name, used both as the log tag and as the boolean intent extra key that
     * onCreate reads to mark a deeplink launch.
     */
    public static final String TAG = ProfileActivity.class.getSimpleName();
    /**
     * Boolean intent extra; when true, the menu toolbar event acts as back and onBackPressed skips
     * parent-intent up navigation.
     */
    public static final String KEY_SHOW_BACK_BUTTON = "extra_show_back_arrow";
    private ProfileActivityBinding binding;

    private ProfileViewModel profileViewModel;
    private ProfileActionbarViewModel actionBarViewModel;
    private CollectionListingViewModel collectionListingViewModel;

    private ProfileNavigator profileNavigator;
    private ShareNavigator shareNavigator;
    private RecipeRepo recipeRepo;
    /**
     * Set when a typed query launches the yums search, and cleared once onResume re-expands the
     * search view with that query.
     */
    private boolean didSearch;
    private View primaryContentView;
    /**
     * When non-null, its last visible row is reported as a list-exit event in onPause.
     */
    private LockableGridView currentCollectionsGrid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before everything else so recipeRepo is set before the rest of setup.
        inject();

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MY_YUMS);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_activity);
        inflateDrawerOnTopActionBar();

        // Index 4 matches the value stored in currentScreen below, so the drawer and the screen
        // state name the same page.
        configureNavigationDrawer(4);
        super.onCreate(savedInstanceState);

        // The deeplink flag is passed as an intent extra keyed by TAG
        openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);
        currentScreen = 4;
        // Uses the PROFILE share type and the active view type; registering it as a lifecycle
        // observer ties it to this activity's lifecycle.
        shareNavigator = new ShareNavigator(
                this,
                null,
                ShareType.PROFILE,
                getAnalyticsActiveViewType());
        getLifecycle().addObserver(shareNavigator);
        // contentFrame and primaryContentView both point at the overlay layout, so the darken
        // calls act on the same view as binding.overlay.
        contentFrame = binding.overlay;
        primaryContentView = contentFrame;


        // View models obtained with ViewModelProviders.of(this) are scoped to this activity, so
        // fragments that ask the activity for the same class get the same instance.
        actionBarViewModel = ViewModelProviders
                .of(this)
                .get(ProfileActionbarViewModel.class);

        profileNavigator = new ProfileNavigator(
                this,
                getSupportFragmentManager());

        ProfileViewModelFactory profileViewModelFactory = new ProfileViewModelFactory(
                this,
                getApplication());

        // The profile and collection listing models share one factory; the collection listing
        // model is the one later told to refresh collections and close opened items.
        profileViewModel = ViewModelProviders
                .of(this, profileViewModelFactory)
                .get(ProfileViewModel.class);

        collectionListingViewModel = ViewModelProviders.of(this, profileViewModelFactory)
                .get(CollectionListingViewModel.class);

        // The real action bar stays hidden; only the search toolbar event shows it, and
        // onSearchViewCollapsed hides it again.
        getSupportActionBar().hide();

        // Through the override below, a tap here also closes opened collection items and hides the
        // overlay.
        actionBarLayout.setOnClickListener(v -> closeDrawerIfOpen(true));

        // Visiting the yums page dismisses the yum and saved help bubbles
        HelpBubbleRepo helpBubbleRepo = DataInjector.getRepoProvider()
                .provideHelpBubbleRepo();
        helpBubbleRepo.setYumBubbleDismissed();
        helpBubbleRepo.setSavedBubbleDismissed();
        BubblesTrackingHelper.trackBubbleDismiss(this, "visit my yums");
    }

    @Override
    protected void inject() {
        super.inject();
        recipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo();
    }

    @Override
    public BaseSuggestionsController createSuggestionsController(CustomSearchView searchView,
                                                                 ComponentName componentName,
                                                                 MenuItem searchItem,
                                                                 RequestQueue requestQueue,
                                                                 Context activity) {
        YumsSuggestionsController suggestionsController = new YumsSuggestionsController(
                searchView,
                componentName,
                searchItem,
                requestQueue,
                activity);

        // The username is set only for a connected user; a disconnected user gets a controller
        // with no username.
        if (authRepo.isConnected()) {
            suggestionsController.setUsername(accountRepo.getCurrentUser().getIxlevexUsername());
        }
        return suggestionsController;
    }

    @Override
    public void onStart() {
        super.onStart();

        // show Create profile Screen if user is not connected
        mReceiver.setReceiver(this);

        if (authRepo.isConnected()) {
            showProfile();
        } else {
            final String createProfileFragTag = CreateProfilePageFragment.class.getSimpleName();
            // Looks the fragment up by tag first, so a restart reuses it rather than replacing it
            // with a second one.
            CreateProfilePageFragment createProfilePageFragment = (CreateProfilePageFragment) getSupportFragmentManager()
                    .findFragmentByTag(createProfileFragTag);

            if (createProfilePageFragment == null) {
                createProfilePageFragment = new CreateProfilePageFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.yums_container,
                                createProfilePageFragment,
                                createProfilePageFragment.getClass().getSimpleName())
                        .commit();
            }

            // The auth listener is attached on every start, whether the fragment is new or reused.
            createProfilePageFragment.setAuthListener(authHelper.authPopupListener);
        }
    }

    /**
     * Shows the user's profile in the yums container; a profile already there is kept.
     */
    private void showProfile() {
        final String profileFragTag = ProfileFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(profileFragTag) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.yums_container, new ProfileFragment(), profileFragTag)
                    .commit();
        }
    }

    /**
     * Reads KEY_SHOW_BACK_BUTTON; a launch without that extra counts as false.
     */
    private boolean isUpNavigationSupported() {
        return getIntent().getBooleanExtra(KEY_SHOW_BACK_BUTTON, false);
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean isConnected) {
        super.onIxlevexAuthenticationSucceeded(isNewUser, isConnected);
        // After a sign-in succeeds, the profile fragment replaces the create-profile page in the
        // same container.
        showProfile();
    }

    public void handleToolbarEvent(ProfileActionbarEventModel event) {

        // Codes 6, 1, 3, 4 and 5 each have a case below; any other code does nothing.
        switch (event.eventType) {

            case 6:
                YLog.debug(TAG, "MyYumsActionbarViewModel: EVENT_EDIT_PROFILE_TOOLBAR");
                profileNavigator.navigateToCreateNewCollection();
                break;
            case 1:
                YLog.debug(TAG, "MyYumsActionbarViewModel: EVENT_MENU_TOOLBAR");
                // With the back-arrow extra set, the button behaves as back; otherwise
                // closeDrawerIfOpen first closes opened items and the overlay, then the drawer is
                // toggled.
                if (isUpNavigationSupported()) {
                    onBackPressed();
                } else {
                    closeDrawerIfOpen(true);
                    toggleNaviDrawer();
                }
                break;
            case 3:
                YLog.debug(TAG, "MyYumsActionbarViewModel: EVENT_SHARE_TOOLBAR");
                onShareButtonClicked();
                break;
            case 4:
                YLog.debug(TAG, "MyYumsActionbarViewModel: EVENT_SETTINGS_TOOLBAR");
                profileNavigator.navigateToSettingsActivity();

                break;
            case 5:
                YLog.debug(TAG, "MyYumsActionbarViewModel: EVENT_SEARCH_TOOLBAR");
                // The hidden action bar is shown before the search item expands, so the search
                // view is visible; collapsing it hides the bar again.
                getSupportActionBar().show();
                searchMenuItem.expandActionView();

                break;
        }
    }

    @Override
    public void onSearchViewCollapsed() {
        super.onSearchViewCollapsed();
        getSupportActionBar().hide();
    }

    protected void onShareButtonClicked() {
        closeDrawerIfOpen(true);

        UserEntity user = accountRepo.getCurrentUser();
        // With no current user or no username, sharing stops silently.
        if (user == null || user.getIxlevexUsername() == null) {
            return;
        }

        // The profile is built from the username alone, with both text fields empty and the flag
        // set to true.
        shareNavigator.showShareProfileChooser(
                new Profile(
                        accountRepo.getCurrentUser().getIxlevexUsername(),
                        "",
                        "",
                        true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered again on resume as well as in onStart.
        mReceiver.setReceiver(this);

        // Search handling is skipped until a search controller exists; the casts assume it is the
        // YumsSuggestionsController made above.
        if (searchController != null) {
            String profileRecipeURL = ((YumsSuggestionsController) searchController)
                    .getSelectedRecipeURL();
            String profileRecipeItem = ((YumsSuggestionsController) searchController)
                    .getSelectedRecipeName();
            Recipe recipe = ((YumsSuggestionsController) searchController).getSelectedRecipe();
            String lastQuery = ((YumsSuggestionsController) searchController).getLastQuery();

            // Each case that launches a screen first resets searchType to "other" and stores it,
            // so a later resume with the same stored state reaches no case.
            switch (searchType) {
                case "Text Auto-Complete Entry":
                    // A blocked pro recipe shows the paywall and leaves searchType unchanged,
                    // launching nothing.
                    if (!isProContentAvailable(recipe)) {
                        handleProContentBlockedDialogDisplayed(recipe);
                        break;
                    }

                    searchType = "other";
                    searchController.storeSearchTypePrefs(searchType);
                    navigatedToRecipe = true;
                    // Cached recipes and ingredients stored under my_yums_search_results are
                    // cleared before the recipe opens.
                    AppDataSource.getInstance(getApplicationContext())
                            .deleteAllRecipes("my_yums_search_results");
                    AppDataSource.getInstance(getApplicationContext())
                            .deleteAllIngredients("my_yums_search_results");
                    trackMyYumsSearchSuggestionClick(profileRecipeItem, "profile");
                    DDETracking.handleOpenRecipe(
                            DDETracking.generateRecipeCurrentUrl(profileRecipeURL),
                            false);

                    // Both launches in this switch use request code 1006.
                    startActivityForResult(
                            RecipeActivity.buildRecipeActivityLaunchIntent(
                                    this,
                                    new RecipeDetailsIntentData.Builder()
                                            .setRecipeId(profileRecipeURL)
                                            .setLocalContentId(profileRecipeURL)
                                            .setLocalSourceArea("related_recipes")
                                            .setRecipeLocalSource(4)
                                            .setRecipeSourceFilter(lastQuery)
                                            .create()),
                            1006);
                    break;

                case "Text Entry":
                    searchType = "other";
                    searchController.storeSearchTypePrefs(searchType);
                    // A null last query still resets searchType but launches nothing and leaves
                    // didSearch false.
                    if (lastQuery != null) {
                        didSearch = true;
                        AppDataSource.getInstance(getApplicationContext())
                                .deleteAllRecipes("my_yums_search_results");
                        AppDataSource.getInstance(getApplicationContext())
                                .deleteAllIngredients("my_yums_search_results");
                        trackMyYumsSearchEvent(lastQuery, "profile/yums");

                        Intent searchIntent = new Intent(this, YumsSearchActivity.class);
                        searchIntent.putExtra("yums_search_query", lastQuery);
                        startActivityForResult(searchIntent, 1006);
                    }
                    break;
            }

            // Example: a "Text Entry" with query "pasta" sets didSearch and searchType "other"; if
            // the search view still has focus, the overlay shows, the view re-expands with "pasta"
            // and didSearch clears. Without focus, didSearch stays true until a later resume where
            // focus holds.
            if (searchController.hasFocus() && didSearch
                    && searchType.equals("other")) {
                showActivityOverlay(true);
                searchController.expandSearchView(lastQuery);
                didSearch = false;
            }

        }

        // Set on resume and cleared in onPause, so overlay touches reach this activity only while
        // it is in the foreground.
        binding.overlay.setOverlayListener(this);
        // The name passed here is non-empty, so the early return in updateCurrentCollectionName
        // never fires for this call.
        updateCurrentCollectionName("All Yums");

        // page view event
        trackPageView();
    }

    /**
     * A pro recipe picked from the suggestions opens only for a pro account.
     */
    private boolean isProContentAvailable(Recipe recipe) {
        // Null recipe gives true, a non-pro recipe gives true, and a pro recipe gives true only
        // for a pro account; so the paywall path always gets a non-null recipe, which its getId
        // call relies on.
        return recipe == null || !recipe.isProRecipe()
                || IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro();
    }

    private void handleProContentBlockedDialogDisplayed(Recipe recipe) {
        // Subscriptions count as available for every access level except OFF; this flag and the
        // recipe id go to the paywall alert.
        boolean subscriptionsAvailable = DataInjector.getRepoProvider().provideFeatureRepo()
                .getFeaturesAccessModel().getProSubscription() != AccessLevel.OFF;
        new ProNavigator(getSupportFragmentManager(), this).showProPaywallAlert(subscriptionsAvailable,
                new ProAnalyticsData(recipe.getId(), getAnalyticsActiveViewType(), null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // yums_menu is inflated before the base call, so the base method sees those items in the
        // menu.
        inflater.inflate(R.menu.yums_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Every result goes to the auth helper first, and to the base class last.
        authHelper.onReceiveResult(resultCode, resultData);
        int type = resultData.getInt("typeResult");
        int status = resultData.getInt("status");
        // Bundle.getInt returns 0 for a missing key, so a bundle without "typeResult" reads as
        // type 0 and causes no refresh; only type 12 with status 0 refreshes the collections.
        if (type == 12 && status == 0) {
            collectionListingViewModel.refreshCollectionsRequired();
        }
        super.onReceiveResult(resultCode, resultData);
    }

    @Override
    public void closeDrawerIfOpen(boolean trackEvent) {
        // Every drawer close here also closes opened collection items and hides the overlay, so
        // callers such as share and the action bar tap get all three.
        super.closeDrawerIfOpen(trackEvent);
        collectionListingViewModel.closeOpenedItems();
        hideOverlay();
    }

    @Override
    public void onStop() {
        // The app index view action is stopped before the base onStop runs.
        stopAppIndexViewAction();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        YLog.debug(TAG, "onBackPressed()");

        // A deeplink launch goes back to the home tab of the bottom navigation and finishes,
        // rather than returning to the launcher of this screen.
        if (openedFromDeeplink) {
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
            finish();

        } else {

            // NavUtils returns the parent declared for this activity, or null when none is
            // declared.
            Intent upIntent = NavUtils.getParentActivityIntent(this);

            // Parent-intent up navigation runs only when a parent exists and the back-arrow extra
            // is not set; every other case falls to the default back behaviour.
            if (upIntent != null && !isUpNavigationSupported()) {

                // When the task would need recreating or this activity is the task root, a fresh
                // stack ending at the parent is started; otherwise the existing parent is brought
                // to the front with REORDER_TO_FRONT and this activity finishes.
                if (NavUtils.shouldUpRecreateTask(this, upIntent) || this.isTaskRoot()) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(upIntent);
                    finish();
                }

            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onSearchClosed() {
        // Closing search brings back the fake action bar through its view model.
        actionBarViewModel.showFakeActionBar();
    }

    private void updateCurrentCollectionName(String collectionName) {
        if (TextUtils.isEmpty(collectionName)) {
            return;
        }

        // The text view is made visible but given an empty title; the collection name is used only
        // to build the tracked yums URL.
        actionBarText.setVisibility(View.VISIBLE);

        // The action bar title is intentionally left blank
        final String currentTitle = "";
        DDETracking.handleViewEvent(DDETracking.generateYumsCurrentUrl(collectionName));
        actionBarText.setText(currentTitle);
    }

    private void trackPageView() {
        MixpanelAnalyticsHelper.trackAndroidViewType(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // With no grid set, no list-exit event is sent.
        if(currentCollectionsGrid != null) {
            DDETracking.handleListExitedEvent(currentCollectionsGrid.getLastVisibleRow());
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden with the search view's window token; without a controller this
        // step is skipped.
        if (searchController != null) {
            inputMethodManager.hideSoftInputFromWindow(searchController.getSearchView().getWindowToken(), 0);
        }

        // Cleared here and set again in onResume.
        binding.overlay.setOverlayListener(null);
    }

    @Override
    public boolean onTouchOverlayedArea() {

        YLog.debug(TAG, "onTouchOverlayedArea()");
        collectionListingViewModel.closeOpenedItems();
        closeDrawerIfOpen(true);
        // Returning true reports the touch as consumed by the overlay.
        return true;
    }

    @Override
    public void showOverlay(View childViewNotDarken) {
        YLog.debug(TAG, "showOverlay()");
        // The child view is set before the overlay shows so that view stays undarkened.
        binding.overlay.setChildViewToNotOverlay(childViewNotDarken);
        binding.overlay.showOverlay(true);
    }

    @Override
    public void hideOverlay() {
        YLog.debug(TAG, "hideOverlay()");
        binding.overlay.showOverlay(false);
    }

    @Override
    public void showDarkenBackground(View childViewNotDarken) {
        // contentFrame is the same overlay view, so this uses the same setup as showOverlay.
        contentFrame.setChildViewToNotOverlay(childViewNotDarken);
        contentFrame.showOverlay(true);
    }

    @Override
    public void hideDarkenBackground() {
        // While the search view has focus the background stays darkened, so this call does not
        // clear the search overlay.
        if (searchController == null || !searchController.hasFocus()) {
            contentFrame.showOverlay(false);
        }
    }

    @Override
    public AuthenticationController getAuthController() {
        // authHelper serves as the controller for the social auth interface.
        return authHelper;
    }

    public void trackMyYumsSearchSuggestionClick(String suggestion, String viewTypeName) {
        trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchSuggestionClickEvent,
                suggestion, viewTypeName);
    }

    public void trackMyYumsSearchEvent(String suggestion, String viewTypeName) {
        trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchEvent,
                suggestion, viewTypeName);
    }

    public void trackMyYumsSearchEvents(AnalyticsConstants.EventType eventType, String suggestion, String viewTypeName) {
        CollectionsSearchEvent searchEvent = new CollectionsSearchEvent(
                eventType, getAnalyticsActiveViewType());
        searchEvent.setSearchSuggestionString(suggestion);
        // A null viewTypeName falls back to the active view type's string; both wrappers above
        // pass their own name.
        if (viewTypeName != null) {
            searchEvent.setViewType(viewTypeName);
        } else {
            searchEvent.setViewType(getAnalyticsActiveViewType().toString());
        }

        addScreenParamsForTracking(searchEvent);

        Analytics.trackEvent(searchEvent);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {

        // Page view and collections search events return early with only the screen params set
        // here; yum, unyum and share events, and any other type, fall through to the shared helper
        // at the end.
        if (analyticsEvent instanceof PageViewEvent) {
            PageViewEvent event = (PageViewEvent) analyticsEvent;
            // A missing current user gives a null profile id; the owner flag is set to true in all
            // cases.
            event.setProfileId(accountRepo.getCurrentUser() != null ?
                    accountRepo.getCurrentUser().getIxlevexId() : null);
            event.setProfileOwner(true);

            // Get the analyticsScreenParams for profile main page.
            AnalyticsScreenParams analyticsScreenParams =
                    new AnalyticsScreenParams("profile/collections/index");
            analyticsScreenParams.setScreenContentType("collection");
            event.setAnalyticsScreenParams(analyticsScreenParams);
            return;

        } else if (analyticsEvent instanceof CollectionsSearchEvent) {

            // The search screen params come from the helper for the collections search view type,
            // with the content type then set to "search".
            AnalyticsScreenParams analyticsScreenParams =
                    YAnalyticsHelper.getAnalyticsScreenParams(AnalyticsConstants.ViewType.PROFILE_COLLECTIONS_SEARCH);
            analyticsScreenParams.setScreenContentType("search");
            analyticsEvent.setAnalyticsScreenParams(analyticsScreenParams);
            return;

        } else if (analyticsEvent instanceof YumUnYumBaseEvent) {
            YumUnYumBaseEvent event;
            if (analyticsEvent instanceof YumEvent)
                event = (YumEvent) analyticsEvent;
            else
                event = (UnYumEvent) analyticsEvent;

            // Yum and unyum events are tagged with the MY_YUMS source view and the current profile
            // before the shared helper runs.
            event.setSourceView(AnalyticsConstants.ViewType.MY_YUMS.toString());
            event.setProfileId(accountRepo.getCurrentUser() != null ?
                    accountRepo.getCurrentUser().getIxlevexId() : null);
            event.setProfileOwner(true);
        } else if (analyticsEvent instanceof ShareEvent) {
            ShareEvent event = (ShareEvent) analyticsEvent;
            event.setSourceView(AnalyticsConstants.ViewType.MY_YUMS.toString());
            event.setProfileId(accountRepo.getCurrentUser() != null ?
                    accountRepo.getCurrentUser().getIxlevexId() : null);
            event.setProfileOwner(true);
        }

        // Reached by yum, unyum and share events, and by any event type not matched above.
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }


}
