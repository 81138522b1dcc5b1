/*
 * Shows a confirmation dialog about updating an oven's configuration, which arrives as a
 * navigation argument. That argument feeds the view model's factory. Its thing and repeater ids
 * also build the OvenPrecookData handed to the assisted probe insertion screen. The view model is
 * bound into the layout, and its LiveData events drive the fragment: an error toast, cancelability
 * while work runs, and navigation to the insertion guide or one of two alert screens.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentUpdateOvenConfigurationConfirmationBinding
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory.UpdateOvenConfigConfirmationViewModelFactory
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class UpdateOvenConfigConfirmationDialogFragment :
    DialogFragment(R.layout.dialog_fragment_update_oven_configuration_confirmation) {

    private val args: UpdateOvenConfigConfirmationDialogFragmentArgs by navArgs()

    /**
     * Binds lazily from requireView, so it can only be read once the view exists, which is why
     * every access starts in onViewCreated.
     */
    private val binding: DialogFragmentUpdateOvenConfigurationConfirmationBinding by viewBindingFragment { fragment ->
        DialogFragmentUpdateOvenConfigurationConfirmationBinding.bind(fragment.requireView())
    }

    /**
     * Created on first access through the factory, which receives the application and the
     * configuration argument.
     */
    private val viewModel: UpdateOvenConfigConfirmationViewModel by viewModels {
        UpdateOvenConfigConfirmationViewModelFactory(
            requireActivity().application,
            args.ovenConfigurationData
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        with(binding) {

            // Declining goes straight to probe insertion with the same ids the view model's
            // navigation path uses.
            updateOvenConfigurationConfirmationNo.setOnClickListener {
                val bundle: OvenConfigurationData = args.ovenConfigurationData
                findNavController().navigate(
                    UpdateOvenConfigConfirmationDialogFragmentDirections
                        .toAssistedProbeInsertion(
                            OvenPrecookData(
                                bundle.thingId,
                                bundle.repeaterId
                            )
                        )
                )
            }

            updateOvenConfigurationConfirmationClose.setOnClickListener {
                dismiss()
            }

        }

        initObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Only touches outside are blocked here, while back-press cancelling is toggled
            // separately by the inProgress observer.
            setCanceledOnTouchOutside(false)
        }

    private fun initObservers() {
        viewModel.showFailedToast.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                R.string.generic_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
        // The dialog cannot be cancelled while work runs, and it becomes cancellable again once
        // inProgress turns false.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            isCancelable = inProgress.not()
        }
        // The emitted value is ignored, so every emission navigates to probe insertion.
        viewModel.navigateToInsertionGuide.observe(viewLifecycleOwner) {
            val bundle: OvenConfigurationData = args.ovenConfigurationData
            findNavController().navigateSafe(
                UpdateOvenConfigConfirmationDialogFragmentDirections
                    .toAssistedProbeInsertion(
                        OvenPrecookData(
                            bundle.thingId,
                            bundle.repeaterId
                        )
                    )
            )
        }

        viewModel.promptCheckInternetAndPowerAlert.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                UpdateOvenConfigConfirmationDialogFragmentDirections
                    .toCheckInternetAndPowerAlert()
            )
        }

        viewModel.promptRemoteEnableAlert.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                UpdateOvenConfigConfirmationDialogFragmentDirections
                    .toRemoteEnableAlert()
            )
        }
    }

}
