/*
 * Hosts a fragment with a shopping tab and a pantry tab under a navigation drawer. On first
 * creation it asks a background service for either similar or popular recipes, and the service
 * replies through onReceiveResult, which tells the shopping list view model to refresh. Both the
 * launch intent (passed along from onPostCreate) and later intents go through onNewIntent, which
 * selects a tab and may open the add-item dialog. The static category flag is recomputed just
 * before each fetch. Dialog flags and the tracking id are kept across recreation through the
 * saved-state bundle.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonElement;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.ActionbarCustomCookingBinding;
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory;
import com.ixlevex.android.feature.pantry.fragment.AddItemDialogFragment;
import com.ixlevex.android.feature.shopping.list.ShoppingListFragment;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.feature.social.AuthenticationHelper;
import com.ixlevex.android.feature.useringredients.UserIngredientsFragment;
import com.ixlevex.android.feature.useringredients.UserIngredientsSavedStateViewModelFactory;
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;

public class UserIngredientsActivity extends BaseDrawerActivity
        implements ShoppingListFragment.ShoppingListActivityListener {

    public static final String TAG = "UserIngredientsActivity";

    /**
     * Static, so every instance shares it. refreshRelatedRecipeData recomputes it through
     * updateRelatedRecipesCategory and reads it right away to pick which fetch to start.
     */
    public static boolean isSimilarRecipesCategory;

    public static final String OPEN_ADD_INTERFACE = "OpenAddInterface";
    public static final String ITEM_TO_EDIT = "ItemToEdit";
    public static final String RECIPE_TAB_FLAG = "IsRecipeSelected";
    /**
     * Its value, SHOPPING_VIEW or PANTRY_VIEW, selects tab 0 or tab 1 in onNewIntent, which then
     * removes it from the intent.
     */
    public static final String VIEW_TO_OPEN = "ViewToOpen";
    public static final String SHOPPING_VIEW = "shopping_view";
    public static final String PANTRY_VIEW = "pantry_view";
    public static final String TRACKING_VIEW_SOURCE = "tracking_view_source";

    /**
     * These bundle keys are written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String IS_CLEAR_ALL_DIALOG_DISPLAYED = "isClearAllDialogDisplayed";
    private static final String IS_CLEAR_PURCHASED_ITEMS_DIALOG_DISPLAYED =
            "isClearPurchasedItemsDialogDisplayed";
    private static final String LIST_IS_EMPTY_DIALOG_DISPLAYED = "listIsEmptyDialogDisplayed";
    private static final String TRACKING_ID = "trackingId";

    private UserIngredientsFragment userIngredientsFragment;
    private boolean isClearAllDialogDisplayed;
    private boolean isClearPurchasedItemsDialogDisplayed;
    private boolean listIsEmptyErrorDialogDisplayed;

    /**
     * Dismissed and set back to null in onNewIntent when the intent carries a true
     * "UserIngredientsActivity" extra.
     */
    private AddItemDialogFragment addItemCardsDialogFragment;

    private ShoppingItemsRepo shoppingItemsRepo;
    private UserIngredientsViewModel userIngredientsViewModel;
    private ShoppingListViewModel shoppingListViewModel;

    /**
     * Saved as its JSON text through toString and parsed back with Gson on restore.
     */
    private JsonElement trackingId;

    /**
     * Attached to the action bar main button in configureActionBar, so that button opens or closes
     * the drawer.
     */
    private View.OnClickListener mainButtonAction = v -> toggleNaviDrawer();

    public UserIngredientsActivity() {
        isClearPurchasedItemsDialogDisplayed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLog.debug(TAG, "onCreate()");
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SHOPPING_LIST);
        // Android requires window features to be requested before any content is set, so both the
        // platform call and the support call run before super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.user_ingredients_activity);

        shoppingItemsRepo = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();

        Intent intent = getIntent();
        // Inherited field, set from the "shoppinglist" boolean extra and false when the extra is
        // absent.
        openedFromDeeplink = intent.getBooleanExtra("shoppinglist", false);

        // The fragment is declared in the layout, so it can only be found after the content view
        // above is set.
        userIngredientsFragment = (UserIngredientsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.user_ingredients_fragment);

        UserIngredientsViewModelsFactory userIngredientsViewModelsFactory =
                new UserIngredientsViewModelsFactory(getApplication());

        // Scoping the view model to this activity keeps the same instance across configuration
        // changes.
        shoppingListViewModel = ViewModelProviders.of(this, userIngredientsViewModelsFactory)
                .get(ShoppingListViewModel.class);
        // Passes the SHOPPING_LIST view type set at the top of onCreate.
        shoppingListViewModel.setViewType(getAnalyticsActiveViewType());

        UserIngredientsSavedStateViewModelFactory factory =
                new UserIngredientsSavedStateViewModelFactory(this, null);
        userIngredientsViewModel = ViewModelProviders.of(this, factory)
                .get(UserIngredientsViewModel.class);

        // The fetch runs only on a fresh start, so recreating the activity after a rotation does
        // not request the recipes again.
        if (savedInstanceState == null) {
            refreshRelatedRecipeData();
        }

        // Screen index 2 is stored in the inherited field and then used to configure the drawer.
        currentScreen = 2;
        inflateDrawerOnTopActionBar();
        configureNavigationDrawer(currentScreen);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        YLog.debug(TAG, "onWindowFocusChanged()");
        if (hasFocus) {
            // Once the window has focus, its background drawable is dropped so it is not painted
            // beneath the layout.
            getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        YLog.debug(TAG, "onPostCreate()");
        super.onPostCreate(savedInstanceState);
        // Sends the launch intent through the same handling as later intents. It runs after
        // onCreate, so the view models already exist.
        onNewIntent(getIntent());
    }

    @Override
    protected int getActionBarLayoutId() {
        YLog.debug(TAG, "getActionBarLayoutId()");
        return R.layout.actionbar_custom_shoppinglist;
    }

    @Override
    public void configureActionBar() {
        YLog.debug(TAG, "configureActionBar()");
        super.configureActionBar();
        removeActionBarShadow();
        actionBarMainButton.setOnClickListener(mainButtonAction);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        YLog.debug(TAG, "onMenuOpened()");
        // show the default login dialog
        if (!userIngredientsViewModel.isConnected()) {
            // Runs only when the view model reports no connected user.
            userIngredientsFragment.showLoginDialogFromMenu();
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        YLog.debug(TAG, "onNewIntent()");
        // Needs both a true flag and an open dialog. Setting the flag back to false stops a second
        // pass over this Intent from dismissing anything again.
        if (intent.getBooleanExtra("UserIngredientsActivity", false) && addItemCardsDialogFragment != null) {
            addItemCardsDialogFragment.dismiss();
            addItemCardsDialogFragment = null;
            intent.putExtra("UserIngredientsActivity", false);
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Calling equals on the constant means a missing VIEW_TO_OPEN value leaves the tab
            // unchanged instead of throwing.
            if (SHOPPING_VIEW.equals(extras.get(VIEW_TO_OPEN))) {
                userIngredientsViewModel.selectTab(0);
            } else if (PANTRY_VIEW.equals(extras.get(VIEW_TO_OPEN))) {
                // select Pantry tab
                userIngredientsViewModel.selectTab(1);

                // we will need to open the "add items" interface
                if (extras.getBoolean(OPEN_ADD_INTERFACE, false)) {
                    showAddItemDialog();
                }
            }

            if (extras.containsKey(TRACKING_VIEW_SOURCE)) {
                // Copies the source into the activity's own intent, because an intent delivered
                // later to onNewIntent does not replace the one getIntent returns. On the call
                // from onPostCreate both are the same object.
                getIntent().putExtra(TRACKING_VIEW_SOURCE, extras.getString(TRACKING_VIEW_SOURCE));
            }

            // reset it, only for the first open
            intent.removeExtra(VIEW_TO_OPEN);
            intent.removeExtra(OPEN_ADD_INTERFACE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        YLog.debug(TAG, "onResume()");

        // Points the shared result receiver back at this instance on every resume, so service
        // replies reach onReceiveResult.
        mReceiver.setReceiver(this);
        updatePreviousOrientation();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        YLog.debug(TAG, "onRestoreInstanceState()");

        isClearAllDialogDisplayed = savedInstanceState.getBoolean(IS_CLEAR_ALL_DIALOG_DISPLAYED);
        isClearPurchasedItemsDialogDisplayed =
                savedInstanceState.getBoolean(IS_CLEAR_PURCHASED_ITEMS_DIALOG_DISPLAYED);
        listIsEmptyErrorDialogDisplayed = savedInstanceState.getBoolean(LIST_IS_EMPTY_DIALOG_DISPLAYED);
        // When no tracking id was saved, getString returns null and Gson's fromJson on a null
        // string returns null, so trackingId stays null.
        trackingId = GsonFactory.getGson().fromJson(savedInstanceState.getString(TRACKING_ID), JsonElement.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        YLog.debug(TAG, "onSaveInstanceState()");

        outState.putBoolean(IS_CLEAR_PURCHASED_ITEMS_DIALOG_DISPLAYED,
                isClearPurchasedItemsDialogDisplayed);
        outState.putBoolean(IS_CLEAR_ALL_DIALOG_DISPLAYED, isClearAllDialogDisplayed);
        outState.putBoolean(LIST_IS_EMPTY_DIALOG_DISPLAYED, listIsEmptyErrorDialogDisplayed);
        if (trackingId != null) {
            outState.putString(TRACKING_ID, trackingId.toString());
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        YLog.debug(TAG, "onReceiveResult()");

        // Result type 20 handles popular recipes and 21 handles similar recipes. Status 0 triggers
        // the refresh, status 1 goes to the network error helper, and any other type or status is
        // ignored here.
        int resultType = resultData.getInt("typeResult");
        if (resultType == 20) {
            if (resultData.getInt("status") == 0) {
                YLog.debug(TAG, "Popular Recipes successfully received");

                shoppingListViewModel.refreshRelatedRecipes.setValue(true);
            } else if (resultData.getInt("status") == 1) {
                YLog.error(TAG, "Popular Recipes NOT RECEIVED");
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        } else if (resultData.getInt("typeResult") == 21) {
            if (resultData.getInt("status") == 0) {
                YLog.debug(TAG, "similar Recipes successfully received");

                shoppingListViewModel.refreshRelatedRecipes.setValue(true);
            } else if (resultData.getInt("status") == 1) {
                YLog.error(TAG, "Similar Recipes NOT RECEIVED");
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        }
    }

    public void refreshShoppingListContentAndToggleRecipesTab() {
        YLog.debug(TAG, "refreshShoppingListContentAndToggleRecipesTab()");

        // The repo is marked as showing the recipe tab before the view model is told, in that
        // order.
        shoppingItemsRepo.toggleRecipeTab(true);
        shoppingListViewModel.onRecipesSelected();
    }

    public void showAddItemDialog() {
        userIngredientsViewModel.showAddItemDialog();
    }

    @Override
    public boolean hasMakeItModeCustomColors() {
        YLog.debug(TAG, "hasMakeItModeCustomColors()");

        // Both colour getters below return the same black text colour resource.
        return true;
    }

    @Override
    public int getMakeItModeAlertTitleTextColor() {
        YLog.debug(TAG, "getMakeItModeAlertTitleTextColor()");

        return R.color.make_it_mode_black_text;
    }

    @Override
    public int getMakeItModeDetailsTextColor() {
        YLog.debug(TAG, "getMakeItModeDetailsTextColor()");

        return R.color.make_it_mode_black_text;
    }

    @Override
    protected void setActionBarMakeItModeRecipesVisibility() {
        YLog.debug(TAG, "setActionBarMakeItModeRecipesVisibility()");
        super.setActionBarMakeItModeRecipesVisibility();

        // The flag is updated by the super call above, and the toolbar is hidden for as long as it
        // is true.
        if (actionBarMakeItModeRecipesFlag) {
            actionbarBinding.toolbar.setVisibility(View.GONE);
        } else {
            actionbarBinding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent ev) {
        YLog.debug(TAG, "addScreenParamsForTracking()");
        YAnalyticsHelper.addAnalyticsScreenParams(ev);
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean firstTime, boolean syncNeeded) {
        super.onIxlevexAuthenticationSucceeded(firstTime, syncNeeded);
        // Posts event code 5 to the view model and makes the view-mode flag visible. The options
        // menu is then closed and invalidated so it is rebuilt after sign-in.
        userIngredientsViewModel.getEvents().setValue(5);
        userIngredientsViewModel.getViewModeVisibility().set(true);
        closeOptionsMenu();
        invalidateOptionsMenu();
    }

    @Override
    public ActionbarCustomCookingBinding getActionBarBinding() {
        return actionbarBinding;
    }

    @Override
    protected void onNavigationDrawerOpened() {
        //called when drawer is opened
        super.onNavigationDrawerOpened();

        // postValue queues the value for the main thread, unlike setValue, which must be called on
        // it.
        userIngredientsViewModel.getOnDrawerOpened().postValue(true);
    }

    /**
     * Both branches pass the same 0, 25 and mReceiver, and only the service action differs.
     * onReceiveResult handles the reply.
     */
    public void refreshRelatedRecipeData() {
        updateRelatedRecipesCategory();
        if (isSimilarRecipesCategory) {
            RequestIntentService.startActionFetchSimilarRecipes(this,
                    0,
                    25,
                    mReceiver);
        } else {
            RequestIntentService.startActionFetchPopularRecipes(this,
                    0,
                    25,
                    mReceiver);
        }
    }

    private void updateRelatedRecipesCategory() {
        // Similar recipes are chosen only when a user is connected and the "shopping_list" table
        // holds at least one row. For example, a signed-in user with 0 items gets popular recipes.
        // Because && short-circuits, the database is not queried when no user is connected.
        isSimilarRecipesCategory = authRepo.isConnected() && (AppDataSource.getInstance(
                getApplicationContext())
                .getItemCountInDatabase("shopping_list") > 0);
    }

    @Override
    public AuthenticationHelper<BaseSmartLockActivity> provideAuthHelper() {
        // Returns the authentication helper inherited from the base activity.
        return getAuthHelper();
    }
}
