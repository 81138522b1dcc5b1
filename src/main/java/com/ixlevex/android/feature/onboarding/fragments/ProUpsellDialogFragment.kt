/*
 * Shows the Pro upsell as a full-screen dialog during onboarding. Its view model comes from the
 * activity and is bound into the layout. The fragment then reacts to three of the view model's
 * streams: it launches the billing flow, shows errors, and closes the dialog. It closes on a close
 * or acknowledged-success event, and on a cancel it tells the host activity through
 * OnUpsellDismissedListener. Retry choices from its error dialogs are passed back to the view
 * model's subscription UI.
 */
package com.ixlevex.android.feature.onboarding.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.BillingFlowParams
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.FragmentOnboardingUpsellBinding
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory
import com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.navigator.SubscribeProNavigator
import com.ixlevex.android.ui.CustomAlertDialog
import com.ixlevex.android.view.error.NetworkErrorNavigator

class ProUpsellDialogFragment : DialogFragment(), OnRetrySubscriptionFlowListener {

    /**
     * The host activity must implement this, and it is called after each close, acknowledged
     * success or cancel.
     */
    interface OnUpsellDismissedListener {
        fun onUpsellDismissed()
    }

    private val yLog = YLog.getLogger(this)

    // onAttach
    private lateinit var listener: OnUpsellDismissedListener

    // onCreate
    private lateinit var subscriptionNavigator: SubscribeProNavigator
    private lateinit var networkErrorNavigator: NetworkErrorNavigator
    // onCreateView
    private lateinit var viewModel: ProOnboardingUpsellViewModel


    /**
     * Both navigators use the child fragment manager, so the error dialogs they show are children
     * of this dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscriptionNavigator = SubscribeProNavigator(childFragmentManager)
        networkErrorNavigator = NetworkErrorNavigator(childFragmentManager, false, requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The check runs at attach time, so a host without the listener fails at once rather than
        // at dismissal.
        listener = when (context) {
            is OnUpsellDismissedListener -> context
            else -> throw ClassCastException("Parent activity must implement OnUpsellDismissedListener")
        }
    }

    /**
     * The view model is scoped to the activity, so it outlives this fragment and is shared with
     * anything else that gets the same class from that activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // view model
        viewModel = ViewModelProviders.of(requireActivity(),
                                          OnBoardingViewModelsFactory(requireActivity().application, AnalyticsConstants.ViewType.WELCOME_SPLASH))
                                      .get(ProOnboardingUpsellViewModel::class.java)
        lifecycle.addObserver(viewModel)


        // data binding
        val binding = FragmentOnboardingUpsellBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel


        // view model event observers
        viewModel.launchBillingEvent.observe(this, object : Observer<LaunchBillingEvent> {
            override fun onChanged(event: LaunchBillingEvent) {
                handleLaunchBillingEvent(event)
            }
        })

        viewModel.errors.observe(this, object : Observer<Throwable> {
            override fun onChanged(e: Throwable) {
                handleException(e)
            }
        })

        viewModel.events.observe(this, object : Observer<SubscriptionFlowEvents?> {
            override fun onChanged(event: SubscriptionFlowEvents?) {
                // Every other event, and a null event, is ignored here.
                if (event == SubscriptionFlowEvents.CLOSE || event == SubscriptionFlowEvents.SUCCESS_ACK) onUpsellTasksDone()
            }
        })

        return binding.root
    }

    /**
     * The dialog is dismissed first and the host is notified afterwards.
     */
    private fun onUpsellTasksDone() {
        dismiss()
        listener.onUpsellDismissed()
    }

    private fun handleLaunchBillingEvent(event: LaunchBillingEvent) {
        yLog.d("handleLaunchBillingEvent()")

        val billingClient = event.client
        // The flow is built for the single SkuDetails the event carries. Its purchase result comes
        // back through the billing client's purchase listener, not through this method.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(event.product)
            .build()

        billingClient.launchBillingFlow(requireActivity(), params)
    }

    private fun handleException(throwable: Throwable) {
        yLog.d("handleException ", throwable)

        // The subscription navigator gets the first try. If it throws for any reason, the network
        // error navigator shows the original throwable instead.
        try {
            subscriptionNavigator.showErrorDialogFor(throwable)
        } catch (e: Throwable) {
            networkErrorNavigator.showErrorFor(throwable)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        yLog.d("onCreateDialog ")

        val dialog = CustomAlertDialog.Builder(requireContext()).build()

        // Both settings are skipped when the dialog has no window.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.attributes?.windowAnimations = R.style.ProUpsellAlertDialog

        return dialog
    }

    /**
     * A cancel already dismisses the dialog, so this method only notifies the host.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        yLog.d("onCancel")
        listener.onUpsellDismissed()
    }

    /**
     * Both retry choices come from error dialogs shown by this fragment's navigators. They are
     * passed on unchanged to the view model's subscription UI.
     */
    override fun onRetrySelected() {
        viewModel.proSubscribeUI.onRetrySelected()
    }

    override fun onRetryLastStepSelected() {
        viewModel.proSubscribeUI.onRetryLastStepSelected()
    }
}
