/*
 * Maps billing and subscription failures to matching error dialogs and shows the checkout,
 * confirmation and success steps of the subscription flow. showErrorDialogFor tracks each
 * throwable through Analytics first and then picks a dialog by exception type. Types it does not
 * know are rethrown to the caller. All error dialogs share one fragment tag and all flow dialogs
 * share another. Every show call catches IllegalStateException and only logs it, so a fragment
 * transaction that cannot run does not crash the caller. The optional screen type is passed only
 * to the checkout and success dialogs.
 */
package com.ixlevex.android.feature.pro.navigator

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.exception.AlreadySubscribedException
import com.ixlevex.android.data.feature.account.exception.BillingDisconnectedException
import com.ixlevex.android.data.feature.account.exception.BillingServiceException
import com.ixlevex.android.data.feature.account.exception.BillingServiceNotSupportedException
import com.ixlevex.android.data.feature.account.exception.BillingUserCanceledException
import com.ixlevex.android.data.feature.account.exception.InvalidPurchaseException
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.exception.ProNotAvailableException
import com.ixlevex.android.data.feature.account.exception.RetrySubmitPurchaseException
import com.ixlevex.android.feature.pro.dialog.AlreadySubscribedErrorDialog
import com.ixlevex.android.feature.pro.dialog.ConfirmProSubscriptionDialog
import com.ixlevex.android.feature.pro.dialog.GoogleBillingNotSupportedDialog
import com.ixlevex.android.feature.pro.dialog.ProNotAvailableDialog
import com.ixlevex.android.feature.pro.dialog.ProSubscriptionSuccessDialog
import com.ixlevex.android.feature.pro.dialog.PurchaseTokenValdationFailedDialog
import com.ixlevex.android.feature.pro.dialog.SubscriptionCheckoutDialog
import com.ixlevex.android.feature.pro.dialog.SubscriptionFlowDisconnectedDialog
import com.ixlevex.android.feature.pro.dialog.SubscriptionFlowRetryLastStepDialog
import com.ixlevex.android.feature.pro.dialog.SubscriptionProductsNotAvailableDialog
import com.ixlevex.android.feature.pro.dialog.SubscriptionUnexpectedErrorDialog
import com.ixlevex.android.feature.pro.model.SubscribeScreenType
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.crashlytics.ProErrorEvent

