/*
 * Turns home-screen actions into navigation and manages two help-bubble popups anchored to a view.
 * Launch methods build an ArrayMap of Serializable extras, or an intent, and pass it to
 * NavigateUtil or the activity. Each bubble is a PopupWindow held in a nullable field. It is
 * created on first use, shown on the anchor's next posted frame, and cleared by dismissing it and
 * setting the field to null, so a later call builds a new one. Closing the shopping-list bubble
 * falls through to the My Yums bubble. That bubble is held back while the shopping-list reminder
 * tweak is "callout" and the reminder has not yet been dismissed.
 */
package com.ixlevex.android.feature.home.navigator

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.ArrayMap
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

import com.ixlevex.android.R
import com.ixlevex.android.activities.CategoryListActivity
import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.home.model.CategoryItemUI
import com.ixlevex.android.feature.home.model.HomeCategoriesViewModel
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.activity.CategoryTopicActivity
import com.ixlevex.android.feature.whatsnew.WhatsNewActivity
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.view.HelpBubbleView

import java.io.Serializable

class HomeNavigator(private val activity: Activity) {

    /**
     * Null means the bubble has not been created yet or was hidden; the show methods create it
     * when it is null, and the hide methods reset it.
     */
    private var myYumsBubble: PopupWindow? = null
    private var slExperimentBubble: PopupWindow? = null
    /**
     * Both repos are read from DataInjector when the navigator is constructed, so its repo
     * provider must already be set up by then.
     */
    private val helpBubbleRepo: HelpBubbleRepo = DataInjector.repoProvider.provideHelpBubbleRepo()
    private val authRepo: AuthRepo = DataInjector.repoProvider.provideAuthRepo()

    /**
     * Opens search as a standalone tab with an empty query, the platform SEARCH action and the
     * pantry prompt skipped; isFromDeepLink is passed through unchanged as an extra.
     */
    fun launchPantryReadySearch(isFromDeepLink: Boolean) {
        val standaloneTabValue: BottomNavTab = BottomNavTab.SEARCH

        val bundleToAttach = ArrayMap<String, Serializable>()
        bundleToAttach["shouldIgnorePantryReadyPrompt"] = true
        bundleToAttach["IsPantryEdited"] = false
        bundleToAttach["isStandaloneTab"] = true
        bundleToAttach["query"] = ""
        bundleToAttach["intentAction"] = "android.intent.action.SEARCH"
        bundleToAttach["keyIsFromDeepLink"] = isFromDeepLink
        NavigateUtil.openStandaloneTabActivity(standaloneTabValue, activity, bundleToAttach)
    }

    /**
     * Opens the user-ingredients tab at its pantry view and records Onboarding as the tracking
     * source.
     */
    fun launchPantryView() {
        NavigateUtil.openBottomNavActivityAtTab(
            BottomNavTab.USER_INGREDIENTS,
            null,
            activity,
            ArrayMap<String, Serializable>().apply {
                put("ViewToOpen", "pantry_view")
                put(
                    "tracking_view_source",
                    VPEntryPoint.Onboarding.name
                )
            }
        )
    }

    /**
     * Opens the same tab as launchPantryView but at the shopping view, with no source tag; the
     * shopping bubble's CTA also calls this.
     */
    fun launchShoppingView() {
        NavigateUtil.openBottomNavActivityAtTab(
            BottomNavTab.USER_INGREDIENTS,
            null,
            activity,
            ArrayMap<String, Serializable>().apply {
                put("ViewToOpen", "shopping_view")
            }
        )
    }

    fun launchCategory(categoryItemUI: CategoryItemUI) {
        val launchIntent =
            CategoryTopicActivity.buildCategoryTopicActivityLaunchIntent(activity, categoryItemUI)
        activity.startActivity(launchIntent)
    }

