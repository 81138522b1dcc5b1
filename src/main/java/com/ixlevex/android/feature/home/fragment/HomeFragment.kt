/*
 * Hosts the home screen's tabbed pager and turns events from an activity-scoped HomeViewModel into
 * navigation, dialogs, an overlay and a shopping-list reminder. onAttach takes the host activity
 * as its delegates, and onCreate builds the navigators. On first creation only, onCreate also
 * copies the fragment arguments into the view model. onViewCreated binds the pager, attaches
 * observers, shows the one-time share and rate prompts, and then consumes the copied arguments.
 * Child tabs register themselves as HomeTabDelegate listeners, and logo taps, page changes and
 * overlay touches are sent back to them. The view model's flags and argument copy outlive the
 * fragment's view, so each one-shot action runs at most once per view model.
 */
package com.ixlevex.android.feature.home.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.BaseDelegate
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.analytics.ShoppingListTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.databinding.HomeFragmentBinding
import com.ixlevex.android.feature.bottomnav.BottomNavActivity
import com.ixlevex.android.feature.bottomnav.listener.BottomNavDelegate
import com.ixlevex.android.feature.bottomnav.model.BottomNavVMFactory
import com.ixlevex.android.feature.bottomnav.model.BottomNavViewModel
import com.ixlevex.android.feature.home.adapter.HomeFeedPagerAdapter
import com.ixlevex.android.feature.home.listener.HomeFragmentDelegate
import com.ixlevex.android.feature.home.listener.HomeTabDelegate
import com.ixlevex.android.feature.home.model.CategoriesVMFactory
import com.ixlevex.android.feature.home.model.HomeTabsEnum
import com.ixlevex.android.feature.home.model.HomeVMFactory
import com.ixlevex.android.feature.home.model.HomeViewModel
import com.ixlevex.android.feature.home.navigator.HomeNavigator
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.share.ShareType
import com.ixlevex.android.feature.social.AppFeedbackNavigator
import com.ixlevex.android.feature.social.ShareAppDialogListener
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.OverlayRelativeLayout
import kotlin.math.roundToInt

/**
 * Acts as the HomeFragmentDelegate for its child tabs, as the listener for touches on the content
 * frame's overlay, and as the callback for the share-app dialog.
 */
