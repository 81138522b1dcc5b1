/*
 * Sends the user to the paid-tier screens. It either shows a dialog in the given FragmentManager
 * or starts the landing activity from the given Activity. showProPaywallAlert stores the
 * subscription source in the shared ProTrackingHelper.subscriptionSource before any screen opens.
 * It then picks one of three dialogs from the availability flag, an A/B flag and the source type.
 * The two upsell dialogs are found by fixed fragment tags, so the same tags are used to replace or
 * dismiss them later.
 */
package com.ixlevex.android.feature.pro.navigator

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.ixlevex.android.abtesting.AbTestingHelper
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.feature.pro.activity.ProLandingActivity
import com.ixlevex.android.feature.pro.dialog.ProNotAvailableDialog
import com.ixlevex.android.feature.pro.fragment.ProUpsellDialogFragment
import com.ixlevex.android.feature.pro.fragment.ProUpsellMealPlannerDialogFragment
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource

class ProNavigator(private val fragmentManager: FragmentManager, private val context: Activity) {

    fun showProPaywallAlert(
        areSubscriptionsAvailable: Boolean,
        analyticsData: ProAnalyticsData
    ) {
        YLog.debug(TAG, "showProAlert: $areSubscriptionsAvailable")

        // This runs on every call, before the availability check, so the stored source is updated
        // even when only the not-available dialog follows.
        ProTrackingHelper.subscriptionSource = analyticsData.subscriptionSource

        if (areSubscriptionsAvailable) {
            // Both conditions must hold. For example, a meal-planner source with the A/B flag
            // false still gets the generic upsell dialog.
            if (AbTestingHelper.upsellLayoutType && analyticsData.subscriptionSource.type == TrackingSubscriptionSource.MEAL_PLANNER.type) {
                showUpsellMealPlannerDialog(analyticsData)
            } else {
                showUpsellDialog(analyticsData)
            }
        } else {
            showProNotAvailableDialog()
        }
    }

    fun showProNotAvailableDialog() {
        YLog.debug(TAG, "showProNotAvailableDialog()")
        // A second not-available dialog is never stacked. It is shown only when no fragment with
        // this tag is already attached.
        if (fragmentManager.findFragmentByTag("ProNotAvailableDialog") as ProNotAvailableDialog? == null) {
            ProNotAvailableDialog().show(fragmentManager, "ProNotAvailableDialog")
        }
    }

    /**
     * Unlike the not-available dialog, an existing upsell dialog is dismissed and replaced, so the
     * new one carries the latest tracking data.
     */
    private fun showUpsellDialog(trackingData: ProAnalyticsData) {
        (fragmentManager.findFragmentByTag("ProUpsellDialogFragment") as ProUpsellDialogFragment?)?.dismiss()

        val fragment = ProUpsellDialogFragment().apply {
            val bundle = Bundle()
            // The tracking data goes into the fragment arguments under the "trackData" key.
            bundle.putSerializable("trackData", trackingData)
            arguments = bundle
        }
        fragment.show(fragmentManager, "ProUpsellDialogFragment")
    }

    /**
     * This mirrors showUpsellDialog but uses its own tag, so the two upsell variants never dismiss
     * each other.
     */
    private fun showUpsellMealPlannerDialog(trackingData: ProAnalyticsData) {
        (fragmentManager.findFragmentByTag("ProUpsellMealPlannerDialogFragment") as ProUpsellMealPlannerDialogFragment?)?.dismiss()

        val fragment = ProUpsellMealPlannerDialogFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("trackData", trackingData)
            arguments = bundle
        }
        fragment.show(fragmentManager, "ProUpsellMealPlannerDialogFragment")
    }

    fun showPaywallLanding(
        shouldOpenConfirmDialog: Boolean = false,
        subscriptionSource: TrackingSubscriptionSource? = null
    ) {
        YLog.debug(TAG, "showUpgradePro()")

        // A null source leaves the previously stored source unchanged rather than clearing it.
        subscriptionSource?.let {
            ProTrackingHelper.subscriptionSource = it
        }

        // shouldOpenConfirmDialog is passed straight into the landing activity's intent. It
        // defaults to false.
        val intent = ProLandingActivity.createIntent(context, shouldOpenConfirmDialog)
        context.startActivity(intent)
    }

    /**
     * This closes only the generic upsell dialog, not the meal-planner variant.
     */
    fun dismissProUpsellDialogFragment() {
        YLog.debug(TAG, "dismissProUpsellDialogFragment()")
        (fragmentManager.findFragmentByTag("ProUpsellDialogFragment") as ProUpsellDialogFragment?)?.dismiss()
    }

    companion object {
        val TAG = "ProNavigator"
    }
}
