/*
 * Shows a full-screen upsell dialog that runs a subscription purchase flow through a view model
 * shared with the host activity. The view model is built from tracking data stored in the
 * arguments. Its LiveData streams for billing launches, errors, flow events and learn-more taps
 * are observed here and turned into child dialogs, tracking calls or dismissal. The navigators
 * used by those observers are created in onCreate, before onCreateView registers the observers.
 * Back presses, cancels and retry callbacks from child dialogs are forwarded to the view model.
 */
package com.ixlevex.android.feature.pro.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingFlowParams
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.FragmentUpsellBinding
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel
import com.ixlevex.android.feature.pro.model.SubscribeScreenType
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.feature.pro.model.factory.ProVMFactory
import com.ixlevex.android.feature.pro.model.factory.SubscriptionVMFactory
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.pro.navigator.SubscribeProNavigator
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsViewType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.ui.CustomAlertDialog
import com.ixlevex.android.view.error.NetworkErrorNavigator

/**
 * Main entry point for the Upsell Fragment
 */
class ProUpsellDialogFragment : DialogFragment(), OnRetrySubscriptionFlowListener {
    private lateinit var proNavigator: ProNavigator
    private val yLog = YLog.getLogger(this@ProUpsellDialogFragment)
    private lateinit var subscriptionNavigator: SubscribeProNavigator
    private lateinit var proNotAvailableViewModel: ProNotAvailableViewModel
    private lateinit var networkErrorNavigator: NetworkErrorNavigator

    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet. It
     * needs a ProAnalyticsData under TRACKING_DATA and a host that implements AnalyticsViewType,
     * or a cast throws. The data's viewType is overwritten with the activity's current view type
     * before the factory receives it.
     */
    private val viewModel: ProUpsellViewModel by activityViewModels {
        val upsellTrackData = arguments?.getSerializable(TRACKING_DATA) as ProAnalyticsData
        upsellTrackData.viewType = (requireActivity() as AnalyticsViewType).getAnalyticsActiveViewType()
        SubscriptionVMFactory(requireActivity().application, upsellTrackData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        // This uses the activity's fragment manager, so the paywall opened on learn-more is not a
        // child of this dialog and stays up after dismiss().
        proNavigator = ProNavigator(fragmentManager, requireActivity())
        // Checkout, success, error and not-available dialogs go in the child fragment manager, so
        // they nest under this dialog.
        subscriptionNavigator = SubscribeProNavigator(
            childFragmentManager,
                SubscribeScreenType.GENERAL_UPSELL
        )
        networkErrorNavigator = NetworkErrorNavigator(childFragmentManager, false, requireContext())
        // The activity-scoped provider shares this instance with the not-available dialog, whose
        // close event dismisses this upsell.
        proNotAvailableViewModel = ViewModelProvider(requireActivity(), ProVMFactory())
                .get(ProNotAvailableViewModel::class.java)

        // The view model follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentUpsellBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Unlike the other observers, this one is owned by the fragment itself, so it follows the
        // fragment's lifecycle rather than the view's.
        viewModel.launchBillingEvent.observe(this@ProUpsellDialogFragment) {
            handleLaunchBillingEvent(it)
        }

        viewModel.errors.observe(this@ProUpsellDialogFragment.viewLifecycleOwner) {
            handleException(it)
        }

        viewModel.events.observe(this@ProUpsellDialogFragment.viewLifecycleOwner) {
            handleEvent(it)
        }

        viewModel.learnMore.observe(this@ProUpsellDialogFragment.viewLifecycleOwner) {
            proNavigator.showPaywallLanding()
            dismiss()
        }

        // Closing the not-available dialog also ends the upsell.
        proNotAvailableViewModel.onDialogClosed.observe(this@ProUpsellDialogFragment.viewLifecycleOwner){
            onUpsellTasksDone()
        }
        return binding.root
    }

    private fun onUpsellTasksDone() {
        dismiss()
    }

    private fun handleEvent(eventType: SubscriptionFlowEvents?) {
        // A null event and any event not listed reach the empty else branch and are ignored.
        when (eventType) {
            SubscriptionFlowEvents.CLOSE, SubscriptionFlowEvents.SUCCESS_ACK -> onUpsellTasksDone()
            SubscriptionFlowEvents.REQUEST_CHECKOUT -> {
                // The checkout button value must be a String, or this cast throws before the
                // checkout dialog opens.
                ProTrackingHelper.trackViewCheckoutButton(
                        viewModel.isTrialedAlready.get(),
                        viewModel.checkoutButton.get() as String
                )
                subscriptionNavigator.showCheckoutDialog()
            }
            SubscriptionFlowEvents.BILLING_SUCCESS -> {
                // The purchase is tracked with the selected plan before the success dialog is
                // shown.
                ProTrackingHelper.trackSubscriptionSuccess(
                        requireContext(),
                        viewModel.trackingBundle,
                        viewModel.isTrialedAlready.get(),
                        viewModel.selectedPlan
                )
                subscriptionNavigator.showSubscriptionSuccessDialog()
            }
            SubscriptionFlowEvents.REQUEST_LOGIN -> {
                askForLogin()
            }
            // An account that is already pro gets the same success dialog, but with no success
            // tracking.
            SubscriptionFlowEvents.ACCOUNT_IS_PRO -> {
                subscriptionNavigator.showSubscriptionSuccessDialog()
            }
            SubscriptionFlowEvents.SHOW_PRO_NOT_AVAILABLE -> {
                subscriptionNavigator.showProNotAvailable()
            }
            else -> {
            }
        }
    }

    /**
     * The host must be a BaseSmartLockActivity, or the cast throws. If its authHelper is null, no
     * popup is shown.
     */
    private fun askForLogin(){
        yLog.d("askForLogin()")
        (requireActivity() as BaseSmartLockActivity).authHelper?.showAuthPopup(
                R.string.auth_pro,
                R.string.auth_pro_details,
                AnalyticsConstants.ViewType.PRO_LANDING.toString()
        )
    }

    private fun handleLaunchBillingEvent(it: LaunchBillingEvent) {
        yLog.d(  "handleLaunchBillingEvent()")
        // The billing flow is launched with the client carried by the event, using the product
        // details that came with it.
        it.client.launchBillingFlow(requireActivity(), BillingFlowParams.newBuilder().setSkuDetails(it.product).build())
    }

    private fun handleException(throwable: Throwable) {
        yLog.d("handleException ", throwable)

        // The flow-specific error dialog is tried first. Anything it throws makes the generic
        // network error navigator show the original throwable.
        try {
            subscriptionNavigator.showErrorDialogFor(throwable)
        } catch (t: Throwable) {
            networkErrorNavigator.showErrorFor(throwable)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        yLog.d(  "onCreateDialog ")
        // The window starts full-screen with the upsell animation. onStart may shrink it on
        // tablets.
        return CustomAlertDialog.Builder(requireContext())
            .build().apply {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.attributes?.windowAnimations = R.style.ProUpsellAlertDialog
                // Acting only on ACTION_UP reports each back press once. Returning false lets the
                // dialog's default back handling still run.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        viewModel.onBackSelected()
                    }
                    false
                }
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        yLog.d(  "onCancel")
        // Cancelling, for example by back or an outside touch, tells the view model the flow was
        // closed.
        viewModel.onClose()
    }

    /**
     * Retry choices from child dialogs are relayed to the subscribe UI.
     */
    override fun onRetrySelected() {
        viewModel.proSubscribeUI.onRetrySelected()
    }

    override fun onRetryLastStepSelected() {
        viewModel.proSubscribeUI.onRetryLastStepSelected()
    }

    /**
     * This runs after the dialog window exists and overrides the full-screen layout on tablets.
     * Landscape uses wrap-content width with full height, and portrait wraps both sides. The
     * transparent background then lets the content set the visible shape.
     */
    override fun onStart() {
        super.onStart()
        val provider = IxlevexApp.getProvider()
        val appState = provider.provideAppState()
        if (appState.isTablet) {
            dialog?.apply {
                if (appState.isLandscape) {
                    window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        /**
         * Arguments key for the serialized ProAnalyticsData that the view model factory reads.
         */
        const val TRACKING_DATA = "trackData"
    }
}