class HomeFragment :
    Fragment(R.layout.home_fragment),
    HomeFragmentDelegate,
    OverlayRelativeLayout.OverlayListener,
    YAnalyticsScreenInfo,
    ShareAppDialogListener {
    /**
     * Set in onCreate; reading any of these lateinit navigators before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoriesVmFactory: CategoriesVMFactory
    private lateinit var appFeedbackNavigator: AppFeedbackNavigator
    /**
     * Assigned in onAttach, which runs before onCreate and onViewCreated, so every later callback
     * can use both delegates.
     */
    private lateinit var bottomNavDelegate: BottomNavDelegate
    private lateinit var baseDelegate: BaseDelegate

    private lateinit var homeNavigator: HomeNavigator
    private lateinit var shareNavigator: ShareNavigator
    private val yLog = YLog.getLogger(this)

    /**
     * mutableSetOf keeps insertion order and ignores duplicates, so the page listener's
     * elementAt(position) treats registration order as tab order.
     */
    private val homeTabDelegates = mutableSetOf<HomeTabDelegate>()

    /**
     * Bound from requireView(), so it is usable only while the fragment's view exists.
     */
    private val binding: HomeFragmentBinding by viewBindingFragment { HomeFragmentBinding.bind(it.requireView()) }

    /**
     * Scoped to the activity, so state such as fragmentArguments and the handled flags survives
     * view and fragment recreation and is shared with other fragments of the activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels { HomeVMFactory(requireActivity(), requireActivity().application) }
    private val bottomNavViewModel: BottomNavViewModel by activityViewModels { BottomNavVMFactory(requireActivity(), requireActivity().application) }

    /**
     * Receives the share dialog handler's return value, which is then passed to the rate dialog
     * handler.
     */
    private var existDialogShowing = false
    private lateinit var proRecipeNavigator: ProNavigator

    /**
     * The host activity must be a BaseSmartLockActivity, or the cast throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity() as BaseSmartLockActivity)
            .setAnalyticsActiveViewType(AnalyticsConstants.ViewType.HOME)

        proRecipeNavigator = ProNavigator(childFragmentManager, requireActivity())
        categoriesVmFactory = CategoriesVMFactory(this)
        homeNavigator = HomeNavigator(requireActivity())
        shareNavigator = ShareNavigator(requireActivity(), null, ShareType.IXLEVEX_APP, AnalyticsConstants.ViewType.HOME)
        appFeedbackNavigator = AppFeedbackNavigator(requireActivity(), childFragmentManager, DataInjector.repoProvider.provideFacilitationRepo())
        lifecycle.addObserver(shareNavigator)
        // Runs only on a fresh start, so a restored fragment keeps the view model's copy with its
        // consumed keys already removed. Cloning means those removals never touch the fragment's
        // own arguments.
        if (savedInstanceState == null) {
            homeViewModel.fragmentArguments = arguments?.clone() as? Bundle ?: Bundle()
        }
    }

    /**
     * The host must implement both BaseDelegate and BottomNavDelegate; a failed cast is rethrown
     * with a fixed message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            baseDelegate = context as BaseDelegate
            bottomNavDelegate = context as BottomNavDelegate
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Activity must implement Callback interface")
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        yLog.d("onViewCreated")

        (requireActivity() as AppCompatActivity).setSupportActionBar(null)

        // A ViewGroup skips onDraw by default, so this is needed for the content frame to draw its
        // overlay.
        binding.contentFrame.setWillNotDraw(false)
        binding.contentFrame.setOverlayListener(this)
        binding.viewModel = homeViewModel

        val adapter = HomeFeedPagerAdapter(childFragmentManager, homeViewModel.tabs)
        binding.homeViewPager.adapter = adapter
        // Keeps about half the tabs alive on each side of the current one. For example, 5 tabs
        // gives 2.5, which rounds to 3, and 4 tabs gives 2.
        binding.homeViewPager.offscreenPageLimit = (adapter.count / 2f).roundToInt()
        observeLiveData()
        // appInviteHandled lives in the activity-scoped view model, so rebuilding the view does
        // not show the share prompt again.
        if (!MixpanelTweaks.hideAppInvite.get() && homeViewModel.appInviteHandled.not()) {
            homeViewModel.appInviteHandled = true
            existDialogShowing = appFeedbackNavigator.handleShowAppShareDialog(existDialogShowing)
        }

        // The rate prompt is offered once per view model, even if the share prompt was skipped.
        if (!homeViewModel.apiRaterHandled) {
            homeViewModel.apiRaterHandled = true
            appFeedbackNavigator.handleShowAppRateDialog(existDialogShowing)
        }

        // Runs after observers are attached, so pager moves made here go to a pager that already
        // has its adapter.
        handleArguments()
    }

    /**
     * The LiveData observers are tied to viewLifecycleOwner and detach when the view is destroyed,
     * while the view model observes the fragment's own lifecycle.
     */
    private fun observeLiveData() {
        lifecycle.addObserver(homeViewModel)
        homeViewModel.currentItem.observe(viewLifecycleOwner) { int: Int ->
            binding.homeViewPager.setCurrentItem(int)
        }
        homeViewModel.navigateToPantry.observe(viewLifecycleOwner) { launchPantryReadySearch() }

        homeViewModel.showSLReminderExperiment.observe(viewLifecycleOwner) { shouldShow: Boolean ->
            showSLReminderExperiment(shouldShow)
        }
        homeViewModel.shouldCheckForArticleDeepLink.observe(viewLifecycleOwner) {
            checkForArticleDeeplink()
        }
        homeViewModel.logoSelectedEvent.observe(viewLifecycleOwner) { onHomeLogoSelected() }
        homeViewModel.logoSelectedLongEvent.observe(viewLifecycleOwner) { onHomeLogoLongSelected() }
        homeViewModel.checkMyYumsBubbleEvent.observe(viewLifecycleOwner) { homeNavigator.showMyYumsHelpBubbleIfNeeded(bottomTabView) }
        homeViewModel.hideBubblesEvent.observe(viewLifecycleOwner) { homeNavigator.hideAllBubbles() }
        // The size check skips tabs that have not registered yet. Any page change also clears the
        // overlay.
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (homeTabDelegates.size > position) {
                    homeTabDelegates.elementAt(position).onResume()
                }
                hideOverlay()
            }
        })
        // Builds the tabs from the pager adapter, so it must run after the adapter is set.
        binding.homeToolbar.homeTabLayout.setupWithViewPager(binding.homeViewPager)
        // Reselecting the bottom-nav tab behaves the same as tapping the home logo.
        bottomNavViewModel.onTabReselectedEvent.observe(viewLifecycleOwner) { onHomeLogoSelected() }
        homeViewModel.redirectToWhatsNewEvent.observe(viewLifecycleOwner) { homeNavigator.navigateToWhatNewScreen() }
        homeViewModel.launchPantryViewEvent.observe(viewLifecycleOwner) { homeNavigator.launchPantryView() }
    }

    private fun onHomeLogoLongSelected() {}
    /**
     * Only tabs reporting isFragmentVisible are asked to close their drawer.
     */
    private fun closeCollectionDrawers() {
        YLog.debug(TAG, "closeDrawerIfOpen()")
        for (fragment in homeTabDelegates) {
            if (fragment.isFragmentVisible) {
                fragment.closeDrawerIfOpen()
            }
        }
    }

    override fun onResume() {
        YLog.debug(TAG, "onResume()")
        super.onResume()
        (requireActivity() as BaseActivity).shouldDisplayGDPRCheck()
    }

    /**
     * Each key is removed once handled, so a rebuilt view does not repeat the action;
     * keyIsFromDeepLink is never removed and is forwarded on every view creation. For example,
     * {homeTab:"pro", "Open Confirm Dialog":true} calls the auth guard and moves to the pro tab.
     * If pro is available and behind the paywall, it then opens the paywall landing with
     * openConfirm true.
     */
    private fun handleArguments() {
        val fragArgs = homeViewModel.fragmentArguments
        if (fragArgs != null) {
            if (fragArgs.containsKey("keyIsFromDeepLink")) {
                baseDelegate.onOpenedFromDeepLink(fragArgs.getBoolean("keyIsFromDeepLink", false))
            }

            if (fragArgs.containsKey(SHOULD_RECONNECT) && fragArgs.getBoolean(SHOULD_RECONNECT, false)) {
                baseDelegate.provideAuthHelper().showReconnectPopup()
                fragArgs.remove(SHOULD_RECONNECT)
            }
            if (fragArgs.containsKey(TAB_ARGUMENT)) {
                // Only the value "pro" triggers anything, and any other tab value is just removed.
                if (fragArgs.getString(TAB_ARGUMENT) == "pro") {
                    baseDelegate.onAuthGuardCalled(true)
                    setViewPagerPosition(homeViewModel.getTabIndex(HomeTabsEnum.FRAGMENT_PRO))
                    // The not-available dialog takes priority over the paywall, and if neither
                    // applies only the pager moves.
                    if (homeViewModel.isProNotAvailable()) {
                        proRecipeNavigator.showProNotAvailableDialog()
                    } else if (homeViewModel.areProRecipesBehindPaywall()) {
                        val openConfirm = fragArgs.getBoolean("Open Confirm Dialog", false)
                        proRecipeNavigator.showPaywallLanding(
                            openConfirm,
                            TrackingSubscriptionSource.PRO_RECIPE
                        )
                        fragArgs.remove("Open Confirm Dialog")
                    }
                }
                fragArgs.remove(TAB_ARGUMENT)
            }
        }
    }

    private fun launchPantryReadySearch() {
        yLog.d("launchPantryReadySearch()")
        // Reads the fragment's own arguments, not the view model copy, and treats missing
        // arguments as false.
        val isFromDeepLink = if (this.arguments != null) arguments!!.getBoolean("keyIsFromDeepLink", false) else false
        homeNavigator.launchPantryReadySearch(isFromDeepLink)
    }

    private fun actionBarLogoClickListener() {
        // Jumps to the first tab with smooth scrolling.
        binding.homeViewPager.setCurrentItem(0, true)
    }

    private fun setViewPagerPosition(position: Int) {
        binding.homeViewPager.setCurrentItem(position)
    }

    /**
     * Registers listener to be called by this Fragment
     *
     * @param homeTabDelegate delegate of a home tab
     */
    override fun registerListener(homeTabDelegate: HomeTabDelegate) {
        YLog.debug(TAG, "registerActivityListener()")
        // The order of registration sets the index used by the page-change listener.
        homeTabDelegates.add(homeTabDelegate)
    }

    /**
     * Unregisters listener to be called by this Fragment
     *
     * @param homeTabDelegate delegate of a home tab
     */
    override fun unregisterListener(homeTabDelegate: HomeTabDelegate) {
        YLog.debug(TAG, "unRegisterActivityListener()")
        homeTabDelegates.remove(homeTabDelegate)
    }

    /**
     * In the home feed tab, a shown overlay is hidden and drawers are closed before scrolling to
     * the top. Any other visible tab type sends the pager back to the first tab.
     */
    private fun onHomeLogoSelected() {
        // Close collection drawers if any visible and open.
        homeTabDelegates.forEach {
            if (it.isFragmentVisible) {
                when (it.homeFragmentType) {
                    HomeTabsEnum.FRAGMENT_HOMEFEED -> {
                        if (binding.contentFrame.isOverlayShown) {
                            hideOverlay()
                            closeCollectionDrawers()
                        }
                        it.scrollToTop()
                    }
                    else -> actionBarLogoClickListener()
                }
            }
        }
    }

    /**
     * Display overlay
     */
    override fun showOverlay(targetView: View) {
        YLog.debug(TAG, "showDarkenBackground()")
        // Excludes the target view from the overlay so it stays visible above the darkened area.
        binding.contentFrame.setChildViewToNotOverlay(targetView)
        binding.contentFrame.showOverlay(true)
    }

    /**
     * One-shot: the key is removed after reading, so the article opens only once. Missing
     * arguments or a missing key do nothing.
     */
    private fun checkForArticleDeeplink() {
        var articleUri: Uri? = null

        if (homeViewModel.fragmentArguments?.containsKey(ARTICLE_DEEPLINK) == true) {
            articleUri = homeViewModel.fragmentArguments?.getParcelable(ARTICLE_DEEPLINK)
            homeViewModel.fragmentArguments?.remove(ARTICLE_DEEPLINK)
        }

        if (articleUri != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            CustomChromeTabsBuilder.openCustomTab(requireContext(), customTabsIntent, articleUri, WebviewFallback())
        }
    }

    /**
     * Hide overlay
     */
    override fun hideOverlay() {
        YLog.debug(BottomNavActivity.TAG, "hideDarkenBackground()")
        binding.contentFrame.showOverlay(false)
    }

    private fun isReminderDisplayed(): Boolean {
        YLog.debug(TAG, "isReminderDisplayed()")
        // Both the callout bubble and the banner must be showing for this to return true.
        return homeNavigator.isShoppingExperimentBubbleDisplayed() && binding.slReminderBanner.visibility == View.VISIBLE
    }

    private fun hideSLReminder() {
        YLog.debug(BottomNavActivity.TAG, "hideSLReminder()")
        homeNavigator.hideShoppingExperimentBubble()
        binding.slReminderBanner.visibility = View.GONE
    }

    /**
     * When shown, the prompt view is tracked first, then the tweak value chooses a banner
     * ("top-banner") or a bubble ("callout"). Any other value is tracked but shows nothing. When
     * hidden, nothing happens unless isReminderDisplayed is true.
     */
    private fun showSLReminderExperiment(shouldShow: Boolean) {
        YLog.debug(BottomNavActivity.TAG, "handleSLReminderExperiment()")
        if (shouldShow) {
            if (isReminderDisplayed().not()) {
                val config = MixpanelTweaks.shoppingListReminder.get()
                ShoppingListTrackingHelper.trackSlReminderPromptView(AnalyticsConstants.ViewType.HOME, config)
                if (config == "top-banner") {
                    displayExperimentBanner(config)
                } else if (config == "callout") {
                    homeNavigator.displayShoppingExperimentBubble(bottomTabView, config)
                }
            }
        } else {
            if (isReminderDisplayed()) {
                hideSLReminder()
            }
        }
    }

    private fun displayExperimentBanner(reminderConfig: String) {
        YLog.debug(TAG, "displayExperimentBanner()")
        binding.slReminderBanner.visibility = View.VISIBLE
        // Listeners are set again on every display. Both buttons track their action and hide the
        // banner, and only the CTA opens the shopping view.
        binding.slReminderCta.setOnClickListener {
            BubblesTrackingHelper.trackSlReminderPromptClick(reminderConfig, AnalyticsConstants.ViewType.HOME, AnalyticsConstants.PromptAction.CTA)
            binding.slReminderBanner.visibility = View.GONE
            homeNavigator.launchShoppingView()
        }
        binding.closeButton.setOnClickListener {
            BubblesTrackingHelper.trackSlReminderPromptClick(reminderConfig, AnalyticsConstants.ViewType.HOME, AnalyticsConstants.PromptAction.CLOSE)
            binding.slReminderBanner.visibility = View.GONE
        }
    }

    /**
     * Looked up from the bottom-nav delegate on every access, so it needs onAttach to have run.
     */
    private val bottomTabView: View
        get() = bottomNavDelegate.getBottomNavViewAnchor()

    override fun onTouchOverlayedArea(): Boolean {
        // Close collection drawers if any visible and open.
        YLog.debug(TAG, "onTouchOverlayedArea()")
        closeCollectionDrawers()
        // Returning true reports the touch as handled by the overlay.
        return true
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Adds the same fixed screen parameters to every analytics event from this screen.
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "browse_category", "home_feed")
    }

    /**
     * Argument keys read by handleArguments and checkForArticleDeeplink.
     */
    companion object {
        val TAG = "HomeFragment"

        const val ARTICLE_DEEPLINK = "article_deeplink"

        const val SHOULD_RECONNECT = "should_reconnect"
        const val EXTRA_APP_OPEN_TYPE = "app_open_type"
        const val EXTRA_OPEN_THERMOMETER_LAUNCH = "open_thermo_deeplink"
        const val EXTRA_OPEN_THERMOMETER_SCREEN_TYPE = "open_thermo_screen_type"
        const val TAB_ARGUMENT = "homeTab"
    }

    override fun onShareSelected() {
        shareNavigator.showShareAppChooser()
    }
}
