/*
 * Builds two settings menus, a main list and a feedback/support list, shows one of them through
 * currentMenuItems and turns item taps into selectedMenu destinations. The main list is rebuilt
 * when the rule for showing the upgrade entry (isShowProMenu) no longer matches the list, checked
 * on each user update and on reconnection. A feature-access stream can remove the
 * connected-appliances entry after the list is built. On tablets (two panes) the shown list and
 * the highlighted item are kept in step with each selection. All subscriptions, including those of
 * paywallUI, share one CompositeDisposable that is disposed in onCleared.
 */
package com.ixlevex.android.feature.settings.model

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.BuildConfig
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * Serves as the menu tap listener, as a lifecycle observer (init on ON_CREATE, checkMenuRevert on
 * ON_RESUME) and as the paywall delegate whose unlock event comes from paywallUI.
 */
class SettingsMenuViewModel(app: Application,
                            private val proRepo: ProSubscriptionRepo,
                            private val authRepo: AuthRepo,
                            private val accountRepo: AccountRepo,
                            appStateProvider: AppStateProvider,
                            private val featureRepo: FeatureRepo) :
        UserConnectionViewModel(app, authRepo),
        OnSettingsMenuSelected,
        LifecycleObserver,
        PaywallVMFeatureDelegate {

    /**
     * Assigned only in init() on ON_CREATE; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appVersion: String

    /**
     * Holds a reference to either menuItems or supportMenuItems; other methods compare against
     * those fields to tell which menu is on screen.
     */
    val currentMenuItems = ObservableField<List<SettingsItemViewModel>>()
    /**
     * Replaced by a new list on every initMenuContent call, so currentMenuItems keeps the old list
     * until it is set again.
     */
    var menuItems: MutableList<SettingsItemViewModel> = mutableListOf()
    lateinit var supportMenuItems: MutableList<SettingsItemViewModel>

    /**
     * Carries the chosen destination; MENU is set by checkMenuRevert to return to the list.
     */
    val selectedMenu: MutableLiveData<SettingsMenuEnum> = SingleLiveEvent()
    val navigateToProTab = SingleLiveEvent<Void>()

    private var hasTwoPanes: Boolean = false //indicates if two pane view are visible, on tablet

    private val compositeDisposable = CompositeDisposable()

    val uuid = ObservableField<String>()

    /**
     * Gets the shared compositeDisposable, so its subscriptions end with this view model. It is
     * declared before the init block, so it is ready when onItemSelected uses it.
     */
    val paywallUI = ProPaywallUI(compositeDisposable, proRepo, featureRepo, authRepo, this)

    /**
     * Order matters: both lists must exist and currentMenuItems must be set before handleTwoPanes,
     * because it may call onItemSelected, which dereferences currentMenuItems.get()!!.
     */
    init {
        initMenuContent()
        initFeedbackSupportContent()
        currentMenuItems.set(menuItems)
        handleTwoPanes(appStateProvider)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        YLog.debug(TAG, "checkMenuRevert")

        appVersion = getApplication<Application>().resources.getString(
                R.string.app_version,
                BuildConfig.VERSION_NAME,
                BuildConfig.BUILD_NUMBER,
                BuildConfig.VERSION_CODE.toString()
        )
        uuid.set(getApplication<Application>().resources.getString(R.string.user_identifier, authRepo.userIdentifier))

        // Each user emission re-checks whether the upgrade entry must be added or removed.
        compositeDisposable.add(accountRepo.flowableUser
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleMenuChangeForPro()
                })

        // Keeps the shown identifier text in sync when the user identifier changes.
        compositeDisposable.add(authRepo.onUserIdentifierChangedObservable()
                .subscribe { s ->
                    uuid.set(getApplication<Application>().resources.getString(R.string.user_identifier, s))
                })
    }

    /**
     * Only a reconnection re-checks the menu; a disconnection changes nothing here.
     */
    override fun onUserConnectedChanged(isConnected:Boolean){
       if(isConnected)
           handleMenuChangeForPro()
    }

    /**
     * Copies the formatted identifier text, not the bare identifier, and returns true so the long
     * click is consumed.
     */
    fun userIdentifierLongClick(): Boolean {
        val appContext = getApplication<Application>().applicationContext
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(appContext.getString(R.string.settings_copied_text), uuid.get())
        clipboard.primaryClip = clip
        Toast.makeText(appContext, R.string.settings_copied_text, Toast.LENGTH_SHORT).show()
        return true
    }

    override fun onItemSelected(selectedItem: SettingsMenuEnum) {

       YLog.debug(TAG, "onItemSelected: $selectedItem")
        // PRO_LANDING goes through the paywall, whose action fires navigateToProTab; the method
        // then still goes on to publish the selection below.
        if (selectedItem == SettingsMenuEnum.PRO_LANDING) {
            paywallUI.onPaywallActionSelected(ProPaywallActionEvent(Action { navigateToProTab.call() },
                                                                    ProFeature.DIRECT, ProAnalyticsData(AnalyticsConstants.ViewType.SETTINGS)))
        }
        var menuSelected = selectedItem

        if (hasTwoPanes) {
            // for tablets in two panes view:
            // switch back from support or support sub items to feedback/support and set FAQ as first selection
            when (selectedItem) {
                // Picking the support entry opens the support list with FAQ as the destination.
                SettingsMenuEnum.SUPPORT_MENU -> {
                    menuSelected = SettingsMenuEnum.FAQ
                    currentMenuItems.set(supportMenuItems)
                }
                SettingsMenuEnum.FEEDBACK,
                SettingsMenuEnum.RATE_US,
                SettingsMenuEnum.FAQ -> {
                    currentMenuItems.set(supportMenuItems)
                }
                else -> {}
            }
        }

        YLog.debug(TAG, "handleMenuSelection: $menuSelected" )
        selectedMenu.value = menuSelected


        //update selection status on all items on each menu selection if hasTwoPane(tablet)
        if (hasTwoPanes) {
            // Highlighting is keyed to enum ordinals, so reordering SettingsMenuEnum changes which
            // selections update it. Each item in the shown list is marked selected only when its
            // type equals menuSelected.
            when (menuSelected.ordinal) {
                0, 2, 4, 6, 10, 12 -> currentMenuItems.get()!!.forEach { it -> it.isSelected.set(it.itemType == menuSelected) }
            }
        }
    }

    private fun handleTwoPanes(appStateProvider: AppStateProvider) {
        YLog.debug(TAG, "handleTwoPanes - hasTwoPanes: ${appStateProvider.isTablet}")
        // Called once from the init block, so selectedMenu is still null then and tablets start on
        // MY_ACCOUNT.
        hasTwoPanes = appStateProvider.isTablet
        if (hasTwoPanes) {
            //If account page has not been shown, set it in selected and highlighted
            if (selectedMenu.value == null) {
                onItemSelected(SettingsMenuEnum.MY_ACCOUNT)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkMenuRevert() {
        YLog.debug(TAG, "checkMenuRevert")
        // After resuming, a last destination of CONNECT_WHR or PRO_LANDING is reset to MENU; any
        // other destination is kept.
        if (selectedMenu.value == SettingsMenuEnum.CONNECT_WHR || selectedMenu.value == SettingsMenuEnum.PRO_LANDING) {
            selectedMenu.value = SettingsMenuEnum.MENU
        }
    }

    private fun hideConnectedAppliancesFeature() {
        val iterator = menuItems.iterator()
        for (item in iterator) {
            if (item.itemType== SettingsMenuEnum.CONNECT_WHR){
                // The break right after remove is required, because advancing the iterator after a
                // structural change throws ConcurrentModificationException. Only the first
                // CONNECT_WHR item is removed.
                menuItems.remove(item)
                // Identity check, so the main list is re-published only when the support list is
                // not the one on screen.
                if (currentMenuItems.get() !== supportMenuItems) {
                    currentMenuItems.set(menuItems)
                }
                break
            }
        }
    }

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
        return paywallUI.unlockProEvent
    }

    override fun onCleared() {
        super.onCleared()
        // Also ends the feature-access and paywall subscriptions added over this view model's
        // lifetime.
        compositeDisposable.dispose()
    }

    fun onBackPressedTo(settingsMenuEnum: SettingsMenuEnum) {
        YLog.debug(TAG, "onBackPressedTo")

        // On tablets each menu gets a default selection: FAQ for the support list, MY_ACCOUNT for
        // the main list.
        if (SettingsMenuEnum.SUPPORT_MENU == settingsMenuEnum) {
            currentMenuItems.set(supportMenuItems)
            if (hasTwoPanes) {
                onItemSelected(SettingsMenuEnum.FAQ)
            }
        } else {
            currentMenuItems.set(menuItems)
            if (hasTwoPanes) {
                onItemSelected(SettingsMenuEnum.MY_ACCOUNT)
            }
        }
    }

    fun switchToSupportMenu() {
        currentMenuItems.set(supportMenuItems)
        if (hasTwoPanes) {
            onItemSelected(SettingsMenuEnum.FAQ)
        }
    }

    fun handleMenuChangeForPro() {
        YLog.debug(TAG, "handleMenuChangeForPro")
        // Rebuilds only on a mismatch. Example: the user becomes pro, so isShowProMenu() is false
        // while the list still holds PRO_LANDING, giving true != false and a rebuild without the
        // upgrade entry.
        if (isShowProMenu() != isProMenuAdded()) {
            // only re-apply the menu when the main menu is the one currently displayed
            val applyChange = (currentMenuItems.get() == menuItems)
            initMenuContent()
            if (applyChange) {
                YLog.debug(TAG, "handleMenuChangeForPro - applyChange: $applyChange")
                currentMenuItems.set(menuItems)
                if (hasTwoPanes) {
                    onItemSelected(SettingsMenuEnum.MY_ACCOUNT)
                }
            }
        }
    }

    fun isShowProMenu(): Boolean {
        // True only if all hold: the user is disconnected or proSubscription access is not OFF;
        // the account is not pro or the subscription is cancelled; no grandfathering period; and
        // isWhirlpoolConnected() is false. Example: a connected user with proSubscription OFF
        // never sees the entry.
        return ((!authRepo.isConnected || this.featureRepo.featuresAccessModel.proSubscription != AccessLevel.OFF) && (!proRepo.isAccountPro() || proRepo.isProCancelled()) && !proRepo.isAccountInGrandfatheringPeriod() && !isWhirlpoolConnected())
    }

    private fun isWhirlpoolConnected(): Boolean {
        // Either repository's flag is enough to count as connected.
        return (accountRepo.isUserWhirlpoolConnected || authRepo.isWhirlpoolConnected)
    }

    private fun isProMenuAdded(): Boolean {
        val iterator = menuItems.iterator()
        for (item in iterator) {
            if (item.itemType == SettingsMenuEnum.PRO_LANDING) {
                return true
            }
        }
        return false
    }

    fun initMenuContent() {
        YLog.debug(TAG, "initMenuContent")
        // A fresh list rather than clear(), so the list currently shown is left untouched until
        // callers set it again.
        menuItems = mutableListOf()

        //Account
        val accountItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_my_account
            itemType = SettingsMenuEnum.MY_ACCOUNT
        }
        menuItems.add(accountItem)

        //Pro, Make sure pro will always be displayed under My account
        if (isShowProMenu()) {
            val proItem = SettingsItemViewModel().apply {
                stringRes = R.string.settings_upgrade_paywall
                itemType = SettingsMenuEnum.PRO_LANDING
            }
            menuItems.add(proItem)
        }

        //Dietary preferences
        val dietaryItem = SettingsItemViewModel().apply {
            stringRes = R.string.dietary_preferences
            itemType = SettingsMenuEnum.DIETARY_PREFS
        }
        menuItems.add(dietaryItem)

        //Connected appliances
        val connectedAppliancesItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_appliances
            itemType = SettingsMenuEnum.CONNECT_WHR
        }
        // Always added here; it can only be removed later by the feature-access subscription
        // below.
        menuItems.add(connectedAppliancesItem)

        //About
        val aboutItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_about_ixlevex
            itemType = SettingsMenuEnum.ABOUT
        }
        menuItems.add(aboutItem)

        //Feedback/Support
        val supportItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_feedback_support_title
            itemType = SettingsMenuEnum.SUPPORT_MENU
        }
        menuItems.add(supportItem)

        decorateItem(menuItems)

        // Each call adds a new subscription. When connectedAppliances access is OFF the item is
        // removed; on error it is only logged and the item stays.
        compositeDisposable.add(featureRepo.getFeaturesAccess()
                .map { featureAccess -> AccessLevel.OFF === featureAccess.connectedAppliances }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               if (it) {
                                   hideConnectedAppliancesFeature()
                               }
                           }, { throwable ->
                    YLog.error(TAG, throwable.message)
                }))
    }

    fun initFeedbackSupportContent() {
        // Built once from the init block; its order is feedback, rate us, the love entry, then
        // FAQ.
        supportMenuItems = mutableListOf()

        val feedbackItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_feedback
            itemType = SettingsMenuEnum.FEEDBACK
        }
        supportMenuItems.add(feedbackItem)

        val rateUsItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_feedback_rateus_text
            itemType = SettingsMenuEnum.RATE_US
        }
        supportMenuItems.add(rateUsItem)

        val loveIxlevexItem = SettingsItemViewModel().apply {
            stringRes = R.string.love_ixlevex
            itemType = SettingsMenuEnum.LOVE_IXLEVEX
        }
        supportMenuItems.add(loveIxlevexItem)

        val faqItem = SettingsItemViewModel().apply {
            stringRes = R.string.settings_faq
            itemType = SettingsMenuEnum.FAQ
        }
        supportMenuItems.add(faqItem)

        decorateItem(supportMenuItems)
    }

    /**
     * Every item gets the same colors: white as normal background and color, and
     * settings_selection when pressed.
     */
    private fun decorateItem(items: List<SettingsItemViewModel>) {
        //decorate
        for (item in items) {
            item.normalDrawable = R.color.white
            item.normalColor = R.color.white
            item.pressedColor = R.color.settings_selection
        }
    }

    companion object {
        private const val TAG = "SettingsMenuViewModel"
    }
}
