/*
 * Shows a bottom sheet for one meal plan item. Its layout is bound to whichever item menu the
 * activity-shared planner view model currently holds open, and the sheet dismisses itself when
 * that menu's closeBottomSheet event fires. vmFactory must be assigned in onCreate before
 * onCreateView first reads the lazily created view model.
 */
package com.ixlevex.android.feature.meal.planner.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.databinding.PlanItemMenuBottomSheetBinding
import com.ixlevex.android.feature.meal.planner.MealPlanViewModelFactory
import com.ixlevex.android.feature.meal.planner.MealPlannerViewModel
import com.ixlevex.android.view.BaseBottomSheetDialogFragment

class MealPlanItemBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: PlanItemMenuBottomSheetBinding
    private lateinit var vmFactory: MealPlanViewModelFactory

    // Shared with the hosting activity, created through vmFactory
    private val viewModel: MealPlannerViewModel by activityViewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activityViewModels delegate reads vmFactory only on first access to viewModel, so
        // this assignment has to run before onCreateView touches viewModel, or the lateinit read
        // throws.
        vmFactory = MealPlanViewModelFactory(requireActivity().application)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlanItemMenuBottomSheetBinding.inflate(inflater)
        // The open item menu must already be set when this sheet is shown; if it is null, the !!
        // below throws.
        val value = viewModel.bottomSheetMenuUI.getOpenItemSheetMenu().value
        binding.viewModel = value

        // Observing with viewLifecycleOwner drops the observer when the sheet's view is destroyed,
        // so a recreated view does not stack duplicate dismiss calls.
        value!!.closeBottomSheet.observe(viewLifecycleOwner) {
            // dismiss this bottom sheet fragment
            dismiss()
        }

        return binding.root
    }
}
