/*
 * Shows the user's saved recipes grouped into collections, in a single-pane or two-pane layout. On
 * creation it picks a collection URL, defaulting to "all-yums", and builds a navigator plus two
 * activity-scoped view models whose live events it observes. Events from the listing view model
 * change the current collection and title, and on two panes also load that collection into the
 * recipe view model. Service results reaching onReceiveResult are branched on "typeResult" and
 * then passed to both view models. Both paths share currentCollection, the collection URL and
 * name, and the static list position.
 */
package com.ixlevex.android.feature.yums.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseYumActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.events.RecipeViewEvent;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.yums.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.yums.fragments.YumsCollectionListingFragment;
import com.ixlevex.android.feature.yums.model.CollectionEventModel;
import com.ixlevex.android.feature.yums.model.YumsListingEventModel;
import com.ixlevex.android.feature.yums.navigator.YumNavigator;
import com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel;
import com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;

import java.util.List;

public class YumsActivity extends BaseYumActivity implements YumsCollectionListingFragment.YumsListingCallback {

    /**
     * Shown in the action bar in place of ALL_YUMS_COLLECTION_NAME, which
     * updateCurrentCollectionName swaps out before display.
     */
    public static final String MY_YUMS_TITLE = "My Yums";
    public static final String ALL_YUMS_COLLECTION_NAME = "All Yums";

    private CollectionRecipesViewModel collectionRecipesViewModel;
    private YumsCollectionListingViewModel yumsCollectionListingViewModel;

    /**
     * Static, so every instance of this activity shares one value; it is the row index handed to
     * collectionsLayout.setSelection.
     */
    public static int currentCollectionPosition;

    private YumsCollectionListingFragment yumsCollectionListingFragment;
    private YumNavigator yumNavigator;

