/*
 * Shows a bottom-sheet dialog of cooking actions for one repeater, whose id comes in through
 * newInstance. It builds its own CookingBottomSheetViewModel, fetches the PrimaryCookingViewModel
 * scoped to the parent fragment, and binds both to the layout. Click events from the sheet's view
 * model close the sheet, hand off to the host's CookingNavigation, call into the parent view model
 * or open the FAQ screen, and each of them dismisses the sheet. The parent's connection state is
 * forwarded so the sheet's view model tracks connected and disconnected states.
 */
package com.ixlevex.android.dynamicthermometer.cooking.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingBottomSheetViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.PrimaryCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingBottomSheetBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class CookingBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: CookingBottomSheetViewModel
    private lateinit var primaryCookViewModel: PrimaryCookingViewModel
    /**
     * Set only when the host context implements CookingNavigation; if it stays null, stop-cooking
     * just dismisses the sheet.
     */
    private var cookingNavigation: CookingNavigation? = null

    companion object {
        @JvmStatic
        fun newInstance(repeaterId: String) =
            CookingBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // Kept in the fragment arguments so the id is still there when the fragment is
                    // recreated.
                    putString(EXTRA_REPEATER_ID, repeaterId)
                }
            }

        private const val EXTRA_REPEATER_ID = "com.ixlevex.android.dynamicthermometer.cooking.fragment.CookingBottomSheetFragment.EXTRA_REPEATER_ID"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CookingNavigation) {
            cookingNavigation = context as? CookingNavigation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog's default frame; a theme of 0 keeps the default theme.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key give an empty id rather than null.
        val repeaterId = arguments?.getString(EXTRA_REPEATER_ID, "") ?: ""

        val application = requireActivity().application

        val factory = CookingBottomSheetViewModelFactory(application, repeaterId)
        viewModel = ViewModelProvider(this, factory).get(CookingBottomSheetViewModel::class.java)

        // Get the PrimaryCookingViewModel from the parent fragment
        val primaryCookingViewModelFactory = PrimaryCookingViewModelFactory(application, repeaterId)
        // Scoping to the parent fragment returns the instance already held there, if any, so
        // onTargetTemperatureChangeClicked reaches the parent's state; requireParentFragment
        // throws when the sheet has no parent fragment.
        primaryCookViewModel =
            ViewModelProvider(requireParentFragment(), primaryCookingViewModelFactory).get(PrimaryCookingViewModel::class.java)

        val binding = FragmentCookingBottomSheetBinding.inflate(inflater, container, false)
        // Lets LiveData-backed bindings in the layout update while the sheet is shown.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.primaryCookingViewModel = primaryCookViewModel
        initObservers()
        return binding.root
    }

    private fun initObservers() {

        viewModel.closeClicked.observe(viewLifecycleOwner, Observer {
            this.dismiss()
        })

        viewModel.stopCookingClicked.observe(viewLifecycleOwner, Observer {
            // The value emitted by the event is passed to navigation before the sheet closes.
            cookingNavigation?.navigateToCancelFragment(it)
            this.dismiss()
        })

        viewModel.changeTargetTemperatureClicked.observe(viewLifecycleOwner, Observer {
            primaryCookViewModel.onTargetTemperatureChangeClicked()
            this.dismiss()
        })

        viewModel.faqClicked.observe(viewLifecycleOwner, Observer {
            val faqIntent = Intent(requireContext(), ThermometerFAQActivity::class.java).apply {
                // These extras use literal keys, so the FAQ activity must read exactly the same
                // strings.
                putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON)
                putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", viewModel.repeaterId)
            }
            startActivity(faqIntent)
            dismiss()
        })

        // Any status other than Connected, including null, counts as disconnected.
        primaryCookViewModel.connectionState.observe(viewLifecycleOwner, Observer { status: ConnectionStatus? ->
            when (status) {
                is Connected -> {
                    viewModel.onConnected()
                }
                else -> {
                    viewModel.onDisconnected()
                }
            }
        })
    }
}