class SubscribeProNavigator @JvmOverloads constructor(
    private val fragmentManager: FragmentManager,
    private val type: SubscribeScreenType? = null
) {

    fun showErrorDialogFor(throwable: Throwable) {
        // Tracking happens before the type check, so user cancellations and rethrown unknown
        // errors are recorded too. The screen label is always "ProLandingFragment", whoever the
        // caller is.
        Analytics.trackEvent(ProErrorEvent("ProLandingFragment", throwable))

        // Branches are tested top to bottom and the first match wins. A user cancel shows nothing
        // and only logs, while any other unlisted throwable propagates out of this method.
        when (throwable) {
            is InvalidPurchaseException -> showPurchaseIssuesDialog()
            is RetrySubmitPurchaseException -> showSubscriptionFlowRetryDialog()
            is BillingServiceNotSupportedException -> showSubscriptionNotSupportedDialog()
            is NoSubscriptionProductsException -> showNoSubscriptionProductsDialog()
            is BillingUserCanceledException -> YLog.debug(TAG, "user cancelled, nothing for now")
            is BillingDisconnectedException -> showSubscriptionFlowDisconnectedDialog()
            is AlreadySubscribedException -> showAlreadySubscribedDialog()
            is BillingServiceException -> showUnexpectedBillingServiceDialog()
            is ProNotAvailableException -> showProNotAvailable()
            else -> throw throwable
        }
    }

    private fun showSubscriptionNotSupportedDialog() {
        YLog.debug(TAG, "showSubscriptionNotSupportedDialog()")
        // Only this error dialog is skipped when any fragment with the shared error tag is already
        // present. The other error dialogs are shown regardless.
        if (fragmentManager.findFragmentByTag(ERROR_ALERT_TAG) == null) {
            val dialog = GoogleBillingNotSupportedDialog()
            try {
                // showNow commits the transaction synchronously, so the dialog is attached before
                // this method returns. An IllegalStateException from the fragment manager is
                // logged instead of thrown.
                dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
            } catch (e: IllegalStateException) {
                YLog.error(TAG, "dialog.show ", e)
            }
        }
    }

    private fun showPurchaseIssuesDialog() {
        YLog.debug(TAG, "showPurchaseIssuesDialog()")
        // The same showNow-and-log pattern as above, with no check for an existing dialog.
        val dialog = PurchaseTokenValdationFailedDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    private fun showNoSubscriptionProductsDialog() {
        YLog.debug(TAG, "showNoSubscriptionProductsException()")
        val dialog = SubscriptionProductsNotAvailableDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    private fun showSubscriptionFlowRetryDialog() {
        YLog.debug(TAG, "showSubscriptionFlowRetryDialog()")
        val dialog = SubscriptionFlowRetryLastStepDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    private fun showSubscriptionFlowDisconnectedDialog() {
        YLog.debug(TAG, "showSubscriptionFlowDisconnectedDialog()")
        val dialog = SubscriptionFlowDisconnectedDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    private fun showAlreadySubscribedDialog() {
        YLog.debug(TAG, "showAlreadySubscribedDialog()")
        val dialog = AlreadySubscribedErrorDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    private fun showUnexpectedBillingServiceDialog() {
        YLog.debug(TAG, "showUnexpectedBillingServiceException()")
        val dialog = SubscriptionUnexpectedErrorDialog()
        try {
            dialog.showNow(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    /**
     * This is public so callers can show it directly, not only through showErrorDialogFor. It uses
     * show, which commits asynchronously, instead of showNow.
     */
    fun showProNotAvailable() {
        YLog.debug(TAG, "showProNotAvailable()")
        val dialog = ProNotAvailableDialog()
        try {
            dialog.show(fragmentManager, ERROR_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    fun showCheckoutDialog() {
        YLog.debug(TAG, "showConfirmationDialog()")
        val checkoutDialog = SubscriptionCheckoutDialog()
        val bundle = Bundle()
        // type may be null when the navigator was built without it. The argument is then stored as
        // null.
        bundle.putSerializable("ProLandingType", type)
        checkoutDialog.arguments = bundle
        try {
            // Checkout uses the flow tag, so it is kept apart from error dialogs under the error
            // tag.
            checkoutDialog.show(fragmentManager, FLOW_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    // the older subscribe screen's confirmation step
    fun showConfirmationDialog() {
        try {
            // It receives no arguments and, unlike its siblings, logs nothing before showing.
            ConfirmProSubscriptionDialog().show(fragmentManager, FLOW_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    fun showSubscriptionSuccessDialog() {
        YLog.debug(TAG, "showSubscriptionSuccessDialog()")
        val successDialog = ProSubscriptionSuccessDialog()
        val bundle = Bundle()
        // The success dialog gets the same screen type as checkout, under the same
        // "ProLandingType" key.
        bundle.putSerializable("ProLandingType", type)
        successDialog.arguments = bundle
        try {
            successDialog.show(fragmentManager, FLOW_ALERT_TAG)
        } catch (e: IllegalStateException) {
            YLog.error(TAG, "dialog.show ", e)
        }
    }

    companion object {
        val TAG = "SubscribeProNavigator"
        /**
         * The two tags group dialogs into error alerts and flow steps. Lookups such as the one in
         * showSubscriptionNotSupportedDialog depend on these exact values.
         */
        private const val ERROR_ALERT_TAG = "alert:SubscribeProNavigator"
        private const val FLOW_ALERT_TAG = "flow:SubscribeProNavigator"
    }
}
