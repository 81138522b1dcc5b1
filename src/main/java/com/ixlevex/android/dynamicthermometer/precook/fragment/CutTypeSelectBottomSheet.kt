/*
 * Shows a bottom sheet where the user picks a cut type for a named cook on a given repeater, then
 * hands the choice to the host activity for navigation. newInstance puts the cook name and
 * repeater id into the arguments, and onCreateView reads them back to build the view model through
 * CutTypeSelectViewModelFactory and bind it to the layout. initObservers then reacts to the view
 * model's events: a chosen cut calls navigateToAssistedInsertionFragment on the host and dismisses
 * the sheet, and a close just dismisses it.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCutTypeSelectBottomSheetBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.CutTypeSelectViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.CutTypeSelectBottomSheetViewModel
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation

/**
 * Argument key for the cook name. The repeater id uses a literal key, and newInstance and
 * onCreateView must spell it the same way.
 */
private const val BUNDLE_COOK_NAME = "bundle_cook_name"

class CutTypeSelectBottomSheet : BottomSheetDialogFragment() {

    private lateinit var precookNavigation: PrecookNavigation
    private lateinit var viewModel: CutTypeSelectBottomSheetViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PrecookNavigation, because the cut type observer uses
        // this field without checking it.
        if (context is PrecookNavigation) {
            this.precookNavigation = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCutTypeSelectBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Missing arguments become empty strings, not null.
        val cookName = arguments?.getString(BUNDLE_COOK_NAME).orEmpty()
        val repeaterId = arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID").orEmpty()
        val factory = CutTypeSelectViewModelFactory(requireActivity().application, cookName,
            repeaterId)

        // The model is scoped to this fragment, so the factory's values only matter when the model
        // is first created.
        viewModel = ViewModelProvider(this, factory).get(CutTypeSelectBottomSheetViewModel::class.java)
        binding.viewModel = viewModel

        initObservers()

        return binding.root
    }

    private fun initObservers() {
        viewModel.cutTypeClicked.observe(viewLifecycleOwner, { cutType ->
            val insertionText = cutType.insertionText.ifBlank { getString(R.string.insert_the_thermometer_detail) }
            precookNavigation.navigateToAssistedInsertionFragment(
                viewModel.cookName,
                cutType.copy(insertionText = insertionText)
            )
            dismiss()
        })

        viewModel.closeClicked.observe(viewLifecycleOwner, {
            dismiss()
        })
    }

    companion object {
        fun newInstance(cookName: String, repeaterId: String): CutTypeSelectBottomSheet {
            val bundle = bundleOf(
                BUNDLE_COOK_NAME to cookName,
                "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId
            )
            return CutTypeSelectBottomSheet().apply {
                arguments = bundle
            }
        }
    }
}
