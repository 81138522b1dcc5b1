/*
 * Shows a full-screen meal-planner upsell dialog bound to an activity-scoped view model, and turns
 * that view model's LiveData streams into navigation, login prompts, error dialogs and Play
 * Billing launches. The view model is built lazily from tracking data passed in the fragment
 * arguments. The navigators created in onCreate are used later by the observers registered in
 * onCreateView. Back-key release and cancellation both report to the view model, and the close or
 * acknowledge events dismiss the dialog.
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingFlowParams
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.FragmentUpsellMealPlanBinding
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel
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

class ProUpsellMealPlannerDialogFragment : DialogFragment() {

    companion object {
        /**
         * Argument key for a serializable ProAnalyticsData; the cast on read is non-null, so
         * showing the dialog without it throws when the view model is first accessed.
         */
        const val TRACKING_DATA = "trackData"
    }

    private val yLog: YLog = YLog.getLogger(this)
    /**
     * Shared with the host activity, so this factory block runs only if the activity has no
     * instance yet; a later dialog's tracking data is then not used. The host activity must
     * implement AnalyticsViewType, and its active view type overwrites the one passed in.
     */
    private val viewModel: ProUpsellMealPlannerViewModel by activityViewModels {
        val trackData = arguments?.getSerializable(TRACKING_DATA) as ProAnalyticsData
        trackData.viewType = (requireActivity() as AnalyticsViewType).analyticsActiveViewType

        SubscriptionVMFactory(requireActivity().application, trackData)
    }

    private lateinit var proNavigator: ProNavigator
    private lateinit var subscriptionNavigator: SubscribeProNavigator
    private lateinit var networkErrorNavigator: NetworkErrorNavigator
    private lateinit var proNotAvailableViewModel: ProNotAvailableViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        proNavigator = ProNavigator(requireActivity().supportFragmentManager, requireActivity())
        subscriptionNavigator =
            SubscribeProNavigator(childFragmentManager, SubscribeScreenType.MEAL_PLANNER_UPSELL)
        networkErrorNavigator = NetworkErrorNavigator(childFragmentManager, false, requireContext())
        proNotAvailableViewModel =
            ViewModelProvider(requireActivity(), ProVMFactory()).get(ProNotAvailableViewModel::class.java)
        // Ties the view model to this fragment's lifecycle, so it receives the fragment's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        yLog.d("onCreateDialog ")
        val dialog = CustomAlertDialog.Builder(requireContext()).build()
        // Starts full screen; onStart narrows the window on tablets.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.attributes?.windowAnimations = R.style.ProUpsellAlertDialog

        // Releasing the back key notifies the view model; the key event itself is not consumed
        dialog.setOnKeyListener { _: DialogInterface, i: Int, keyEvent: KeyEvent ->
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                viewModel.onBackSelected()
            }
            // Returning false leaves the key unconsumed, so the dialog's default back handling
            // still runs after the view model is told.
            false
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentUpsellMealPlanBinding.inflate(inflater, container, false).apply {
            viewModel = this@ProUpsellMealPlannerDialogFragment.viewModel
        }

        // These three streams stop delivering once the view is destroyed; learnMore opens the
        // paywall landing and then closes this dialog.
        viewModel.events.observe(viewLifecycleOwner, this::handleEvent)
        viewModel.errors.observe(viewLifecycleOwner, { throwable -> handleException(throwable) })
        viewModel.learnMore.observe(viewLifecycleOwner, {
            proNavigator.showPaywallLanding()
            dismiss()
        })

        // Observed with the fragment rather than the view as owner, so billing launches keep
        // arriving while the fragment exists even without a view.
        viewModel.launchBillingEvent.observe(this) { event ->
            handleLaunchBillingEvent(event)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val appState = IxlevexApp.getProvider().provideAppState()
        // On tablets, landscape keeps full height but wraps the width, and portrait wraps both;
        // the transparent background lets the layout's own shape show.
        if (appState.isTablet) {
            dialog?.run {
                if (appState.isLandscape) {
                    window?.setLayout(WRAP_CONTENT, MATCH_PARENT)
                } else {
                    window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
                }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        yLog.d("onCancel")
        // Only cancellation calls onClose; a plain dismiss() from an event does not pass through
        // here.
        viewModel.onClose()
    }

    /**
     * A null event or any unlisted value falls to the empty branch and is ignored.
     */
    private fun handleEvent(eventType: SubscriptionFlowEvents?) {

        when (eventType) {
            SubscriptionFlowEvents.CLOSE -> onUpsellTasksDone()
            SubscriptionFlowEvents.REQUEST_LOGIN -> askForLogin()
            SubscriptionFlowEvents.ACCOUNT_IS_PRO ->
                subscriptionNavigator.showSubscriptionSuccessDialog()
            SubscriptionFlowEvents.SHOW_PRO_NOT_AVAILABLE -> subscriptionNavigator.showProNotAvailable()

            SubscriptionFlowEvents.BILLING_SUCCESS -> {
                ProTrackingHelper.trackSubscriptionSuccess(
                    requireContext(),
                    viewModel.trackingBundle,
                    viewModel.isTrialedAlready.get(),
                    viewModel.getSelectedPlan()
                )
                subscriptionNavigator.showSubscriptionSuccessDialog()
            }

            SubscriptionFlowEvents.REQUEST_CHECKOUT -> {
                ProTrackingHelper.trackViewCheckoutButton(
                    viewModel.isTrialedAlready.get(), viewModel.checkoutButton.get() as String
                )
                subscriptionNavigator.showCheckoutDialog()
            }
            // Both CLOSE and SUCCESS_ACK end the flow by dismissing the dialog.
            SubscriptionFlowEvents.SUCCESS_ACK -> onUpsellTasksDone()
            else -> {}
        }
    }

    private fun onUpsellTasksDone() {
        dismiss()
    }

    private fun askForLogin() {
        // The host must be a BaseSmartLockActivity or the cast throws; when its authHelper is null
        // no popup is shown.
        yLog.d("askForLogin()")
        (requireActivity() as BaseSmartLockActivity).authHelper?.showAuthPopup(
            R.string.auth_pro,
            R.string.auth_pro_details,
            AnalyticsConstants.ViewType.PRO_LANDING.toString()
        )
    }

    private fun handleException(throwable: Throwable) {
        yLog.d("handleException ", throwable)

        // The subscription navigator gets the first try; if it throws for any reason, the original
        // error, not the new one, goes to the generic network error navigator.
        try {
            subscriptionNavigator.showErrorDialogFor(throwable)
        } catch (ex: Throwable) {
            networkErrorNavigator.showErrorFor(throwable)
        }
    }

    private fun handleLaunchBillingEvent(event: LaunchBillingEvent) {
        yLog.d("handleLaunchBillingEvent()")
        // Billing parameters hold only the event's SkuDetails, and the flow starts from the
        // current activity; the returned BillingResult is not checked.
        event.client.launchBillingFlow(
            requireActivity(), BillingFlowParams
                .newBuilder()
                .setSkuDetails(event.product)
                .build()
        )
    }

}
