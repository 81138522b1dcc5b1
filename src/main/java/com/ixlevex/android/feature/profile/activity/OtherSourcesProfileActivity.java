/*
 * Shows another source's profile page as a collapsing toolbar over a tab pager. onCreate builds
 * four view models from one factory fed by the launch intent, then observes the profile view
 * model: its content-loaded event fills or refreshes the pager and toolbar URLs, and its error
 * event shows a network error. Menu items exist only after onCreateOptionsMenu, so their
 * visibility observers are bound there. Overlay callbacks collapse the app bar and close the
 * creations and single-collection drawers, and back or dialog dismissal returns to the home tab
 * after a deep-link launch.
 */
package com.ixlevex.android.feature.profile.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.model.Profile;
import com.ixlevex.android.databinding.OtherSourcesProfileActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.profile.adapter.OtherSourcesPagerAdapter;
import com.ixlevex.android.feature.profile.factory.OtherSourcesVMFactory;
import com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel;
import com.ixlevex.android.feature.profile.model.SourcesTabsViewModel;
import com.ixlevex.android.feature.profile.model.event.ProfileEventModel;
import com.ixlevex.android.feature.share.ShareNavigator;
import com.ixlevex.android.feature.share.ShareType;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.error.NetworkErrorNavigator;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

public class OtherSourcesProfileActivity extends BaseActivity implements OverlayRelativeLayout.OverlayDelegate, OverlayRelativeLayout.OverlayListener, DialogDismissListener {

    /**
     * TAG doubles as the intent extra key whose boolean marks a deep-link launch.
     */
    public static final String TAG = "OtherSourcesProfileActivity";
    public static final String KEY_EXTRA_RECIPE_ID = "extra_recipe_id";
    public static final String KEY_EXTRA_IS_PRO_CHEF = "extra_is_pro_chef";
    public static final String KEY_EXTRA_PROFILE_NAME = "extra_recipe_profile_name";

    private OtherSourcesProfileViewModel viewModel;
    private CreationProfileRecipeViewModel creationsViewModel;
    private OtherSourcesSingleCollectionViewModel singleCollectionViewModel;

    private OtherSourcesProfileActivityBinding binding;
    private OtherSourcesToolbarViewModel toolbarViewModel;
    private ShareNavigator shareNavigator;
    private MenuItem visitProfileMenu;
    private MenuItem shareMenu;

