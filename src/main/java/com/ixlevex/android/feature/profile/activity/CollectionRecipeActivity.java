/*
 * Shows one recipe collection in a grid hosted by a CollectionRecipesFragment that is declared in
 * the layout, backed by a header view model and a recipes view model built from the launch intent.
 * Header URL changes flow into the recipes view model, and onNewIntent works out ownership and
 * sort support from new extras and pushes them to both models. Lifecycle callbacks attach and
 * detach this activity as the result receiver and as the overlay listener. Recipe taps start
 * RecipeActivity with request code 1006 and set navigatedToRecipe, which stops onPause from
 * sending the list-exited event. Back presses and, for an unnamed collection, dialog dismissals go
 * to HomeActivity when the screen came from a deep link.
 */
package com.ixlevex.android.feature.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.HomeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchableActivity;
import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.databinding.CollectionActivityBinding;
import com.ixlevex.android.feature.profile.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.profile.fragment.CollectionRecipesFragment;
import com.ixlevex.android.feature.profile.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.profile.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.listener.GridItemBgInterface;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.view.OverlayListener;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

public class CollectionRecipeActivity extends SearchableActivity implements RequestResultReceiver.Receiver,
        GridItemBgInterface,
        OverlayRelativeLayout.OverlayDelegate,
        OverlayListener,
        DialogDismissListener {

    /**
     * Intent extra keys read in onNewIntent and in addScreenParamsForTracking; the
     * collection-recipes and deep-link flags are read in onCreate.
     */
    public static final String ARG_COLLECTION_URL = "collection_url";
    public static final String ARG_COLLECTION_OWNER_NAME = "collection_owner_name";
    public static final String ARG_COLLECTION_USER_NAME = "collection_user_name";
    public static final String ARG_CREATE_COLLECTION = "create_collection";
    public static final String KEY_EXTRA_COLLECTION_RECIPES = "extra_collection_recipes";
    public static final String KEY_EXTRA_DEEPLINK = "extra_deeplink";

    private YLog yLog = YLog.getLogger(this);
    private CollectionRecipesViewModel viewModel;
    private CollectionHeaderViewModel headerViewModel;
    /**
     * Found by id in the inflated layout rather than added in code; the drawer, grid-adapter and
     * selection calls below go through it.
     */
    private CollectionRecipesFragment collectionRecipesFragment;

    @Override public void onCreate(Bundle savedInstanceState) {
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
        overridePendingTransition(R.anim.recipe_activity_enter, R.anim.recipe_activity_enter_back);
        super.onCreate(savedInstanceState);
        inject();
        // First read from the extra keyed by the inherited TAG, then overwritten below when the
        // intent marks external collection recipes.
        openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);

        CollectionActivityBinding dataBinding = DataBindingUtil
                .setContentView(this, R.layout.collection_activity);
        collectionRecipesFragment = (CollectionRecipesFragment) getSupportFragmentManager()
                .findFragmentById(R.id.collection_recipes_fragment);

        this.contentFrame = dataBinding.contentFrame;
        // ViewGroups skip their own drawing by default; clearing this flag lets the content frame
        // draw itself, which the overlay relies on.
        contentFrame.setWillNotDraw(false);
        currentScreen = 101;

        CollectionViewModelFactory factory = new CollectionViewModelFactory(this,
                getApplication(),
                getIntent());
        // Both view models come from the same factory and are scoped to this activity, so they
        // survive configuration changes. The observer forwards every header URL change to the
        // recipes model for as long as this activity is alive.
        viewModel = ViewModelProviders.of(this, factory).get(CollectionRecipesViewModel.class);
        headerViewModel = ViewModelProviders.of(this, factory).get(CollectionHeaderViewModel.class);
        headerViewModel.getLiveCollectionUrl().observe(this, s -> viewModel.setCollectionUrl(s));

        getLifecycle().addObserver(ProfileTrackingHelper.INSTANCE);

        Intent intent = getIntent();

        // In external collection mode both loading flags are set on the recipes model, and the
        // deep-link flag comes from KEY_EXTRA_DEEPLINK, defaulting to false.
        if (intent.getBooleanExtra(KEY_EXTRA_COLLECTION_RECIPES, false)) {
            openedFromDeeplink = intent.getBooleanExtra(KEY_EXTRA_DEEPLINK, false);
            viewModel.loadCustomCollectionRecipes = true;
            viewModel.externalCollectionRecipes = true;
        }

        setListenerForActionBarCustomView(actionBarLayout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Every new intent counts as a deep link. Ownership is true only when a current user exists
     * and the user-name extra equals that user's username. Sorting also needs a non-null URL that
     * does not contain "all-yums": for example, the owner opening an "all-yums" URL gets
     * isOwnCollection true and isSortSupported false.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        yLog.d("onNewIntent hasExtraCollectionRecipes: " + intent
                .getBooleanExtra(KEY_EXTRA_COLLECTION_RECIPES, false));
        openedFromDeeplink = true;
        String collectionUserName = intent.getStringExtra(ARG_COLLECTION_USER_NAME);
        String collectionOwnerName = intent.getStringExtra(ARG_COLLECTION_OWNER_NAME);
        UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        String collectionUrl = intent.getStringExtra(ARG_COLLECTION_URL);
        boolean isOwnCollection = false;
        if (user != null && collectionUserName != null && collectionUserName
                .equals(user.getIxlevexUsername())) {
            isOwnCollection = true;
        }

        boolean isSortSupported = collectionUrl != null && !collectionUrl.contains("all-yums") && isOwnCollection;

        headerViewModel.setOwnerName(collectionOwnerName);
        headerViewModel.setOwnerUserName(collectionUserName);
        headerViewModel.setOwnCollection(isOwnCollection);
        headerViewModel.setSortSupported(isSortSupported);
        headerViewModel.setCollectionUrl(collectionUrl);
        // Sort visibility and editability follow ownership alone, not isSortSupported.
        headerViewModel.isSortVisible().setValue(isOwnCollection);
        headerViewModel.setEditable(isOwnCollection);

        viewModel.isSortSupported = isSortSupported;
        viewModel.usernameOfCollection = collectionUserName;
        viewModel.setCollectionUrl(collectionUrl);
        // Replacing the stored intent makes later getIntent calls, such as the profile-id lookup
        // in addScreenParamsForTracking, read the new extras.
        setIntent(intent);

    }

    private void setListenerForActionBarCustomView(View view) {
        view.setOnClickListener(new ActionBarCustomViewOnClickListener());
    }

    /**
     * The drawer is closed only when the grid adapter exists and reports it fully open; the
     * darkened overlay is hidden in every case.
     */
    @Override public void closeDrawerIfOpen(boolean showActionBarItems) {
        yLog.d("closeDrawerIfOpen()");
        if (collectionRecipesFragment.gridAdapter != null
                && collectionRecipesFragment.gridAdapter.hasDrawerFullyOpen()) {
            collectionRecipesFragment.gridAdapter.closeDrawer(showActionBarItems);
        }
        hideDarkenBackground();
    }

    @Override public void onPause() {
        super.onPause();
        // The list-exited event with the last visible row is skipped when the pause comes from
        // opening a recipe.
        if (currentCollectionsGrid != null && !navigatedToRecipe) {
            DDETracking.handleListExitedEvent(currentCollectionsGrid.getLastVisibleRow());
        }

        // Detaching the receiver stops results from reaching this activity while it is paused;
        // onStart and onResume reattach it, and onResume also restores the overlay listener.
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }

        contentFrame.setOverlayListener(null);

    }

    @Override public void onBackPressed() {
        yLog.d("onBackPressed()");
        // After a deep link there may be no earlier screen in the task, so Home is started with
        // CLEAR_TOP and this activity finishes; otherwise normal back runs, then the drawer closes
        // and the leave animation plays.
        if (openedFromDeeplink) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
            closeDrawerIfOpen(true);
            overridePendingTransition(R.anim.recipe_activity_leave_back,
                    R.anim.recipe_activity_leave);
        }
    }

    private class ActionBarCustomViewOnClickListener implements View.OnClickListener {

        @Override public void onClick(View view) {
            closeDrawerIfOpen(true);
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.collection_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * resultData is read without a null check, so callers must always supply a bundle. The refresh
     * bar is shown only for a finished collection request while the collection drawer is hidden,
     * and the view model receives every result.
     */
    @Override public void onReceiveResult(int resultCode, Bundle resultData) {
        yLog.d("### onReceiveResult: result type=" + resultData
                .getInt("typeResult"));
        super.onReceiveResult(resultCode, resultData);

        int resultType = resultData.getInt("typeResult");
        int resultStatus = resultData.getInt("status");
        // 14: collection data request, 0: finished
        if (resultType == 14
                && resultStatus == 0
                && !isCollectionDrawerVisible()) {
            handleShowRefreshBar();
        }

        viewModel.onReceiveResult(resultCode, resultData);

    }

    @Override public void onStart() {
        super.onStart();
        // mReceiver is used here without the null check that onPause applies.
        mReceiver.setReceiver(this);
    }

    @Override public void onResume() {
        super.onResume();
        yLog.d("onResume()");
        mReceiver.setReceiver(this);
        contentFrame.setOverlayListener(this);

    }

    @Override
    public boolean changeToRecipe(Recipe recipe, TrackingData trackingData, View view, int itemPosition) {

        super.changeToRecipe(recipe, trackingData, view, itemPosition);

        // The selected position is stored only when the fragment's adapter is ready; the analytics
        // event is recorded as a MY_YUMS view.
        if (collectionRecipesFragment.isAdapterReady()) {
            collectionRecipesFragment.gridAdapter.setCurrentSelectedPosition(itemPosition);
        }
        RecipeViewEvent event = new RecipeViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
        event.setRecipeName(recipe.getName());
        Analytics.trackEvent(event);
        DDETracking
                .handleOpenRecipe(DDETracking.generateRecipeCurrentUrl(recipe.getId(), RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType())),
                        recipe.isPromoted());
        // Set before the launch so the onPause that follows skips the list-exited event.
        navigatedToRecipe = true;

        RecipeDetailsIntentData recipeDetailsIntentData = new RecipeDetailsIntentData.Builder()
                .setRecipeId(recipe.getId())
                .setRecipeType(recipe.getItemType())
                .setLocalContentId(recipe.getLocalContentId())
                .setLocalSourceArea(recipe.getLocalSourceArea())
                .setRecipePosition(itemPosition)
                .setRecipeLocalSource(
                        5)
                .setRecipeSourceTotalCount(viewModel.totalCount)
                .setCollectionUrl(viewModel.currentCollectionUrl)
                .create();

        Intent recipeIntent =
                RecipeActivity.buildRecipeActivityLaunchIntent(this,
                        recipeDetailsIntentData);

        // The shared-element transition is used only when a view with a transition name exists and
        // the recipe is not GuidedOrConnected; otherwise the launch is plain. Both paths use
        // request code 1006, and the method always returns true.
        if(view != null && ViewCompat.getTransitionName(view) != null && recipe.getItemType() != Recipe.RecipeType.GuidedOrConnected) {
            ActivityCompat.startActivityForResult(this, recipeIntent, 1006,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,
                            ViewCompat.getTransitionName(view)).toBundle());
        } else {
            startActivityForResult(recipeIntent, 1006);
        }
        return true;
    }

    @Override public void onStop() {
        // App-index view tracking stops before the base class's onStop runs.
        stopAppIndexViewAction();
        super.onStop();
    }

    @Override public boolean onTouchOverlayedArea() {
        yLog.d("onTouchOverlayedArea()");
        closeDrawerIfOpen(true);
        // Returning true marks the overlay touch as handled after the drawer closes.
        return true;
    }

    @Override public void onDialogDismissed() {
        // Goes home only when opened from a deep link and the loaded collection's name is empty.
        // currentCollection must already hold a value, since getValue() is dereferenced.
        if (openedFromDeeplink && TextUtils.isEmpty(
                viewModel.currentCollection.getValue().getName())) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
        }
    }

    @Override public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {

        // The collection URL is the fallback screen parameter, replaced by the header's collection
        // name when that is non-empty.
        String collectionName = viewModel.currentCollectionUrl;
        if (!TextUtils.isEmpty(headerViewModel.getCollectionName().get())) {
            collectionName = headerViewModel.getCollectionName().get();
        }

        // For yum, unyum, collection-created and add/remove events, the profile id is the intent's
        // user-name extra or, when that is empty, the current user's display name. For example, a
        // YumEvent with no user-name extra gets the display name.
        if (analyticsEvent instanceof YumUnYumBaseEvent) {
            String profileId = getIntent().getStringExtra(ARG_COLLECTION_USER_NAME);
            if (analyticsEvent instanceof YumEvent) {
                ((YumEvent) analyticsEvent).setProfileId(TextUtils.isEmpty(profileId)
                        ?
                        accountRepo.getCurrentUser().getDisplayName() : profileId);
            } else {
                ((UnYumEvent) analyticsEvent).setProfileId(TextUtils.isEmpty(profileId)
                        ?
                        accountRepo.getCurrentUser().getDisplayName() : profileId);
            }
        } else if (analyticsEvent instanceof CollectionCreatedEvent) {
            String profileId = getIntent().getStringExtra(ARG_COLLECTION_USER_NAME);
            ((CollectionCreatedEvent) analyticsEvent).setProfileId(TextUtils.isEmpty(profileId)
                    ?
                    accountRepo.getCurrentUser().getDisplayName() : profileId);
        } else if (analyticsEvent instanceof AddRemoveCollectionEvent) {
            String profileId = getIntent().getStringExtra(ARG_COLLECTION_USER_NAME);
            ((AddRemoveCollectionEvent) analyticsEvent).setProfileId(TextUtils.isEmpty(profileId)
                    ?
                    accountRepo.getCurrentUser().getDisplayName() : profileId);
        } else if(analyticsEvent instanceof AppOpenEvent) {
            // An AppOpenEvent with neither a name nor a URL leaves without screen params; every
            // other event gets the "collection" parameter.
            if(collectionName == null || collectionName.isEmpty()) {
                return;
            }
        }
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "collection", collectionName);
    }

    @Override protected boolean needsWindowBackground() {
        return true;
    }

    @Override
    public void showDarkenBackground(View childNotToOverlay) {
        yLog.d("showDarkenBackground()");
        contentFrame.setChildViewToNotOverlay(childNotToOverlay);
        contentFrame.showOverlay(true);
    }

    @Override
    public void hideDarkenBackground() {
        yLog.d("hideDarkenBackground()");
        contentFrame.showOverlay(false);
    }
}