    /**
     * Set from stateProvider.isTablet() in onCreate; it gates every call that forwards work to
     * collectionRecipesViewModel except the initial URL setup.
     */
    boolean hasTwoPanes = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // These assignments come before super.onCreate so the values are already in place while
        // the base activity is created.
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MY_YUMS);

        activityLayout = R.layout.yums_activity;
        deleteCollectionLayout = R.layout.collections_delete_popup;
        doCollectionProcessing = false;

        super.onCreate(savedInstanceState);

        contentFrame = (OverlayRelativeLayout) findViewById(R.id.main_yum_layout);
        hasTwoPanes = stateProvider.isTablet();

        // With no URL yet, the activity starts at position 0 on "all-yums"; otherwise it keeps the
        // URL it already has.
        if (getCollectionUrl() == null) {
            currentCollectionPosition = 0;
            setCollectionUrl("all-yums");
        } else {
            setCollectionUrl(getCollectionUrl());
        }

        yumNavigator = new YumNavigator(getSupportFragmentManager(), this, hasTwoPanes);
        // The listing fragment is declared in the layout and found by ID; onResume and
        // closeDrawerIfOpen dereference it.
        yumsCollectionListingFragment = (YumsCollectionListingFragment) getSupportFragmentManager().findFragmentById(R.id.yums_listing_fragment);

        // ViewModelProviders.of(this) scopes both view models to this activity, so they survive
        // configuration changes; the recipe view model is built through a factory that receives
        // the activity.
        yumsCollectionListingViewModel = ViewModelProviders.of(this).get(YumsCollectionListingViewModel.class);
        collectionRecipesViewModel = ViewModelProviders.of(this, new CollectionViewModelFactory(this)).get(CollectionRecipesViewModel.class);
        collectionRecipesViewModel.setCollectionUrl(getCollectionUrl());

        // Observers are bound to this activity's lifecycle, so events only arrive while it is at
        // least started.
        collectionRecipesViewModel.liveEvent.observe(this, this::updateYumListData);
        yumsCollectionListingViewModel.collectionItemsReceiverEventLiveData.observe(this, this::updateCollectionListData);

        trackYumsInit();

        setupActionBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent always resets to position 0 and All Yums, whatever the intent carries, and
        // the recipe view model is pointed at that URL.
        currentCollectionPosition = 0;
        setCollectionUrl("all-yums");
        setCollectionName(MY_YUMS_TITLE);

        collectionRecipesViewModel.setCollectionUrl(getCollectionUrl());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Single pane always titles the screen with the all-collection name, which displays as "My
        // Yums"; two panes show the current collection name.
        updateCurrentCollectionName(hasTwoPanes ? getCollectionName() : ALL_YUMS_COLLECTION_NAME);

        // collectionsLayout is re-read from the fragment on each resume. A tap on the overlay
        // closes the drawer, and returning true reports the tap as handled.
        collectionsLayout = yumsCollectionListingFragment.getCollectionsLayout();
        contentFrame.setOverlayListener(() -> {
            closeDrawerIfOpen(true);
            return true;
        });
    }

    @Override
    public void processModelUpdates(ModelUpdates updates)
    {
        super.processModelUpdates(updates);

        // Suggestions are refreshed with the last query only when the update changed at least one
        // collection; the cast requires searchController to be a YumsSuggestionsController.
        if (searchController != null && updates.getUpdatedCollections().size() != 0) {
            String lastQuery = ((YumsSuggestionsController)searchController).getLastQuery();
            searchController.refreshSuggestions(lastQuery);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(hasTwoPanes ? R.menu.big_yums_menu : R.menu.yums_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        authHelper.onReceiveResult(resultCode, resultData);
        super.onReceiveResult(resultCode, resultData);

        // A successful type 13 result uses "actualresult" as both URL and name. For example,
        // "actualresult" = "Dinner" makes "Dinner" the title and selects row 1.
        if (resultData.getInt("typeResult") == 13) {
            if (resultData.getInt("status") == 0) {
                setCollectionUrl(resultData.getString("actualresult"));
                setCollectionName(resultData.getString("actualresult"));
                actionBarText.setText(getCollectionName());

                currentCollectionPosition = 1;
                collectionsLayout.setSelection(currentCollectionPosition);
            }
        } else if (resultData.getInt("typeResult") == 14) {
            if (resultData.getInt("status") == 0) {
                // The refresh bar is shown only while the collection drawer is hidden.
                if (!isCollectionDrawerVisible()) {
                    handleShowRefreshBar();
                }
            }
        } else if (resultData.getInt("typeResult") == 9) {
            // Only a URL that exactly matches the current collection's URL counts, because
            // compareTo is case-sensitive; a missing URL or no current collection means no match.
            String collectionUrlMessage = resultData.getString("collection_url", null);
            boolean isCurrentCollection = false;
            if (collectionUrlMessage != null && currentCollection != null) {
                if (collectionUrlMessage.compareTo(currentCollection.getUrlName()) == 0) {
                    isCurrentCollection = true;
                }
            }

            if (resultData.getInt("status") == 0 && isCurrentCollection) {
                String title = resultData.getString("firebaseTitle");
                String webUrl = resultData.getString("firebaseWebUrl");
                if (title != null && webUrl != null) {
                    startAppIndexViewAction(title, webUrl);
                }
                // Pagination is tracked with the page number from the same bundle, and only for
                // the matching collection on success.
                int pageNo = resultData.getInt("resultsPageNo");
                MixpanelAnalyticsHelper.trackPagination(getAnalyticsActiveViewType(), pageNo);
            }
        }
        // The recipe view model gets results only on two panes; the listing view model gets every
        // result.
        if ( hasTwoPanes ) {
            collectionRecipesViewModel.onReceiveResult(resultCode, resultData);
        }
        yumsCollectionListingViewModel.onReceiveResult(resultCode, resultData);
    }

    @Override
    public void closeDrawerIfOpen(boolean hideKeyboard) {
        super.closeDrawerIfOpen(hideKeyboard);
        if (hasTwoPanes) {
            collectionRecipesViewModel.closeDrawer();
        }
        // Besides the base drawer handling, any opened list items are closed and the overlay is
        // hidden.
        yumsCollectionListingFragment.getCollectionsLayout().closeOpenedItems();
        showOverlay(false, null);
    }

    @Override
    public boolean changeToRecipe(Recipe recipe, TrackingData pTrackingData, View view, int coverFlowSelection) {
        super.changeToRecipe(recipe, pTrackingData, view, coverFlowSelection);

        RecipeViewEvent event = new RecipeViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
        event.setRecipeName(recipe.getName());
        Analytics.trackEvent(event);

        // The recipe URL is passed with the promoted flag so DDETracking can record the open
        // before the detail screen starts.
        String recipeUrl =  DDETracking.generateRecipeCurrentUrl(recipe.getId(), recipe.getItemType());
        DDETracking.handleOpenRecipe(getApplicationContext(), recipeUrl, recipe.isPromoted());
        navigatedToRecipe = true;

        Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(
                this, new RecipeDetailsIntentData.Builder()
                        .setRecipeId(recipe.getId())
                        .setRecipeType(recipe.getItemType())
                        .setRecipePosition(coverFlowSelection)
                        .setRecipeLocalSource(5)
                        .setRecipeSourceTotalCount(currentCollection != null ?
                                currentCollection.getTotalCount().intValue() : 0)
                        .setCollectionUrl(getCollectionUrl())
                        .setCollectionEtag(currentCollection != null ? currentCollection.getEtag() : null)
                        .create());
        // Launched for a result under RECIPE_DETAILS; the method returns true on every path.
        startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
        return true;
    }

    @Override
    public void onNetworkStateChanged(boolean isNetworkConnected)
    {
        super.onNetworkStateChanged(isNetworkConnected);
        // On reconnect the current collection is reloaded, and connectivity is re-read from
        // ConnectionGuardHelper rather than taken from the parameter.
        if (isNetworkConnected) {
            if (currentCollection != null) {
                collectionRecipesViewModel.changeToCollection(currentCollection, ConnectionGuardHelper.getInstance(this).isNetworkConnected(this));
            }
        }
    }

    @Override
    public void onStop()
    {
        // The app index view action is stopped before the base onStop runs.
        stopAppIndexViewAction();
        super.onStop();
    }

    private void updateYumListData(CollectionEventModel collectionEventModel) {
        // Only event type 2 is handled; its extra bundle is then branched on "typeResult".
        if (collectionEventModel.eventType == 2) {
            Bundle resultData = collectionEventModel.extra;

            if (resultData.getInt("typeResult") == 12
                    || resultData.getInt("typeResult") == 11) {
                List<Collection> currentCollections = yumsCollectionListingViewModel.getCurrentCollections();
                currentCollection = collectionEventModel.collection;
                // With shouldUpdatePosition the selection jumps to row 1. Otherwise the list is
                // searched case-insensitively for the current URL: for collections [all-yums,
                // dinner, baking] and URL "Baking", the position becomes 2. With no match, the
                // position and selection stay unchanged.
                if (collectionEventModel.shouldUpdatePosition) {
                    currentCollectionPosition = 1;
                    collectionsLayout.setSelection(currentCollectionPosition);
                } else {
                    for (int i=0; i<currentCollections.size(); i++) {
                        if (currentCollections.get(i).getUrlName().equalsIgnoreCase(getCollectionUrl())) {
                            currentCollectionPosition = i;
                            collectionsLayout.setSelection(currentCollectionPosition);
                            break;
                        }
                    }
                }

                // The listing is refreshed after either position branch, so it reflects the new
                // currentCollection.
                yumsCollectionListingViewModel.refreshCollections();

            } else if (resultData.getInt("typeResult") == 13) {
                setCollectionUrl(resultData.getString("actualresult"));
                yumsCollectionListingViewModel.getCurrentCollections();
            } else if (resultData.getInt("typeResult") == 9) {
                // The URL becomes null when the bundle has no "collection_url". On two panes, the
                // position is then looked up from that URL and the selection, title and listing
                // are synced to it.
                setCollectionUrl(resultData.getString("collection_url", null));
                if (hasTwoPanes) {
                    currentCollection = collectionEventModel.collection;
                    updateCurrentCollectionName(getCollectionName());
                    currentCollectionPosition = yumsCollectionListingViewModel.getPositionFor(getCollectionUrl());
                    yumsCollectionListingFragment.getCollectionsLayout().setSelection(currentCollectionPosition);
                    yumsCollectionListingViewModel.refreshCollections();
                }
            }
        }
    }

    private void updateCurrentCollectionName(String collectionName) {
        // Null or empty names leave the title and its visibility unchanged.
        if (TextUtils.isEmpty(collectionName)) {
            return;
        }

        actionBarText.setVisibility(View.VISIBLE);

        // The view event uses the raw name, so "All Yums" is tracked while "My Yums" is displayed.
        DDETracking.handleViewEvent(getApplicationContext(),
                DDETracking.generateYumsCurrentUrl(collectionName));

        collectionName = collectionName.equals(ALL_YUMS_COLLECTION_NAME) ? MY_YUMS_TITLE : collectionName;
        actionBarText.setText(collectionName);
    }

    private void trackYumsInit() {
        MixpanelAnalyticsHelper.trackAndroidViewType(this);
    }

    private void updateCollectionListData(YumsListingEventModel eventModel) {
        // Event types not listed below fall to the empty default and are ignored.
        final int eventType = eventModel.eventType;
        switch (eventType) {
            case 1:
                // Type 1 adopts the event's collection when one is present. In both layouts the
                // navigator then opens the items for the resulting URL; on two panes the recipe
                // view model also switches collection.
                if (eventModel.collection != null) {
                    currentCollection = eventModel.collection;
                    setCollectionName(currentCollection.getName());
                    setCollectionUrl(currentCollection.getUrlName());
                    updateCurrentCollectionName(currentCollection.getName());
                    if (hasTwoPanes) {
                        currentCollectionPosition = eventModel.position;
                        collectionRecipesViewModel.changeToCollection(currentCollection, ConnectionGuardHelper.getInstance(this).isNetworkConnected(this));
                    }
                }

                if (hasTwoPanes) {
                    collectionRecipesViewModel.setCollectionUrl(getCollectionUrl());
                }

                yumNavigator.navigateToCollectionListingItems(getCollectionUrl());
                break;
            case 3:
                // Types 3 and 4 act only on tablets and reload the collection from AppDataSource
                // by the event's URL. The title and recipe pane are switched only when
                // didSelectionChange is set.
                if (stateProvider.isTablet()) {
                    currentCollectionPosition = eventModel.position;
                    currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollectionByUrl(eventModel.collection.getUrlName());
                    if (eventModel.didSelectionChange) {
                        setCollectionName(currentCollection.getName());
                        setCollectionUrl(currentCollection.getUrlName());
                        updateCurrentCollectionName(currentCollection.getName());
                        collectionRecipesViewModel.changeToCollection(currentCollection, ConnectionGuardHelper.getInstance(this).isNetworkConnected(this));
                    }
                }
                break;
            // Type 10 only records the new position, and only on tablets.
            case 10:
                if (stateProvider.isTablet()) {
                    currentCollectionPosition = eventModel.position;
                }
                break;
            case 4:
                if (stateProvider.isTablet()) {
                    currentCollectionPosition = eventModel.position;
                    currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollectionByUrl(eventModel.collection.getUrlName());
                    if (eventModel.didSelectionChange) {
                        // fall back to the first collection in the list
                        currentCollection = yumsCollectionListingViewModel.collectionListMutableLiveData.getValue().get(0);
                        setCollectionName(currentCollection.getName());
                        setCollectionUrl(currentCollection.getUrlName());

                        collectionRecipesViewModel.changeToCollection(currentCollection, ConnectionGuardHelper.getInstance(this).isNetworkConnected(this));
                    }
                }
                break;
            default:
        }
    }

    private void setupActionBar() {
        // Only on two panes: currentScreen becomes 4, and tapping the title closes the drawer and
        // opens the collection editor unless the current URL is "all-yums".
        if ( hasTwoPanes ) {
            currentScreen = 4;
            actionBarText.setOnClickListener(v -> {
                closeDrawerIfOpen(true);
                if (!getCollectionUrl().equals("all-yums")) {
                    openEditCollection();
                }
            });
        }
    }
}
