/*
 * Hosts the app's bottom navigation bar and the fragment tabs under it, and routes incoming
 * intents, back presses, badges and analytics between the bar and those tabs. The
 * setupWithNavigationController extension wires the bar to nav_host_container, with this activity
 * as the deep-link source and the view model as the tabs delegate. The view model's LiveData
 * streams drive badge icons, the visibility of the CONNECTED_APPLIANCES tab and error screens.
 * Intents pick a tab through the INTENT_TAB_TO_SELECT extra, and search actions are mapped to the
 * SEARCH tab.
 */
package com.ixlevex.android.feature.bottomnav

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.controllers.PlanShopBadgeController
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.pantry.common.PlanShopRepoImpl.PlanShopStateEnum
import com.ixlevex.android.data.util.EndpointUtil
import com.ixlevex.android.databinding.ActivityBottomNavBinding
import com.ixlevex.android.feature.bottomnav.listener.BottomNavDelegate
import com.ixlevex.android.feature.bottomnav.listener.DeepLinkDataDelegate
import com.ixlevex.android.feature.bottomnav.listener.TabBackPressHandler
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.bottomnav.model.BottomNavVMFactory
import com.ixlevex.android.feature.bottomnav.model.BottomNavViewModel
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.BackPressHandler
import com.ixlevex.android.util.changeTab
import com.ixlevex.android.util.getCurrentFragment
import com.ixlevex.android.util.getTabItem
import com.ixlevex.android.util.handleBackPressed
import com.ixlevex.android.util.setupWithNavigationController
import com.ixlevex.android.view.error.NetworkErrorNavigator
import io.reactivex.disposables.Disposable

