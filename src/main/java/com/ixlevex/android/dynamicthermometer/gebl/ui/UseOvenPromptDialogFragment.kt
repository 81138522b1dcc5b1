/*
 * Shows a prompt dialog for the oven precook data passed in as a navigation argument. The view
 * model is built from that argument and handed to the layout through data binding, and the
 * fragment turns four navigation events from the view model into moves to other destinations. The
 * close button and the select-oven route dismiss the dialog; the other three routes do not call
 * dismiss here.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentUseOvenPromptBinding
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory.UseOvenPromptViewModelFactory
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class UseOvenPromptDialogFragment :
        DialogFragment(R.layout.dialog_fragment_use_oven_prompt) {

    private val args: UseOvenPromptDialogFragmentArgs by navArgs()

    /**
     * The factory runs lazily on first access, which happens in onViewCreated, so args is already
     * readable from the fragment's arguments by then.
     */
    private val viewModel: UseOvenPromptViewModel by viewModels {
        UseOvenPromptViewModelFactory(
                requireActivity().application,
                args.ovenPrecookData
        )
    }

    private val binding: DialogFragmentUseOvenPromptBinding by viewBindingFragment(
            DialogFragmentUseOvenPromptBinding::bind
    )

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        // Remove default system background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.apply {
            // Using the view lifecycle rather than the fragment's own keeps layout observers from
            // outliving the view when it is destroyed while the fragment stays.
            lifecycleOwner = this@UseOvenPromptDialogFragment.viewLifecycleOwner
            viewModel = this@UseOvenPromptDialogFragment.viewModel
        }

        // Both setup calls read binding, so they must run after super.onViewCreated has supplied
        // the view.
        initClickListeners()
        initObservers()
    }

    private fun initClickListeners() {
        binding.useOvenPromptClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initObservers() {
        viewModel.navigateToInsertionGuide.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                    UseOvenPromptDialogFragmentDirections.toAssistedProbeInsertion(args.ovenPrecookData)
            )
        }
        // Unlike the other routes, this one forwards the value emitted by the view model rather
        // than the original argument.
        viewModel.navigateToSelectOvenModeTemperature.observe(
			viewLifecycleOwner) {	ovenModeTemperatureData ->
            findNavController().navigateSafe(
                    UseOvenPromptDialogFragmentDirections.toSelectOvenCookMode(
                            ovenModeTemperatureData
                    )
            )
        }
        viewModel.navigateToCookingTips.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                    UseOvenPromptDialogFragmentDirections.toCookingTips(
                            args.ovenPrecookData
                    )
            )
        }
        viewModel.navigateToSelectOven.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                    UseOvenPromptDialogFragmentDirections.toSelectOven(
                            args.ovenPrecookData
                    )
            )

            // Only this route dismisses the dialog, after the navigation request.
            dismiss()
        }
    }
}
