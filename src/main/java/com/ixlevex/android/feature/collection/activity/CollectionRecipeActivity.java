/*
 * Hosts the collection recipes screen and builds the recipes and header view models from one
 * factory that is given the launching intent. The fragments shown here request the same
 * activity-scoped instances. onCreate feeds the header's collection URL into the recipes view
 * model and flags custom, external loads when the intent asks for them. onNewIntent fills both
 * view models from the new intent's extras and then stores that intent. App-open analytics events
 * are passed to the first visible fragment that can describe the screen. Dismissing an error
 * dialog after a deep link to a collection with an empty name opens the home tab.
 */
package com.ixlevex.android.feature.collection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CollectionActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.collection.model.factory.CollectionViewModelFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

public class CollectionRecipeActivity extends BaseActivity implements DialogDismissListener {

    @SuppressWarnings("WeakerAccess")
    public static final String ARG_COLLECTION_USER_NAME = "collection_user_name";

    @SuppressWarnings("WeakerAccess")
    public static final String ARG_COLLECTION_OWNER_NAME = "collection_owner_name";

    @SuppressWarnings("WeakerAccess")
    public static final String ARG_COLLECTION_URL = "collection_url";

    /**
     * Read by CollectionRecipesFragment after its first layout, then removed from the intent so it
     * takes effect once.
     */
    public static final String ARG_CREATE_COLLECTION = "create_collection";

    //use this extra to define if the activity was triggered by external intent
    //that want to load custom recipes
    public static final String KEY_EXTRA_COLLECTION_RECIPES = "extra_collection_recipes";
    /**
     * Read only when KEY_EXTRA_COLLECTION_RECIPES is true; it then replaces the deep-link flag
     * taken from the TAG extra.
     */
    public static final String KEY_EXTRA_DEEPLINK = "extra_deeplink";

    private final YLog yLog = YLog.getLogger(this);
    private CollectionRecipesViewModel viewModel;
    private CollectionHeaderViewModel headerViewModel;

    private CollectionActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
        overridePendingTransition(R.anim.recipe_activity_enter, R.anim.recipe_activity_enter_back);
        super.onCreate(savedInstanceState);
        inject();
        // Missing extra means false.
        openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);

        openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);
        binding = CollectionActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // The factory gets the current intent, so view models built here and in the fragments
        // start from the same extras.
        CollectionViewModelFactory factory = new CollectionViewModelFactory(this, getApplication(), getIntent());
        // Both view models are scoped to this activity, so fragments calling
        // ViewModelProvider(requireActivity(), ...) receive these same instances.
        viewModel = new ViewModelProvider(this, factory).get(CollectionRecipesViewModel.class);
        headerViewModel = new ViewModelProvider(this, factory).get(CollectionHeaderViewModel.class);

        // Every change of the header's collection URL is pushed into the recipes view model while
        // this activity's lifecycle is active.
        headerViewModel.getLiveCollectionUrl().observe(this, viewModel::setCollectionUrl);

        getLifecycle().addObserver(ProfileTrackingHelper.INSTANCE);


        Intent intent = getIntent();
        // Both flags on the recipes view model are set together and only for this extra; without
        // it they keep their defaults.
        if (intent.getBooleanExtra(KEY_EXTRA_COLLECTION_RECIPES, false)) {
            this.openedFromDeeplink = intent.getBooleanExtra(KEY_EXTRA_DEEPLINK, false);
            viewModel.loadCustomCollectionRecipes = true;
            viewModel.externalCollectionRecipes = true;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        yLog.d("onNewIntent hasExtraCollectionRecipes: " +
                intent.getBooleanExtra(KEY_EXTRA_COLLECTION_RECIPES, false));
        // Any intent delivered here counts as a deep link, which decides whether onDialogDismissed
        // routes to the home tab.
        openedFromDeeplink = true;
        String ownerName = intent.getStringExtra(ARG_COLLECTION_USER_NAME);
        String userName = intent.getStringExtra(ARG_COLLECTION_OWNER_NAME);
        String collectionUrl = intent.getStringExtra(ARG_COLLECTION_URL);
        // Ownership comes from the recipes view model's current state, not from the new intent.
        boolean isOwnCollection = viewModel.isOwnCollection();
        // Sorting needs a non-null URL without "all-yums" and an owned collection. For example, an
        // owned collection at a URL containing "all-yums" gives false, and a null URL gives false
        // whatever the owner.
        boolean isSortSupported = !(collectionUrl == null || collectionUrl.contains("all-yums")) && isOwnCollection;

        headerViewModel.setOwnerName(userName);
        headerViewModel.setOwnerUserName(ownerName);
        headerViewModel.setOwnCollection(isOwnCollection);
        headerViewModel.setSortSupported(isSortSupported);
        headerViewModel.setCollectionUrl(collectionUrl);
        // Sort visibility and editability follow ownership alone, not isSortSupported.
        headerViewModel.isSortVisible().setValue(isOwnCollection);
        headerViewModel.setEditable(isOwnCollection);


        viewModel.isSortSupported = isSortSupported;
        viewModel.usernameOfCollection = ownerName;
        viewModel.setCollectionUrl(collectionUrl);

        // Replacing the stored intent makes later getIntent calls, such as the fragment's
        // create-collection check, see these extras.
        setIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The receiver is detached while paused and attached again in onStart and onResume.
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mReceiver.setReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        yLog.d("onResume()");
        mReceiver.setReceiver(this);
    }

    @Override
    public void onStop() {
        stopAppIndexViewAction();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding after destruction releases the view hierarchy it refers to.
        binding = null;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        // Only AppOpenEvent gets screen parameters; other events pass through unchanged.
        if (event instanceof AppOpenEvent) {
            Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.collectionNav);
            if (navHost != null) {
                // The break makes only the first visible child fragment that implements
                // YAnalyticsScreenInfo add its parameters.
                for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
                    if (fragment.isVisible() && fragment instanceof YAnalyticsScreenInfo) {
                        ((YAnalyticsScreenInfo) fragment).addScreenParamsForTracking(event);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDialogDismissed() {
        // Both conditions are required. A collection name that is null or "" counts as empty.
        if (this.openedFromDeeplink && TextUtils.isEmpty(viewModel.currentCollection.getValue().getCollectionName())) {
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
        }

    }
}