class BottomNavActivity : BaseActivity(), BottomNavDelegate, DeepLinkDataDelegate,
    TabBackPressHandler {

    private lateinit var binding: ActivityBottomNavBinding
    private lateinit var vmFactory: BottomNavVMFactory
    /**
     * The lambda runs only when bottomNavViewModel is first read. vmFactory must therefore be
     * assigned before that read, as onCreate does just before registering the observer, or the
     * lateinit access throws.
     */
    private val bottomNavViewModel: BottomNavViewModel by viewModels{
        vmFactory
    }
    private lateinit var errorNavigator: NetworkErrorNavigator

    /**
     * Holds the plan/shop badge subscription while it is running. A non-null value makes
     * updateBadgeOnTab ignore further refreshes, so at most one such request is active at a time.
     */
    private var userIngredientsBadgeDisposable: Disposable? = null

    /**
     * A tab registers this through setBackPressHandler, and it gets the first chance to consume
     * each back press.
     */
    private var backPressHandler: BackPressHandler? = null

    companion object {
        val TAG = "BottomNavActivity"
        /**
         * Holds a BottomNavTab index, read back through BottomNavTab.findByIndex and compared with
         * bottomNavTab.index.
         */
        const val INTENT_TAB_TO_SELECT = "intentTabToSelect"
        const val KEY_IS_FROM_DEEP_LINK = "keyIsFromDeepLink"
    }

    //region onCreate onDestroy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keep the icons' own colours instead of applying a tint list
        binding.bottomNav.itemIconTintList = null

        vmFactory = BottomNavVMFactory(this, this.application)
        // The view model follows this activity's lifecycle until onDestroy removes it.
        lifecycle.addObserver(bottomNavViewModel)
        // On recreation the bar is set up from onRestoreInstanceState instead, where the restored
        // bundle is available. This avoids wiring the tabs twice.
        if (savedInstanceState == null) {
            setupBottomNavigationBar(savedInstanceState)
        }

        errorNavigator = NetworkErrorNavigator(supportFragmentManager, this)

        observeViewModel()
    }

    private fun observeViewModel(){
        bottomNavViewModel.run{
            // Each emission names a tab whose icon should change. updateBadgeOnTab decides whether
            // that tab supports a badge.
            refreshBadgeForTab.observe(this@BottomNavActivity) {
                updateBadgeOnTab(it)
            }
            thermometerTabVisibility.observe(this@BottomNavActivity){
                binding.bottomNav.getTabItem(BottomNavTab.CONNECTED_APPLIANCES).apply {
                    isVisible = it
                }
            }
            error.observe(this@BottomNavActivity){
                errorNavigator.showErrorFor(it)
            }
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(bottomNavViewModel)
        super.onDestroy()
    }
    //endregion

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so that a later getDeepLinkDataForTab call reads this
        // intent's extras and not the launch intent's.
        setIntent(intent)

        // Search requests from the system or the assistant carry no tab extra. Adding the SEARCH
        // index makes the check below switch to that tab.
        if (intent?.action == Intent.ACTION_SEARCH ||
            intent?.action == "com.google.android.gms.actions.SEARCH_ACTION"
        ) {
            intent?.putExtra(INTENT_TAB_TO_SELECT, BottomNavTab.SEARCH.index)
        }
        if (intent?.hasExtra(INTENT_TAB_TO_SELECT) == true) {
            binding.bottomNav
                .changeTab(BottomNavTab.findByIndex(intent.getIntExtra(INTENT_TAB_TO_SELECT, 0)))
        }
    }

    //region back press
    override fun onBackPressed() {
        // A null result, from no handler being set, counts as not handled, just like false. The
        // bar then tries to pop its own tab back stack, and the activity finishes only if that
        // also reports nothing handled.
        backPressHandler?.handleBackPress().let { handled ->
            if (handled != true) {
                if (!binding.bottomNav.handleBackPressed(supportFragmentManager)) {
                    finish()
                }
            }
        }
    }

    override fun setBackPressHandler(handler: BackPressHandler?){
        backPressHandler = handler
    }
    //endregion

    //region lifecycle
    override fun onStart() {
        YLog.debug(TAG, "onStart()")
        super.onStart()
        this.startAppIndexViewAction()
    }

    override fun onResume() {
        YLog.debug(TAG, "onResume()")
        super.onResume()
        authHelper.addAuthenticationCallbacks(this)
    }

    override fun onPause() {
        YLog.debug(TAG, "onPause()")
        super.onPause()
        authHelper.removeAuthenticationCallbacks(this)
        // Dropping an in-flight badge request here and clearing the field lets the next refresh
        // start a fresh one after resume.
        userIngredientsBadgeDisposable?.dispose()
        userIngredientsBadgeDisposable = null
    }

    override fun onStop() {
        YLog.debug(TAG, "onStop()")
        stopAppIndexViewAction()
        authHelper.removeAuthenticationCallbacks(this)
        super.onStop()
    }
    //endregion

    /**
     * Sets the title and web URL used for Firebase app indexing.
     */
    override fun initializeAppIndexVariables() {
        YLog.debug(TAG,"initializeAppIndexVariables()")
        this.firebaseIndexingActionTitle = getString(R.string.app_indexing_action_title_home)
        this.firebaseIndexingWebURL = EndpointUtil.ixlevexWebUrl
    }

    override fun performTosPrivacyActions(loginVendorStringId: Int) {
        YLog.debug(TAG,"performTosPrivacyActions()")
        // For the value -1, only the GDPR app-update check flag is cleared, and the base class
        // handling is skipped.
        if (loginVendorStringId == -1) {
            DataInjector.repoProvider.provideGdprRepo().setShouldCheckGDPROnAppUpdate(false)
        } else {
            super.performTosPrivacyActions(loginVendorStringId)
        }
    }

    //region save instance state
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Set up the bottom navigation once its instance state has been restored
        setupBottomNavigationBar(savedInstanceState)
    }

    private fun setupBottomNavigationBar(savedInstanceState: Bundle?) {
        // Set up the bottom navigation view with the navigation controller
        binding.bottomNav.setupWithNavigationController(
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            deepLinkDataDelegate = this,
            tabsDelegate = bottomNavViewModel,
            savedInstanceState = savedInstanceState
        )
    }
    //endregion

    override fun getBottomNavViewAnchor(): View {
        return binding.bottomNav
    }

    private fun updateBadgeOnTab(tab: BottomNavTab){
        when (tab) {
            BottomNavTab.USER_INGREDIENTS -> {
                // A request is already running, so this refresh is dropped and not queued.
                if (userIngredientsBadgeDisposable != null) {
                    return
                }
                userIngredientsBadgeDisposable =
                    PlanShopBadgeController.updatePlanShopBadge().subscribe { state: PlanShopStateEnum? ->
                        val badgeDrawableRes = when (state) {
                            PlanShopStateEnum.EXPIRED_OR_LOW -> ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_bottom_nav_planshop_notification_red_selector
                            )
                            PlanShopStateEnum.EXPIRING_SOON -> ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_bottom_nav_planshop_notification_yellow_selector
                            )
                            PlanShopStateEnum.NOT_MADE_OR_UNCHECKED -> ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_bottom_nav_planshop_notification_teal_selector
                            )
                            else -> ContextCompat.getDrawable(this, R.drawable.ic_bottom_nav_planshop_selector)
                        }

                        binding.bottomNav.getTabItem(tab).apply {
                            icon = badgeDrawableRes
                        }
                        // Disposes after the first value, so each refresh applies one icon update.
                        // Resetting the field to null lets the next refresh subscribe again.
                        userIngredientsBadgeDisposable?.dispose()
                        userIngredientsBadgeDisposable = null
                    }
            }
            BottomNavTab.CONNECTED_APPLIANCES -> {
                // This tab always gets the notification icon here, and nothing in this class
                // switches it back.
                binding.bottomNav.getTabItem(tab).apply{
                    icon = ContextCompat.getDrawable(this@BottomNavActivity, R.drawable.ic_bottom_nav_myck_notification_selector)
                }
            }
            else -> {
                YLog.debug(TAG,"$tab not supporting badge")
            }
        }
    }


    override fun showBottomNav(isShow: Boolean) {
        // Stops any running animation first, so that a new call retargets from the current
        // position. 0 slides the bar fully into view, and bottom_nav_height pushes it exactly its
        // own height below its resting place, over 200 ms.
        binding.bottomNav.clearAnimation()
        if (isShow) {
            binding.bottomNav.animate().translationY(0f).setDuration(200)
        } else {
            binding.bottomNav.animate().translationY(resources.getDimensionPixelSize(R.dimen.bottom_nav_height).toFloat()).setDuration(200)
        }
    }

    /**Return the deep link data to the tab if it is the correct tab that the deep link data is requested for.
     * If no specific tab (null) is specified, return the deep link data. The intent is cleared in every case.*/
    override fun getDeepLinkDataForTab(bottomNavTab: BottomNavTab?): Bundle? {
        // Worked case: the intent holds INTENT_TAB_TO_SELECT = SEARCH.index. A call for the SEARCH
        // tab returns the extras, while a call for any other tab returns null. Because the intent
        // is then nulled, every later call returns null until onNewIntent stores a new one.
        var deepLinkDataBundle: Bundle? = null
        if(bottomNavTab != null){
            // Get the deep link data only if it's passing the correct tab that the deep link belongs to.
            if(intent?.hasExtra(INTENT_TAB_TO_SELECT) == true){
                if(bottomNavTab.index == intent.getIntExtra(INTENT_TAB_TO_SELECT, 0)){
                    deepLinkDataBundle = intent.extras
                }
            }
        }else{
            // With no tab given, search actions are tagged with the SEARCH index too, so the
            // caller can tell from the returned extras which tab the data is for.
            if(intent?.action == Intent.ACTION_SEARCH ||
                intent?.action == "com.google.android.gms.actions.SEARCH_ACTION"){
                intent?.putExtra(INTENT_TAB_TO_SELECT, BottomNavTab.SEARCH.index)
            }
            deepLinkDataBundle = intent?.extras
        }
        intent = null
        return deepLinkDataBundle
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Screen parameters are added only when the visible tab fragment implements
        // YAnalyticsScreenInfo. Otherwise the event is passed on unchanged.
        val currentFragment = binding.bottomNav.getCurrentFragment(supportFragmentManager)
        if(currentFragment != null && currentFragment is YAnalyticsScreenInfo){
            currentFragment.addScreenParamsForTracking(analyticsEvent)
        }
    }

}
