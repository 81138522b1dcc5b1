/*
 * Handles the search screen's navigation and help bubbles. It opens ingredient recognition, shows
 * one of two pantry prompt dialogs, and opens the pantry as a standalone tab that carries the
 * search query. It also owns two popup help bubbles, the saved bubble and the IR bubble, each held
 * in a nullable field. The show methods build each popup on first use and post the showing to the
 * anchor view. The hide methods dismiss a popup and clear its field, while the dismiss methods
 * also record the dismissal in the help bubble repo that the show checks read. Both bubbles are
 * offset by the system bar insets.
 */
package com.ixlevex.android.feature.search.navigator

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.collection.ArrayMap
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixlevex.android.R
import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.ingredientrecognition.navigator.IngredientRecognitionNavigator
import com.ixlevex.android.feature.pantry.fragment.PantryRecipesCountPromptDialog
import com.ixlevex.android.feature.pantry.fragment.PantryVpReadySearchLoggedOutPromptDialog
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.view.CustomSearchView
import com.ixlevex.android.view.HelpBubbleView
import java.io.Serializable

/**
 * Popups are built with this activity as their context, so they are only shown when the anchor
 * belongs to the same activity.
 */
class SearchNavigator(val fragmentManager: FragmentManager, val activity: Activity) {

  companion object {
    val TAG = "SearchNavigator"
    const val PANTRY_RECIPES_COUNT_FRAGMENT_TAG = "PantryRecipesCountFragment"
    const val PANTRY_VP_READY_SEARCH_FRAGMENT_TAG = "PantryVpReadySearchLoggedOutPromptDialog"
  }

  /**
   * Null until first created; clearing it in hideSavedBubble means the next show call builds a new
   * popup and tracks another show.
   */
  private var savedBubblePopup: PopupWindow? = null
  /**
   * While non-null, showIrBubbleIfNeeded returns at once, so the IR bubble is built at most once
   * until it is hidden.
   */
  private var irBubblePopup: PopupWindow? = null
  private val helpBubbleRepo = DataInjector.repoProvider.provideHelpBubbleRepo()
  private val authRepo = DataInjector.repoProvider.provideAuthRepo()

  fun showIngredientRecognition() {
    // Marks the promo acknowledged before leaving, so later show checks skip the IR bubble.
    dismissIRBubble()
    IngredientRecognitionNavigator.showIR(activity)
  }

