/*
 * Shows a confirmation after a successful subscription and passes the user's acknowledgement back
 * to the screen that started the purchase. The "ProLandingType" argument picks which
 * activity-scoped view model serves as the SubscriptionSuccessDelegate. A
 * ProSuccessDialogViewModel scoped to this fragment backs the layout, and its startCooking event
 * is relayed to the delegate. The back key finishes the host activity instead of only closing the
 * dialog.
 */
package com.ixlevex.android.feature.pro.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.databinding.ProSuccessDialogBinding
import com.ixlevex.android.feature.pro.model.ProLandingViewModel
import com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel
import com.ixlevex.android.feature.pro.model.ProSuccessDialogViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel
import com.ixlevex.android.feature.pro.model.SubscribeScreenType
import com.ixlevex.android.ui.CustomAlertDialog

class ProSubscriptionSuccessDialog : DialogFragment() {

    /**
     * The one callback from this dialog into the opening screen, made when the user acknowledges
     * the success message.
     */
    interface SubscriptionSuccessDelegate {
        fun onSubscriptionSuccessAckSelected()
    }

    private lateinit var viewModel: ProSuccessDialogViewModel
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance the opening
     * screen holds if that screen uses the same activity.
     */
    private lateinit var viewModelDelegate: SubscriptionSuccessDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give null, which reaches the else branch and throws,
        // so callers have to pass a SubscribeScreenType under this key.
        val type = arguments?.getSerializable("ProLandingType") as SubscribeScreenType?

        viewModelDelegate = when(type) {
            // For example, GENERAL_LANDING returns the activity's ProLandingViewModel, and the
            // default factory creates it if none exists yet.
            SubscribeScreenType.GENERAL_LANDING -> ViewModelProvider(requireActivity()).get(ProLandingViewModel::class.java)
            SubscribeScreenType.ONBOARDING_UPSELL -> ViewModelProvider(requireActivity()).get(ProOnboardingUpsellViewModel::class.java)
            SubscribeScreenType.GENERAL_UPSELL -> ViewModelProvider(requireActivity()).get(ProUpsellViewModel::class.java)
            SubscribeScreenType.MEAL_PLANNER_UPSELL -> ViewModelProvider(requireActivity()).get(ProUpsellMealPlannerViewModel::class.java)
            else -> throw RuntimeException("unknown type: $type")
        }

        // viewmodel for internal use
        viewModel = ViewModelProvider(this). get(ProSuccessDialogViewModel::class.java)
        // This view model lives and dies with the dialog, not the activity; while the fragment is
        // active, each startCooking value it delivers calls the delegate.
        viewModel.startCooking.observe(this) {
            viewModelDelegate.onSubscriptionSuccessAckSelected()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ProSuccessDialogBinding =
            ProSuccessDialogBinding.inflate(inflater, container, false)
        // The layout reads viewModel, which onCreate set earlier in the lifecycle.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomAlertDialog.Builder(requireContext())
                       .setCancelable(false)
                       .build()

        // Only ACTION_UP of back is handled, and returning true stops default back handling; the
        // matching ACTION_DOWN and all other keys return false and keep default behaviour.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // back press finishes the hosting activity
                requireActivity().finish()
                return@setOnKeyListener true
            }
            false
        }

        // Tablets size to content in both directions; phones use the full width with content
        // height.
        if (IxlevexApp.getProvider().provideAppState().isTablet) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return dialog
    }

}