    /**
     * Only promoted articles are tracked, and the position is reported 1-based, so an event at
     * position 0 is sent as 1.
     */
    fun showArticle(event: HomeCategoriesViewModel.ShowArticleEvent) {

        if (event.isPromoted) {
            // track module opened
            MixpanelAnalyticsHelper.trackModule(
                true,
                "pepsi recipe collection",
                "${event.categoryName} by ${event.sourceDisplayName}",
                event.position + 1
            )
        }

        // Appends layout=minimal and keeps any existing query, so path?id=1 becomes
        // path?id=1&layout=minimal.
        val articleUrl = Uri.parse(event.url)
            .buildUpon()
            .apply { appendQueryParameter("layout", "minimal") }
            .build()

        //// Build and open url in CustomChromeTab
        val customTabsIntent =
            CustomTabsIntent.Builder().build()
        // Passes a default CustomTabsIntent with WebviewFallback as the fallback handler.
        CustomChromeTabsBuilder.openCustomTab(
            activity,
            customTabsIntent,
            articleUrl,
            WebviewFallback()
        )
    }

    fun launchCategoryList(categoryName: String) {
        val launchIntent =
            CategoryListActivity.buildCategoryListActivityLaunchIntent(activity, categoryName)
        activity.startActivity(launchIntent)
    }

    fun showMyYumsHelpBubbleIfNeeded(anchor: View?) {
        // The bubble shows only if the user is connected, the repo allows the saved bubble, and
        // the reminder tweak is not "callout" or that reminder is already dismissed. For example,
        // "callout" with no dismissal gives false, so the two bubbles do not compete.
        val shouldShow =
            (
                !TextUtils.equals(MixpanelTweaks.shoppingListReminder.get(), "callout") ||
                    helpBubbleRepo.isSLReminderDismissed
                ) &&
                helpBubbleRepo.shouldShowSavedHelpBubble() &&
                authRepo.isConnected

        if (shouldShow) {
            if (null == myYumsBubble) {

                // The close action saves the dismissal, hides the popup and tracks it; the final
                // lambda is an empty second callback.
                myYumsBubble = HelpBubbleView.createPopupWindow(
                    activity,
                    HelpBubbleView.Position.BOTTOM,
                    activity.getString(R.string.help_bubble_my_yumms_title),
                    activity.getString(R.string.help_bubble_my_yumms_body),
                    activity.getString(R.string.help_bubble_close_action),
                    {
                        helpBubbleRepo.setSavedBubbleDismissed()
                        hideMyYumsHelpBubble()
                        BubblesTrackingHelper.trackBubbleDismiss(RecipeListFeature.HOME, "visit my yums")
                    },
                    false,
                    {}
                )
            }

            // Nothing happens if the bubble is already showing, the activity is finishing, or the
            // anchor is null or belongs to another context; these checks keep the popup off
            // windows that cannot host it.
            if (myYumsBubble?.isShowing != true && !activity.isFinishing && activity == anchor?.context) {
                // We wait for the view to be added to hierarchy to show the bubble below it
                anchor?.post {
                    try {
                        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // The vertical offset from the bottom is the anchor's height plus the
                        // bottom system-bar inset, for example 56 + 48 = 104 px.
                        val offsetY = anchor.height + getInsets().bottom
                        myYumsBubble?.showAtLocation(
                            anchor,
                            Gravity.BOTTOM,
                            0,
                            offsetY
                        )
                        // The show is tracked only after showAtLocation returns without throwing.
                        BubblesTrackingHelper.trackBubbleShow(RecipeListFeature.HOME, "visit my yums")
                    } catch (error: WindowManager.BadTokenException) {
                        // The exception is logged and swallowed; the field keeps the created
                        // popup, so a later call can try to show it again.
                        YLog.error("HelpBubbleView", "showInPopupWindowAtLocation", error)
                    }
                }
            }
        } // shouldShow
    }

    /**
     * Dismissing and then nulling the field makes the next show build a new popup instead of
     * reusing a dismissed one.
     */
    private fun hideMyYumsHelpBubble() {
        myYumsBubble?.dismiss()
        myYumsBubble = null
    }

