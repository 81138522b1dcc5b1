/*
 * Routes each settings menu choice to a fragment panel, an activity, a dialog or a store link. How
 * a panel appears depends on whether the layout has two panes. navigateToMenu dispatches on the
 * menu value, and every panel case goes through showPanel. In two-pane mode showPanel swaps the
 * details container with no back-stack entry. In single-pane mode it adds a back-stack entry and a
 * slide transition. menuItem and navigateBack read the same fragment manager through managerHelper
 * to work out which panel is showing and whether back should be consumed.
 */
package com.ixlevex.android.feature.settings.navigator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet
import com.ixlevex.android.R
import com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.pro.activity.ProLandingActivity
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.SettingsMenuEnum.*
import com.ixlevex.android.feature.settings.fragment.SettingsAboutFragment
import com.ixlevex.android.feature.settings.fragment.SettingsDevelopmentFragment
import com.ixlevex.android.feature.settings.fragment.SettingsDietaryPrefFragment
import com.ixlevex.android.feature.settings.fragment.SettingsFAQArticleFragment
import com.ixlevex.android.feature.settings.fragment.SettingsFAQFragment
import com.ixlevex.android.feature.settings.fragment.SettingsMyAccountFragment
import com.ixlevex.android.feature.settings.fragment.SettingsSupportMenuFragment
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.zendesk.ZendeskTicketReportDialogFragment
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.view.FragmentManagerHelper
import java.io.Serializable

