/*
 * Presents a bottom sheet for choosing a cut type and turns the view model's LiveData events into
 * navigation or dismissal. The view model is built from the full oven precook data in the
 * navigation arguments. Four of the events navigate onward with that same data: assisted probe
 * insertion, cooking tips, the use-oven prompt and cook-mode selection. The cook-mode event is the
 * exception, because it passes the value it emits rather than the original arguments. The close
 * event only dismisses the sheet. The dialog is created already expanded.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCutTypeSelectBottomSheetBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.CutTypeSelectViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel
import com.ixlevex.android.util.navigateSafe

class SelectCutTypeBottomSheet : BottomSheetDialogFragment() {

    private val args: SelectCutTypeBottomSheetArgs by navArgs()
    /**
     * Scoped to this sheet, so each time the sheet is shown it gets a new view model built from
     * the current arguments.
     */
    private val viewModel: SelectCutTypeViewModel by viewModels {
        CutTypeSelectViewModelFactory(
            requireActivity().application,
            args.ovenPrecookData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCutTypeSelectBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initObservers()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and
        // forcing STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
        // height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun initObservers() {
        viewModel.navigateToAssistanceInsertionFragment.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCutTypeBottomSheetDirections.toAssistedProbeInsertion(args.ovenPrecookData))
        }

        viewModel.navigateToCookingTips.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCutTypeBottomSheetDirections.toCookingTips(args.ovenPrecookData))

        }

        viewModel.showUseOvenPrompt.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCutTypeBottomSheetDirections.toUseOvenPrompt(args.ovenPrecookData)
            )


        }

        viewModel.navigateToCookMode.observe(viewLifecycleOwner) {
            // The destination receives the value emitted by the view model, not
            // args.ovenPrecookData, so whatever the view model changed reaches the cook-mode
            // screen.
            findNavController().navigateSafe(
                SelectCutTypeBottomSheetDirections.toSelectOvenCookMode(it)
            )
        }

        viewModel.closeClicked.observe(viewLifecycleOwner) {
            // Closes the sheet without navigating, which returns to the screen underneath.
            dismiss()
        }
    }
}