  fun showPantryEdit(resultCount: Int, query: String) {
    // Returns early when a fragment with this tag is already found, so the prompt and its tracking
    // event are not repeated.
    if (fragmentManager.findFragmentByTag(PANTRY_RECIPES_COUNT_FRAGMENT_TAG) != null) {
      return
    }

    val fragment = PantryRecipesCountPromptDialog.newInstance(resultCount, query)
    fragment.show(fragmentManager, PANTRY_RECIPES_COUNT_FRAGMENT_TAG)
    VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
      AnalyticsConstants.ViewType.SEARCH_RESULTS,
      "Pantry-Search Recipes Limit",
      null,
      AnalyticsConstants.PromptType.PANTRY_SEARCH
    )
  }

  fun showPantryEdit() {
    // Uses its own tag, so this logged-out prompt is guarded separately from the recipes-count
    // prompt, though both send the same tracking label.
    if (fragmentManager.findFragmentByTag(PANTRY_VP_READY_SEARCH_FRAGMENT_TAG) != null) {
      return
    }

    val fragment = PantryVpReadySearchLoggedOutPromptDialog.newInstance()
    fragment.show(fragmentManager, PANTRY_VP_READY_SEARCH_FRAGMENT_TAG)
    VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
      AnalyticsConstants.ViewType.SEARCH_RESULTS,
      "Pantry-Search Recipes Limit",
      null,
      AnalyticsConstants.PromptType.PANTRY_SEARCH
    )
  }

  fun navigateToPantry(query: String?, fragment: Fragment) {
    val bottomNavTab = BottomNavTab.USER_INGREDIENTS
    val arguments = ArrayMap<String, Serializable>().apply {
      put("ViewToOpen", "pantry_view")
      put("OpenAddInterface", true)
      put("isStandaloneTab", true)
      put("search_query", query)
      put("tracking_view_source", VPEntryPoint.SearchResult.name)
    }
    NavigateUtil.openStandaloneTabActivity(
      bottomNavTab,
      fragment,
      arguments
    )
  }

  fun showIrBubbleIfNeeded(customSearchView: CustomSearchView, topOffset: Int, isIrFeatureEnabled: Boolean) {
    YLog.debug(TAG, "showIrBubbleIfNeeded()")
    // Returns early if the popup already exists, the promo was acknowledged, the search view has
    // no IR anchor, or the feature is off.
    if (irBubblePopup != null ||
      helpBubbleRepo.isIngredientRecognitionPromoAcknowledged ||
      customSearchView.getIrAnchorView() == null ||
      !isIrFeatureEnabled) {
      return
    }
    if (irBubblePopup == null) {
      // The close action calls dismissIRBubble, which persists the acknowledgement as well as
      // hiding the popup.
      irBubblePopup = HelpBubbleView.createPopupWindow(
        activity,
        HelpBubbleView.Position.TOP_RIGHT,
        activity.getString(R.string.ingredient_recognition_promo_card_title),
        activity.getString(R.string.ingredient_recognition_promo_card_body),
        activity.getString(R.string.help_bubble_close_action), { dismissIRBubble() }, false) { }
    }
    // Shows only while the activity is alive and the anchor's context is this activity, which is
    // the context the popup was built with.
    if (irBubblePopup?.isShowing == false &&
      !activity.isFinishing &&
      activity == customSearchView.getIrAnchorView()!!.context
    ) {
      // Posting defers the showing until the anchor's queued work has run, when its window and
      // size are ready.
      customSearchView.getIrAnchorView()?.post {
        try {
          irBubblePopup?.showAtLocation(
            customSearchView.getIrAnchorView(),
            Gravity.TOP or Gravity.END,
            activity.resources.getDimensionPixelSize(R.dimen.ir_help_bubble_padding_right),
            customSearchView.height - getInsets().top + topOffset
          )
        } catch (e: WindowManager.BadTokenException) {
          // A BadTokenException means the window could not take the popup; it is logged and the
          // bubble simply stays hidden.
          YLog.error("HelpBubbleView", "showInPopupWindowAtLocation", e)
        }
      }
    }
  }

  @Synchronized
  fun showSavedBubbleIfNeeded(anchor: View?) {
    YLog.debug(TAG, "showSavedBubbleIfNeeded()")
    // Also requires a connected user, and the anchor must not be null.
    if (!helpBubbleRepo.shouldShowSavedHelpBubble() || anchor == null || !authRepo.isConnected) {
      return
    }
    if (savedBubblePopup == null) {
      savedBubblePopup = HelpBubbleView.createPopupWindow(
        activity,
        HelpBubbleView.Position.BOTTOM,
        activity.getString(R.string.help_bubble_my_yumms_title),
        activity.getString(R.string.help_bubble_my_yumms_body),
        activity.getString(R.string.help_bubble_close_action), { dismissSavedBubble() }, false) { }
      // Tracked only when the popup is created, not on every repeated show.
      BubblesTrackingHelper.trackBubbleShow(RecipeListFeature.SEARCH, "visit my yums")
    }

    if (savedBubblePopup?.isShowing == false && !activity.isFinishing && activity == anchor.context) {
      anchor.post {
        try {
          anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
          // With Gravity.BOTTOM, y is measured up from the bottom edge, for example 150 + 48 = 198
          // px.
          val y: Int = anchor.height + getInsets().bottom
          savedBubblePopup?.showAtLocation(anchor, Gravity.BOTTOM, 0, y)
        } catch (e: WindowManager.BadTokenException) {
          YLog.error("HelpBubbleView", "showInPopupWindowAtLocation", e)
        }
      }
    }
  }

  /**
   * Hiding records no dismissal, so both bubbles can be shown again by later show calls.
   */
  fun hideBubbles() {
    YLog.debug(TAG, "hideBubbles()")
    hideSavedBubble()
    hideIrBubble()
  }

  fun hideSavedBubble() {
    YLog.debug(TAG, "hideSavedBubble()")
    if (savedBubblePopup != null) {
      YLog.debug(TAG, "hideSavedBubble: dismiss()")
      savedBubblePopup?.dismiss()
      savedBubblePopup = null
    }
  }

  fun hideIrBubble() {
    YLog.debug(TAG, "hideIrBubble()")
    if (irBubblePopup != null) {
      YLog.debug(TAG, "hideIrBubble: dismiss()")
      irBubblePopup?.dismiss()
      irBubblePopup = null
    }
  }


  /**
   * Unlike hideSavedBubble, this persists the dismissal and tracks it before hiding.
   */
  private fun dismissSavedBubble() {
    YLog.debug(TAG, "dismissSavedBubble()")
    helpBubbleRepo.setSavedBubbleDismissed()
    BubblesTrackingHelper.trackBubbleDismiss(RecipeListFeature.SEARCH, "visit my yums")
    hideSavedBubble()
  }

  private fun dismissIRBubble() {
    YLog.debug(TAG, "dismissIRBubble()")
    helpBubbleRepo.setIngredientRecognitionPromoAcknowledged()
    hideIrBubble()
  }

  // System bar insets, read from the window metrics on API 30+ and from the decor view before that
  @Suppress("DEPRECATION")
  private fun getInsets(): Insets {
    return if (Build.VERSION.SDK_INT >= 30) {
      val windowMetrics = activity.windowManager.currentWindowMetrics
      val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
      // Converts the platform Insets to the androidx type returned on older APIs.
      Insets.of(insets.left, insets.top, insets.right, insets.bottom)
    } else {
      val decorView = activity.window.decorView
      WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView).getInsets(WindowInsetsCompat.Type.systemBars())
    }
  }
}