    private NetworkErrorNavigator networkErrorNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.PROFILE_CREATIONS);
        // Defaults to false when the extra is absent; back and dialog-dismiss handling branch on
        // this value.
        openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);
        binding = OtherSourcesProfileActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        binding.contentFrame.setOverlayListener(this);

        shareNavigator = new ShareNavigator(this, null, ShareType.PROFILE, getAnalyticsActiveViewType());
        networkErrorNavigator = new NetworkErrorNavigator(getSupportFragmentManager(), this);
        // VMs
        OtherSourcesVMFactory VMFactory = new OtherSourcesVMFactory(this, getApplication(), getIntent(), null);
        // All four models share the activity as owner, so after recreation ViewModelProvider
        // returns the same instances instead of calling the factory again.
        toolbarViewModel = new ViewModelProvider(this, VMFactory).get(OtherSourcesToolbarViewModel.class);
        viewModel = new ViewModelProvider(this, VMFactory).get(OtherSourcesProfileViewModel.class);
        creationsViewModel = new ViewModelProvider(this, VMFactory).get(CreationProfileRecipeViewModel.class);
        singleCollectionViewModel = new ViewModelProvider(this, VMFactory).get(OtherSourcesSingleCollectionViewModel.class);

        binding.setToolbarViewModel(toolbarViewModel);
        viewModel.getLiveEvent().observe(this, this::onVMEvent);
        viewModel.getAuthSuccessEvent().observe(this, this::onAuthSuccess);
        binding.setViewModel(viewModel);

        // ViewGroups skip onDraw by default; setting willNotDraw to false makes the content frame
        // draw itself.
        binding.contentFrame.setWillNotDraw(false);

        // The profile model observes the lifecycle and is detached again in onDestroy.
        getLifecycle().addObserver(viewModel);
        getLifecycle().addObserver(shareNavigator);

        binding.setLifecycleOwner(this);
        setupToolbar();

        bind();

    }

    private void bind() {
        // Collapsed means the offset's magnitude equals the total scroll range. With a range of
        // 300, an offset of -300 gives 0 and true, while -120 gives -180 and false. The flag is a
        // plain field, so nothing is notified when it changes.
        binding.collapsingToolbarParent.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> toolbarViewModel.isAppBarCollapsed = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0);
    }

    /**
     * Must run only after onCreateOptionsMenu has assigned both menu items, or the observers would
     * dereference null. The visit title is reread from visitMenuText each time visibility changes.
     */
    private void bindMenuObservers() {
        toolbarViewModel.isVisitMenuVisible.observe(this, visible -> {
            visitProfileMenu.setVisible(visible);
            visitProfileMenu.setTitle(toolbarViewModel.visitMenuText);
        });
        toolbarViewModel.isShareMenuVisible.observe(this, visible -> { shareMenu.setVisible(visible); });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void onVMEvent(ProfileEventModel profileEventModel) {
        // 1: page error, 2: content loaded
        switch (profileEventModel.getEventType()) {
            // Event types other than these two pass through the switch with no effect.
            case 2:
                // True only when the tabs model exists and its list holds exactly one entry equal
                // to 0: [0] gives true, while [0, 1] or an empty list gives false.
                boolean creationExists = profileEventModel.getSourcesTabsViewModel() != null
                        && profileEventModel.getSourcesTabsViewModel().sourceItemsViewModelList.size() == 1
                        && profileEventModel.getSourcesTabsViewModel().sourceItemsViewModelList.get(0) == 0;

                creationsViewModel.setIsProfileWithCreationsOnly(creationExists);
                setupAdapterData(profileEventModel.getSourcesTabsViewModel());
                break;
            case 1:
                networkErrorNavigator.showErrorFor(profileEventModel.getThrowable());
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.other_sources_menu, menu);
        super.onCreateOptionsMenu(menu);
        // Both items start hidden and appear only when the toolbar model's LiveData reports them
        // visible.
        visitProfileMenu = menu.findItem(R.id.menu_visit_profile);
        visitProfileMenu.setVisible(false);
        shareMenu = menu.findItem(R.id.menu_share_profile);
        shareMenu.setVisible(false);

        bindMenuObservers();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share_profile:
                // The shared profile is built from the view model's current URL, name and picture
                // at the time of the tap.
                shareNavigator.showShareProfileChooser(
                        new Profile(viewModel.profilePageUrl,
                                viewModel.getUserFullName().get(),
                                viewModel.getProfilePictureUrl().get(),
                                false));
                return true;
            case R.id.menu_visit_profile:
                openCustomChromeTab(toolbarViewModel.webPageUrl);
                ProfileTrackingHelper.INSTANCE.trackProfilePageView(AnalyticsConstants.ViewType.PROFILE_WEBSITE, false, toolbarViewModel.profileName);
                return true;
            case android.R.id.home:
                // Home does not return early, so after onBackPressed the item still goes to
                // super.onOptionsItemSelected.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupAdapterData(SourcesTabsViewModel sourcesTabsViewModel) {
        // Toolbar URLs are refreshed before the pager on every content-loaded event.
        toolbarViewModel.updateProfileUrls(sourcesTabsViewModel);

        OtherSourcesPagerAdapter adapter = (OtherSourcesPagerAdapter) binding.pager.getAdapter();
        // The first event creates and attaches the adapter; later events swap its tabs model and
        // notify it so the pager redraws with the new data.
        if (adapter == null) {
            adapter = new OtherSourcesPagerAdapter(getSupportFragmentManager(), this, sourcesTabsViewModel);
            binding.pager.setAdapter(adapter);
        } else {
            adapter.setSourcesTabsViewModel(sourcesTabsViewModel);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOverlay(View childView) {
        // The app bar collapses at once, without animation, and the overlay is drawn 100 ms later.
        binding.collapsingToolbarParent.setExpanded(false, false);
        binding.contentFrame.postDelayed(() -> {
            // onDestroy clears binding, so a delayed run after the activity is destroyed exits
            // here.
            if (binding == null) {
                return;
            }
            binding.contentFrame.setChildViewToNotOverlay(childView);
            binding.contentFrame.showOverlay(true);
        }, 100);
    }

    private void openCustomChromeTab(String url) {
        WebviewFallback fallback = new WebviewFallback();
        fallback.openUri(this, Uri.parse(url));
    }

    @Override
    public void hideOverlay() {
        binding.contentFrame.showOverlay(false);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        // Only app-open events get screen parameters, marking the screen as a publisher profile
        // keyed by the toolbar's profile name; other events pass unchanged.
        if (analyticsEvent instanceof AppOpenEvent) {
            AnalyticsScreenParams screenParams = new AnalyticsScreenParams("publisher_profile");
            screenParams.setPublisherId(toolbarViewModel.profileName);
            analyticsEvent.setAnalyticsScreenParams(screenParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
        // Nulling binding lets the delayed overlay runnable detect that the activity is gone.
        binding = null;
    }

    @Override
    public boolean onTouchOverlayedArea() {
        // Returning true consumes the touch after the overlay is hidden and both drawers are asked
        // to close.
        hideOverlay();
        creationsViewModel.closeDrawerIfOpen();
        singleCollectionViewModel.closeDrawerIfOpen();
        return true;
    }

    private void onAuthSuccess(Void aVoid) {
        YLog.debug(TAG, "onAuthSuccess()");
        // After authentication both recipe lists reload, each given true.
        creationsViewModel.loadRecipes(true);
        singleCollectionViewModel.loadRecipes(true);
    }

    @Override
    public void onBackPressed() {
        YLog.debug(TAG, "onBackPressed()");
        // A deep-link launch goes to the home tab instead of the default back behaviour.
        if (openedFromDeeplink) {
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDialogDismissed() {
        // Without a deep-link launch, dismissing the dialog does nothing here.
        if (openedFromDeeplink) {
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
        }
    }
}
