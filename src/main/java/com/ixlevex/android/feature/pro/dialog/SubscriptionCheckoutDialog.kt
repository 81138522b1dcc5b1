/*
 * Shows a checkout dialog with annual and monthly plan pricing for a Pro subscription. onCreate
 * resolves the activity-scoped view model chosen by the "ProLandingType" argument as a
 * CheckoutVMDelegate and dismisses the dialog on its closeConfirmationDialog event. onCreateView
 * runs later, binds that delegate and renders each plan's pricing with the PlanPricing composable.
 * The window is full screen on phones and resized in onStart on tablets.
 */
package com.ixlevex.android.feature.pro.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.databinding.CheckoutSubscriptionDialogBinding
import com.ixlevex.android.feature.pro.compose.PlanPricing
import com.ixlevex.android.feature.pro.model.CheckoutVMDelegate
import com.ixlevex.android.feature.pro.model.ProLandingViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel
import com.ixlevex.android.feature.pro.model.SubscribeScreenType
import com.ixlevex.android.ui.CustomAlertDialog

class SubscriptionCheckoutDialog : DialogFragment() {


    /**
     * Set in onCreate and read in onCreateView, which relies on the fragment lifecycle calling
     * onCreate first.
     */
    private lateinit var viewModelDelegate: CheckoutVMDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CheckoutSubscriptionDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.checkout_subscription_dialog, container, false)

        binding.viewModelDelegate = viewModelDelegate

        // Each plan's compose view gets its own pricing state from the delegate: annualPlanUI for
        // the annual plan and monthlyPlanUI for the monthly one.
        binding.annualPlan.pricingCompose.setContent { PlanPricing( viewModelDelegate.annualPlanUI )}
        binding.monthlyPlan.pricingCompose.setContent { PlanPricing( viewModelDelegate.monthlyPlanUI )}

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the same argument key as ProSubscriptionSuccessDialog; a missing value is null
        // and throws in the else branch.
        val type = arguments?.getSerializable("ProLandingType") as SubscribeScreenType?

        lateinit var vm: CheckoutVMDelegate
        // The lateinit local is assigned in three branches and every other branch throws, so vm is
        // always set by the time it is copied below.
        when(type) {
            SubscribeScreenType.GENERAL_LANDING -> {
                vm = ViewModelProvider(requireActivity()).get(ProLandingViewModel::class.java)
            }
            SubscribeScreenType.GENERAL_UPSELL -> {
                vm = ViewModelProvider(requireActivity()).get(ProUpsellViewModel::class.java)                            }
            SubscribeScreenType.MEAL_PLANNER_UPSELL -> {
                vm = ViewModelProvider(requireActivity()).get(ProUpsellMealPlannerViewModel::class.java)
            }
            SubscribeScreenType.ONBOARDING_UPSELL -> {
                // ONBOARDING_UPSELL has a view model in the success dialog but throws here, so
                // that flow must not open this checkout.
                throw RuntimeException("ONBOARDING_UPSELL does not have a checkout, at least for now")
            }
            else -> {
                throw RuntimeException("unknown type: $type")
            }
        }

        viewModelDelegate = vm
        // The observer is tied to this fragment's lifecycle, so a closeConfirmationDialog event
        // only dismisses the dialog while the fragment is active.
        viewModelDelegate.closeConfirmationDialog.observe(this) { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomAlertDialog.Builder(requireContext()).build()
        // Full screen in both directions; onStart replaces this on tablets.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Same animation style as ProNotAvailableDialog.
        dialog.window?.attributes?.windowAnimations = R.style.ProUpsellAlertDialog
        return dialog
    }

    /**
     * On tablets, tweak the dialog size for landscape / portrait
     * and make its window background transparent
     */
    override fun onStart() {
        super.onStart()
        val dataCenter = IxlevexApp.getProvider().provideAppState()
        // This runs after onCreateDialog each time the dialog starts, so its sizes replace the
        // full-screen layout; phones return early and keep full screen.
        if (!dataCenter.isTablet) return
        val dialog = dialog ?: return
        // For example, a landscape tablet gets content width with full height, while a portrait
        // tablet sizes to content in both directions.
        if (dataCenter.isLandscape) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