    /**
     * Unlike the My Yums bubble, this method makes no eligibility check of its own, so the caller
     * decides whether to show it; reminderConfig is used only in tracking.
     */
    fun displayShoppingExperimentBubble(anchor: View?, reminderConfig: String) {
        if (null == slExperimentBubble) {
            slExperimentBubble = HelpBubbleView.createPopupWindow(
                activity,
                HelpBubbleView.Position.BOTTOM,
                activity.getString(R.string.sl_bubble_title),
                activity.getString(R.string.sl_bubble_subtitle),
                activity.getString(R.string.sl_bubble_cta),
                {
                    // The CTA saves the dismissal, tracks a CTA click, opens the shopping view and
                    // then hides the bubble.
                    helpBubbleRepo.setSlReminderDismissed()
                    BubblesTrackingHelper.trackSlReminderPromptClick(
                        reminderConfig,
                        AnalyticsConstants.ViewType.HOME,
                        AnalyticsConstants.PromptAction.CTA
                    )
                    launchShoppingView()
                    hideShoppingExperimentBubble()
                },
                true,
                {
                    // Close saves the dismissal before calling showMyYumsHelpBubbleIfNeeded with
                    // the same anchor, so the "callout" condition no longer blocks the My Yums
                    // bubble.
                    helpBubbleRepo.setSlReminderDismissed()
                    BubblesTrackingHelper.trackSlReminderPromptClick(
                        reminderConfig,
                        AnalyticsConstants.ViewType.HOME,
                        AnalyticsConstants.PromptAction.CLOSE
                    )
                    hideShoppingExperimentBubble()
                    showMyYumsHelpBubbleIfNeeded(anchor)
                }
            )
        }

        if (slExperimentBubble?.isShowing != true && !activity.isFinishing && activity == anchor?.context) {
            // We wait for the view to be added to hierarchy to show the bubble below it
            anchor?.post {
                try {
                    anchor.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // The horizontal offset is the anchor width divided by the number of
                    // bottom-nav tabs, for example 1080 px / 5 = 216 px. Unlike the My Yums
                    // bubble, no show event is tracked here.
                    val offsetX = anchor.width / BottomNavTab.values().size
                    val offsetY = anchor.height + getInsets().bottom
                    slExperimentBubble?.showAtLocation(
                        anchor,
                        Gravity.BOTTOM,
                        offsetX,
                        offsetY
                    )
                } catch (error: WindowManager.BadTokenException) {
                    YLog.error("HelpBubbleView", "showInPopupWindowAtLocation", error)
                }
            }
        }
    }

    /**
     * This method is public so the host can dismiss the bubble; when no bubble exists it does
     * nothing.
     */
    fun hideShoppingExperimentBubble() {
        slExperimentBubble?.dismiss()
        slExperimentBubble = null
    }

    fun isShoppingExperimentBubbleDisplayed(): Boolean {
        return slExperimentBubble?.isShowing == true
    }

    /**
     * Hides both bubbles in turn; each hide does nothing if its field is already null.
     */
    fun hideAllBubbles() {
        hideShoppingExperimentBubble()
        hideMyYumsHelpBubble()
    }

    /**
     * Both bubbles are hidden first, so neither popup stays attached to this activity's window
     * when the new screen opens.
     */
    fun navigateToWhatNewScreen() {
        hideAllBubbles()
        NavigateUtil.openActivity(activity, WhatsNewActivity::class.java, null)
    }

    /**
     * On API 30 and later this reads system-bar insets from the current window metrics; on older
     * versions it reads them from the decor view's root insets through WindowInsetsCompat. Both
     * paths combine status and navigation bars, and the callers use only the bottom value.
     */
    private fun getInsets(): Insets {
        val insets: Insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val navigationBars =
                windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            Insets.of(
                navigationBars.left,
                navigationBars.top,
                navigationBars.right,
                navigationBars.bottom
            )
        } else {
            val view = activity.window.decorView
            WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view).getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
        }
        return insets
    }
}
