/*
 * Shows a modal prompt that asks whether to cancel the oven, using the navigation argument
 * ovenPrecookData to build two view models scoped to this fragment. When the cancel view model
 * fires navigateToConnectedKitchen, the fragment writes OvenCanceled into the cook mode view
 * model's state. Its own observer of that state then navigates to cook food selection for the
 * repeater, or shows a short toast on CancelOvenFailed. While the cancel state is InProgress, the
 * dialog cannot be cancelled.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.DialogCancelOvenPromptBinding
import com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory.CancelOvenPromptViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.OvenCookModeViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel
import com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class CancelOvenPromptDialogFragment : DialogFragment(R.layout.dialog_cancel_oven_prompt) {
    companion object {
        private val logger = YLog("CancelOvenPromptDialogFragment")
    }

    /**
     * The binding is built from requireView(), so it may only be read from onViewCreated onward,
     * while the view exists.
     */
    private val binding by viewBindingFragment { DialogCancelOvenPromptBinding.bind(requireView()) }
    private val args: CancelOvenPromptDialogFragmentArgs by navArgs()
    /**
     * The factory reads args only when the view model is first requested, which is after the
     * navigation arguments are set.
     */
    private val viewModel: CancelOvenPromptViewModel by viewModels {
        CancelOvenPromptViewModelFactory(
            requireActivity().application,
            args.ovenPrecookData
        )
    }

    private val selectCookModeViewModel: SelectOvenCookModeViewModel by viewModels {
        OvenCookModeViewModelFactory(requireActivity().application, args.ovenPrecookData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background means only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initClickListeners()
        initObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside never closes the dialog; back press is handled separately through
        // isCancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initClickListeners() {
        // Both buttons only dismiss; neither calls into a view model.
        binding.cancelOvenPromptNo.setOnClickListener { dismiss() }
        binding.cancelOvenPromptClose.setOnClickListener { dismiss() }
    }

    private fun initObservers() {
        // The oven cancel request finished; report it through the cook mode state
        viewModel.navigateToConnectedKitchen.observe(viewLifecycleOwner) {
            // Setting this value triggers the state observer below, and that observer performs the
            // navigation.
            selectCookModeViewModel.state.value = OvenCookModeState.OvenCanceled
        }

        // For example, InProgress sets isCancelable to false, so back press is ignored; any later
        // state allows cancelling again.
        viewModel.state.observe(viewLifecycleOwner) { cancelOvenState ->
            isCancelable = (cancelOvenState !is CancelOvenPromptState.InProgress)
        }

        selectCookModeViewModel.state.observe(viewLifecycleOwner) { cancelOvenState ->
            when (cancelOvenState) {
                is OvenCookModeState.CancelOvenFailed -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.cancel_oven_prompt_failed, Toast.LENGTH_SHORT
                    ).show()
                }

                is OvenCookModeState.OvenCanceled -> {
                    findNavController().navigateSafe(
                        CancelOvenPromptDialogFragmentDirections.toSelectCookFood(
                            args.ovenPrecookData.repeaterId
                        )
                    )
                }

                else -> {
                    // Any other cook mode state is only logged, with no change to the UI.
                    logger.d("Wrong state")
                }
            }
        }
    }
}
