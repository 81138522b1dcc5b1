/*
 * Runs the settings screen. onCreate builds four view models from one SettingsVMFactory, connects
 * their LiveData to panel display and toolbar handling, and creates a SettingsNavigator that
 * switches fragments on a one- or two-pane layout. Selections from the menu and FAQ view models go
 * through showSettingsPanel, which tracks the panel, navigates, and then refreshes the header and
 * toolbar. A deeplink extra is turned into a menu enum and passed to the menu view model. Back
 * presses step back through the navigator and resync the view models, or leave the screen.
 */
package com.ixlevex.android.feature.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProviders
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.analytics.SettingsTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.auth.AuthenticationController
import com.ixlevex.android.databinding.SettingsActivityBinding
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.model.SettingsFAQEventModel
import com.ixlevex.android.feature.settings.model.SettingsFAQViewModel
import com.ixlevex.android.feature.settings.model.SettingsMenuViewModel
import com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel
import com.ixlevex.android.feature.settings.model.SettingsVMFactory
import com.ixlevex.android.feature.settings.model.SettingsViewModel
import com.ixlevex.android.feature.settings.navigator.SettingsNavigator
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.share.ShareType
import com.ixlevex.android.feature.social.SocialAuthActivityInterface
import com.ixlevex.android.fragments.OpenSourceInfoFragment
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.SettingsType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.tracking.dde2.IxlevexAnalyticsPlugin

/**
 * Supplies the auth controller for SocialAuthActivityInterface and, for YAnalyticsScreenInfo,
 * builds analytics screen params from the settings type on each event.
 */
class SettingsActivity : BaseActivity(), SocialAuthActivityInterface, YAnalyticsScreenInfo {
    // App layout
    private var binding: SettingsActivityBinding? = null

    /**
     * These view models are assigned in onCreate and are read by observers, back handling and
     * deeplink handling after that.
     */
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var toolbarViewModel: SettingsToolbarViewModel
    private lateinit var menuViewModel: SettingsMenuViewModel

    // Navigator
    private lateinit var settingsNavigator: SettingsNavigator

    /**
     * initWindow runs before super.onCreate because window features must be requested before any
     * content is added to the window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow()
        super.onCreate(savedInstanceState)
        YLog.debug(TAG, "onCreate")

        // Set Settings Screen as the view in the Main Screen Analytics Logic
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SETTINGS)

        // The binding is inflated without a parent, and its root becomes the whole content view.
        binding = SettingsActivityBinding.inflate(this.layoutInflater, null, false)
        setContentView(binding?.root)

        // Models
        val factory = SettingsVMFactory(application)
        settingsViewModel = ViewModelProviders.of(this, factory).get(SettingsViewModel::class.java)
        // This flag is read from the launching intent on every onCreate and is false when the
        // extra is missing; onBackPressed checks it first.
        settingsViewModel.shouldFinishOnBackPressed = intent.getBooleanExtra(EXTRA_FINISH_ON_BACK_PRESS, false)

        menuViewModel = ViewModelProviders.of(this, factory).get(SettingsMenuViewModel::class.java)
        // These observers are registered before settingsNavigator is assigned at the end of
        // onCreate. LiveData delivers only once the activity is started, so the navigator exists
        // when showSettingsPanel runs.
        menuViewModel.selectedMenu.observe(this, { menu: SettingsMenuEnum -> showSettingsPanel(menu) })
        // paywallUI is cast so that it follows this activity's lifecycle; the cast throws
        // ClassCastException if the object doesn't implement LifecycleObserver.
        lifecycle.addObserver(menuViewModel.paywallUI as LifecycleObserver)
        menuViewModel.navigateToProTab.observe(this, { settingsNavigator.showProTab() })

        val faqModel: SettingsFAQViewModel = ViewModelProviders.of(this, factory).get(SettingsFAQViewModel::class.java)
        // Every FAQ event opens FAQ_ARTICLE. The event's bundle goes both to the navigator and to
        // setHeaderFromBundle.
        faqModel.selectedMenu.observe(this, { settingsFAQEventModel: SettingsFAQEventModel ->
            showSettingsPanel(SettingsMenuEnum.FAQ_ARTICLE, settingsFAQEventModel.bundle)
        })

        toolbarViewModel = ViewModelProviders.of(this, factory).get(SettingsToolbarViewModel::class.java)

        // Layout
        binding?.viewModel = settingsViewModel
        binding?.toolbarViewModel = toolbarViewModel
        // Toolbar events arrive as plain ints, which handleToolbarEvent interprets.
        toolbarViewModel.events.observe(this, {
            handleToolbarEvent(it)
        })

        // Two panes are detected by whether the inflated layout contains two_pane_container, so
        // the layout variant the resources select decides this.
        val isTablet = findViewById<View>(R.id.two_pane_container) != null

        // Navigation
        val shareNavigator = ShareNavigator(this, null, ShareType.LOVE_IXLEVEX, analyticsActiveViewType)
        // The share navigator observes this lifecycle and is handed to SettingsNavigator.
        lifecycle.addObserver(shareNavigator)
        settingsNavigator = SettingsNavigator(supportFragmentManager, this, shareNavigator, isTablet)

        // Do initial analytics tracking
        trackSettingsInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released after super.onDestroy so that the destroyed activity no longer
        // holds the view tree.
        binding = null
    }

    private fun initWindow() {
        YLog.debug(TAG, "initWindow")
        overridePendingTransition(R.anim.settings_page_activity_enter, R.anim.settings_page_activity_enter_back)

        // Let the action bar overlay the content
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        // The overlay feature is requested on both the framework window and through the support
        // call.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
    }

    private fun handleToolbarEvent(event: Int) {
        // 1 means back and goes through onBackPressed, so it follows the same unwinding rules. 2
        // opens the open-source info dialog. Any other value is ignored.
        when (event) {
            // toolbar back
            1 -> {
                YLog.debug(TAG, "handleToolbarEvent: EVENT_TOOLBAR_BACK");
                onBackPressed()
            }
            // toolbar info
            2 -> {
                YLog.debug(TAG, "handleToolbarEvent: EVENT_INFO_TOOLBAR");
                OpenSourceInfoFragment().show(supportFragmentManager, "settings:infoDialog")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        YLog.debug(TAG, "onResume")
        // Track the Settings event
        DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl(if (stateProvider.isTablet) "my-account" else null))

        // The account sync runs on every resume, and its errors are only logged.
        syncAccountUseCase.syncAccount().subscribe({
            YLog.debug(TAG, "syncAccount onComplete")
        }, {
            YLog.error(TAG, "syncAccount onError:", it)
        })
    }

    override fun onStart() {
        super.onStart()
        YLog.debug(TAG, "onStart")

        // Inform receiver that the activity is ready to receive data
        mReceiver.setReceiver(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        YLog.debug(TAG, "onPostCreate")
        // A launching intent that carries a deeplink is replayed through onNewIntent. This gives a
        // cold start and a re-delivered intent the same handling. It runs after onCreate, so the
        // view models are ready.
        if (intent != null && intent.hasExtra(DEEPLINK_ACTION)) {
            onNewIntent(intent)
        }
    }

    /**
     * Tracking happens before navigation. The header is set from the panel first and then from the
     * bundle (null for ordinary menu picks), followed by the toolbar.
     */
    private fun showSettingsPanel(panelToShow: SettingsMenuEnum,
                                  bundle: Bundle? = null) {
        YLog.debug(TAG, "showSettingsPanel: $panelToShow")

        // show the panel
        trackSettingsUsage(panelToShow)
        settingsNavigator.navigateToMenu(panelToShow, bundle)

        // Update the title shown in the header
        settingsViewModel.showHeaderFor(panelToShow)
        settingsViewModel.setHeaderFromBundle(bundle)

        // Update the title shown in the toolbar
        toolbarViewModel.toolbarForMenu(panelToShow)
    }