class SettingsNavigator(
    fragmentManager: FragmentManager,
    val context: Context,
    private val shareNavigator: ShareNavigator,
    val hasTwoPanes: Boolean,
) {

    /**
     * All lookups and transactions go through this helper. Fragments are looked up by class, which
     * is why each show method checks for an existing instance before building a new one.
     */
    private val managerHelper = FragmentManagerHelper(fragmentManager)

    fun navigateToMenu(panelToShow: SettingsMenuEnum, bundle: Bundle?) {
        YLog.debug(TAG, "navigateToMenu: $panelToShow")
        // Values with no case, such as MENU, do nothing. CONNECT_WHR and PRO_LANDING start
        // activities and LOVE_IXLEVEX opens a share chooser instead of a panel. The bundle is used
        // only for FAQ_ARTICLE.
        when (panelToShow) {
            MY_ACCOUNT -> showMyAccount()
            PRO_LANDING -> showUpgradePro()
            DIETARY_PREFS -> showDietaryPreferences()
            CONNECT_WHR -> NavigateUtil.openActivity(
                context,
                ConnectedAppliancesActivity::class.java,
                null
            )
            ABOUT -> showAbout()
            FEEDBACK -> showFeedback()
            LOVE_IXLEVEX -> shareNavigator.showShareLoveIxlevexChooser()
            SUPPORT_MENU -> showFeedbackSupport()
            FAQ -> showFAQFragment()
            RATE_US -> handleRateUs()
            // The bundle may be null; it is passed unchanged as the article fragment's arguments.
            FAQ_ARTICLE -> showFAQArticle(bundle)
            DEV -> showDevelopment()
            else -> {
            }
        }
    }

    /**
     * In two-pane mode nothing is popped. The result is only whether an FAQ or FAQ article
     * fragment is present, so any other panel returns false. In single-pane mode the result of
     * goBack(true) is returned as is.
     */
    fun navigateBack(): Boolean {
        return if (hasTwoPanes) {
            // we want check if we have a do not exit state
            // In that case don't pop back stack
            managerHelper.findFragmentByTag(SettingsFAQFragment::class.java) != null ||
                    managerHelper.findFragmentByTag(SettingsFAQArticleFragment::class.java) != null
        } else {
            managerHelper.goBack(true)
        }
    }

    /**
     * Using settings enum interface to find the current view which is being displayed
     * based on the back stack state
     *
     * @return SettingsMenuEnum the menu item which is being displayed, or MENU / SUPPORT_MENU when the back stack is empty
     */
    val menuItem: SettingsMenuEnum
        get() {

            val count = managerHelper.fragmentManager.backStackEntryCount
            // Two-pane panels are shown without a back-stack entry, so the count stays 0 there. A
            // visible FAQ article is then reported as SUPPORT_MENU rather than MENU.
            if (count == 0) {
                return if (hasTwoPanes && managerHelper.findFragmentByTag(
                        SettingsFAQArticleFragment::class.java
                    ) != null) {
                    SUPPORT_MENU
                } else MENU
            }

            // With count 2, index 1 is read, which is the most recently pushed entry.
            val backEntry = managerHelper.fragmentManager
                .getBackStackEntryAt(count - 1)

            // The entry name is mapped through fromString, so the result depends on the name the
            // helper gave the transaction.
            val selectedMenu: SettingsMenuEnum = SettingsMenuEnum.fromString(backEntry.name)

            return selectedMenu
        }

    private fun showFeedback() {
        val contentTypeModel =
            ContentTypeModel(
                ContentTypeModel.Type.Feedback
            )
        // This bypasses showPanel, so pane mode, transitions and the duplicate check do not apply
        // here.
        ZendeskTicketReportDialogFragment.showTicketReport(
            managerHelper.fragmentManager,
            contentTypeModel
        )
    }

    private fun showFAQFragment() {
        // If an FAQ fragment is already present, a repeated selection does nothing instead of
        // stacking a second copy.
        if (managerHelper.findFragmentByTag(SettingsFAQFragment::class.java) == null) {
            showPanel(SettingsFAQFragment(), false)
        }
    }

    private fun showFAQArticle(arguments: Bundle?) {
        // If an article is already shown, the new arguments are dropped and the existing article
        // stays.
        if (managerHelper.findFragmentByTag(SettingsFAQArticleFragment::class.java) == null) {
            val fragment = SettingsFAQArticleFragment()
            fragment.arguments = arguments
            showPanel(fragment, false)
        }
    }

    private fun showFeedbackSupport() {
        if (managerHelper.findFragmentByTag(SettingsSupportMenuFragment::class.java) == null) {
            showPanel(SettingsSupportMenuFragment(), false)
        }
    }

    private fun showMyAccount() {
        if (managerHelper.findFragmentByTag(SettingsMyAccountFragment::class.java) == null) {
            showPanel(SettingsMyAccountFragment(), false)
        }
    }

    private fun showUpgradePro() {
        // The shared tracking source is set before launch so it is already in place when the
        // landing activity starts.
        ProTrackingHelper.subscriptionSource = TrackingSubscriptionSource.DIRECT
        context.startActivity(
                ProLandingActivity.createIntent(
                        context,
                        false
                )
        );
    }

    private fun showDietaryPreferences() {
        if (managerHelper.findFragmentByTag(SettingsDietaryPrefFragment::class.java) == null) {
            showPanel(SettingsDietaryPrefFragment(), false)
        }
    }

    private fun showAbout() {
        if (managerHelper.findFragmentByTag(SettingsAboutFragment::class.java) == null) {
            // This is the only panel passed true. On a single pane it replaces the fullscreen
            // container instead of being added to the details container.
            showPanel(SettingsAboutFragment(), true)
        }
    }

    private fun handleRateUs() {
        // The running app's package name becomes the store listing id.
        val appPackageName = context?.packageName
        // The market URI is tried first. If no activity can handle it, the web store URL is tried.
        // If that also fails, a short toast is shown instead of throwing.
        try {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            try {
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (anfe2: ActivityNotFoundException) {
                Toast.makeText(
                    context?.applicationContext,
                    R.string.no_apps_available,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    private fun showDevelopment() {
        if (managerHelper.findFragmentByTag(SettingsDevelopmentFragment::class.java) == null) {
            showPanel(SettingsDevelopmentFragment(), false)
        }
    }

    /**
     * The context must be an Activity; otherwise the cast on finish throws ClassCastException. The
     * bottom navigation opens on HOME with a homeTab extra of "pro", and then this activity is
     * closed.
     */
    fun showProTab() {
        YLog.debug(TAG, "showProTab()")

        val tab = BottomNavTab.HOME
        // We pass this value homeTab to indicate which fragment we would like to show
        val bundle = ArrayMap<String, Serializable?>()
        bundle["homeTab"] = "pro"

        // open the bottom nav activity
        NavigateUtil.openBottomNavActivityAtTab(tab, null, context, bundle)
        (context as Activity).finish()
    }

    /**
     * Show new fragment either in pane 2 or in pane 1
     * This method is handling how fragments are shown
     *
     * @param panelFragment the actual fragment which to show
     * @param isShowFullscreen [true] to show fullscreen when there is a single pane, else it is added to the details container [false]
     */
    private fun showPanel(panelFragment: Fragment, isShowFullscreen: Boolean) {
        YLog.debug(TAG, "showPanel hasTwoPanes:$hasTwoPanes")

        // In two-pane mode isShowFullscreen is ignored and no transition is set. Because no
        // back-stack entry is added, back presses and menuItem do not see this panel.
        if (hasTwoPanes) {
            managerHelper.replaceFragmentNoBackStack(
                panelFragment,
                R.id.settings_details_container
            )
        } else {
            // The enter transition must be set before the transaction is committed below, or it
            // would not take effect for this fragment.
            decorateTransitionAnimation(panelFragment)

            YLog.debug(
                TAG,
                "count: " + managerHelper.fragmentManager.backStackEntryCount
            )

            if (isShowFullscreen) {
                managerHelper.replaceFragmentWithBackStack(
                    panelFragment, R.id.settings_details_container_fullscreen
                )
            } else {
                // Adding rather than replacing keeps the previous fragment in the container
                // underneath, and the back-stack entry lets goBack remove the new one.
                managerHelper.addFragmentWithBackStack(
                    panelFragment, R.id.settings_details_container
                )
            }
        }
    }

    /**
     * The platform slide_right transition is wrapped in a set so its duration can be fixed at
     * TRANSITION_DURATION milliseconds. It is used only as the fragment's enter transition.
     */
    private fun decorateTransitionAnimation(panelFragment: Fragment) {
        val transition = TransitionSet()
        transition.addTransition(
            TransitionInflater.from(context).inflateTransition(android.R.transition.slide_right)
        )
        transition.duration = TRANSITION_DURATION.toLong()
        panelFragment.enterTransition = transition
    }

    companion object {
        private const val TRANSITION_DURATION = 200
        /**
         * The fully qualified class name, used as the log tag.
         */
        val TAG: String = SettingsNavigator::class.java.name
    }
}
