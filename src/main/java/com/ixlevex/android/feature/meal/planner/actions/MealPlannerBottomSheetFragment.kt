/*
 * Shows the planner's general options bottom sheet, binding its layout to the shared planner view
 * model's bottomSheetMenuUI. The sheet closes whenever that object's dismissSheetEvent emits. The
 * factory is created in onCreate before the view model is first read, and the dismiss observer is
 * registered there too.
 */
package com.ixlevex.android.feature.meal.planner.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.databinding.MealPlannerBottomSheetBinding
import com.ixlevex.android.feature.meal.planner.MealPlanViewModelFactory
import com.ixlevex.android.feature.meal.planner.MealPlannerViewModel
import com.ixlevex.android.view.BaseBottomSheetDialogFragment

class MealPlannerBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: MealPlannerBottomSheetBinding
    private lateinit var vmFactory: MealPlanViewModelFactory

    // Shared with the hosting activity, created through vmFactory
    private val viewModel: MealPlannerViewModel by activityViewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )

        // This must come before the next line, because reading viewModel there creates it through
        // the delegate's factory lambda.
        vmFactory = MealPlanViewModelFactory(requireActivity().application)
        // The fragment itself is the lifecycle owner, so this observer lasts until the fragment is
        // destroyed rather than only while its view exists.
        viewModel.bottomSheetMenuUI.dismissSheetEvent.observe(this, {
            dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MealPlannerBottomSheetBinding.inflate(inflater)
        binding.viewModel = viewModel.bottomSheetMenuUI
        return binding.root
    }
}