    /**
     * Set tracking when the settings page is initialized
     */
    private fun trackSettingsInit() {
        YLog.debug(TAG, "trackSettingsInit()")

        // track for phones only
        if (!settingsNavigator.hasTwoPanes) {
            SettingsTrackingHelper.trackSettingsPanelChanges(analyticsActiveViewType, this, SettingsType.SETTINGS_MENU_TYPE)
        }
    }

    /**
     * Adds the appropriate tracking and DDE events per settings panel
     * @param panelToShow
     */
    private fun trackSettingsUsage(panelToShow: SettingsMenuEnum) {
        YLog.debug(TAG, "trackSettingsUsage: $panelToShow")

        // This starts as the menu type. Only MY_ACCOUNT, ABOUT and DIETARY_PREFS fire a DDE view
        // event. For example, DIETARY_PREFS sets DIETARY_PREFERENCES_TYPE and sends the URL built
        // from "dietary-preferences".
        var settingsType = SettingsType.SETTINGS_MENU_TYPE

        when (panelToShow) {
            SettingsMenuEnum.MY_ACCOUNT -> {
                settingsType = SettingsType.MY_ACCOUNT_TYPE
                DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl("my-account"))
            }
            SettingsMenuEnum.ABOUT -> {
                settingsType = SettingsType.ABOUT_IXLEVEX_TYPE
                DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl("about-ixlevex"))
            }
            SettingsMenuEnum.FEEDBACK -> {
                settingsType = SettingsType.FEEDBACK_TYPE
            }
            SettingsMenuEnum.SUPPORT_MENU -> {
                settingsType = SettingsType.FEEDBACK_SUPPORT_TYPE
            }
            SettingsMenuEnum.DIETARY_PREFS -> {
                settingsType = SettingsType.DIETARY_PREFERENCES_TYPE
                DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl("dietary-preferences"))
            }
            SettingsMenuEnum.CONNECT_WHR -> {
                settingsType = SettingsType.CONNECT_YOUR_APPLIANCES_TYPE
                // CONNECT_WHR also sends a page view that is named with the analytics plugin type,
                // in addition to the shared panel-change event below.
                val settingsName = IxlevexAnalyticsPlugin.PLUGIN_TYPE
                //track connect whr item in analytics
                SettingsTrackingHelper.trackPageViewEvent(analyticsActiveViewType, this, settingsType, settingsName)
            }
            else -> {
                settingsType = SettingsType.SETTINGS_MENU_TYPE
            }
        }
        // Every panel, including those that fall to else, ends with one panel-change event of the
        // chosen type.
        SettingsTrackingHelper.trackSettingsPanelChanges(analyticsActiveViewType, this, settingsType)

    }

    override fun onBackPressed() {
        YLog.debug(TAG, "onBackPressed()")
        // An open in-app web view (no Custom Tabs browser) closes first, as on the app's other screens.
        if (com.ixlevex.android.util.Util.removedWebviewFallbackFragment(this)) return

        if (settingsViewModel.shouldFinishOnBackPressed) {
            finish()
            // The leave animation is applied right after finish, so the exit uses the settings
            // transitions.
            overridePendingTransition(R.anim.settings_page_activity_leave_back, R.anim.settings_page_activity_leave)
        } else {
            // Try to navigate back
            if (settingsNavigator.navigateBack()) {
                // After the navigator steps back, the menu, header and toolbar models are all
                // resynced to the navigator's current menu item, so the three stay consistent.
                menuViewModel.onBackPressedTo(settingsNavigator.menuItem)
                settingsViewModel.showHeaderFor(settingsNavigator.menuItem)
                toolbarViewModel.toolbarForMenu(settingsNavigator.menuItem)
            } else {
                // With no panel left to pop, the default back behaviour runs with the same leave
                // animation.
                super.onBackPressed()
                overridePendingTransition(R.anim.settings_page_activity_leave_back, R.anim.settings_page_activity_leave)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YLog.debug(TAG, "onNewIntent()")

        // setIntent makes later reads of intent return this newest one.
        setIntent(intent)
        val action = intent.getStringExtra(DEEPLINK_ACTION)

        if (action != null) {
            YLog.debug(TAG, "onNewIntent: $action")
            // The extra must exactly match an enum constant name, such as "MY_ACCOUNT"; any other
            // text makes valueOf throw IllegalArgumentException.
            val sme = SettingsMenuEnum.valueOf(action)
            this.openedFromDeeplink = true

            // For MY_ACCOUNT and DEV the auth guard is marked as already called.
            if (sme == SettingsMenuEnum.MY_ACCOUNT || sme == SettingsMenuEnum.DEV) {
                alreadyCalledAuthGuard = true
            }

            menuViewModel.onItemSelected(sme)
        }
    }

    override fun getAuthController(): AuthenticationController {
        // This throws NullPointerException if authHelper hasn't been set.
        return authHelper!!
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Events that are not PageViewEvent keep the menu screen type.
        var screenType: ViewType = ViewType.SETTINGS_MENU_TYPE
        if (analyticsEvent is PageViewEvent) {
            val settingsType = SettingsType.getEnum(analyticsEvent.settingsType)
             // Types without their own branch use the menu screen type. For example,
             // FEEDBACK_SUPPORT_TYPE, which trackSettingsUsage sets for SUPPORT_MENU, maps to
             // SETTINGS_MENU_TYPE.
             screenType = when (settingsType) {
                SettingsType.MY_ACCOUNT_TYPE -> ViewType.SETTINGS_MY_ACCOUNT
                SettingsType.ABOUT_IXLEVEX_TYPE -> ViewType.SETTINGS_ABOUT_IXLEVEX
                SettingsType.DIETARY_PREFERENCES_TYPE -> ViewType.SETTINGS_DIETARY_PREFERENCES
                SettingsType.FEEDBACK_TYPE -> ViewType.SETTINGS_FEEDBACK_TYPE
                SettingsType.CONNECT_YOUR_APPLIANCES_TYPE -> ViewType.SETTINGS_CONNECT_APPLIANCES_TYPE
                else -> ViewType.SETTINGS_MENU_TYPE

            }
        }
        analyticsEvent.setAnalyticsScreenParams(YAnalyticsHelper.getAnalyticsScreenParams(screenType))
    }

    /**
     * Make-it-mode alerts on this screen use custom colors, and both text colors below return the
     * same black text resource.
     */
    override fun hasMakeItModeCustomColors(): Boolean {
        return true;
    }

    override fun getMakeItModeAlertTitleTextColor(): Int {
        return R.color.make_it_mode_black_text
    }

    override fun getMakeItModeDetailsTextColor(): Int {
        return R.color.make_it_mode_black_text
    }

    companion object {
        /**
         * This is the intent extra that onNewIntent reads; its value names a SettingsMenuEnum
         * constant.
         */
        const val DEEPLINK_ACTION = "DEEPLINK_ACTION_SETTINGS"
        /**
         * This is the boolean extra read in onCreate; when it is true, back finishes the activity
         * without stepping through panels.
         */
        const val EXTRA_FINISH_ON_BACK_PRESS = "com.ixlevex.android.feature.settings.activity.EXTRA_FINISH_ON_BACK_PRESS"
        val TAG: String = SettingsActivity::class.java.simpleName
    }
}
