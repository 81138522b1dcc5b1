/*
 * Shows a confirmation dialog for clearing the meal planner, offering clear all, clear made only,
 * or cancel. Button clicks travel from the layout through the activity-scoped
 * ClearPlannerViewModel's single-shot events to observers registered here. Those observers notify
 * the parent fragment's ClearPlannerListener, log analytics and dismiss. newInstance supplies the
 * recipe-made flag in the arguments.
 */
package com.ixlevex.android.feature.meal.planner.actions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.databinding.DialogClearPlannerBinding
import com.ixlevex.android.feature.meal.planner.MealPlanViewModelFactory
import com.ixlevex.android.feature.meal.planner.listeners.ClearPlannerListener

class ClearMealPlannerDialogFragment: DialogFragment() {

    private lateinit var binding: DialogClearPlannerBinding

    private var recipeMadeFlag = false

    private lateinit var vmFactory: MealPlanViewModelFactory

    private val viewModel: ClearPlannerViewModel by activityViewModels { vmFactory }

    private var clearPlannerListener: ClearPlannerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle makes the !! throw, while a bundle that lacks the key yields
        // false.
        recipeMadeFlag = arguments?.getBoolean(ARG_RECIPE_MADE_FLAG)!!
        // Must be assigned before viewModel is first read on the next line, because the
        // activityViewModels delegate calls the lambda that returns vmFactory only on first
        // access.
        vmFactory = MealPlanViewModelFactory(requireActivity().application)

        viewModel.recipeMade.set(recipeMadeFlag)

        // These observers read binding, which onCreateView assigns. LiveData delivers only once
        // the fragment is started, which comes after the view is created.
        viewModel.onCancelClicked.observe(this) {
            MealPlannerTrackingHelper.trackCancelClick(binding.cancelButton.text.toString(), recipeMadeFlag)
            dismiss()
        }

        viewModel.onClearAllClicked.observe(this) {
            clearPlannerListener?.onClearAll()
            MealPlannerTrackingHelper.trackClearClick(binding.clearAllButton.text.toString(), false)
            dismiss()
        }

        viewModel.onClearMadeOnlyClicked.observe(this) {
            // When no recipe is made, this click clears and tracks nothing and only dismisses.
            if (recipeMadeFlag) {
                clearPlannerListener?.onClearMadeOnly()
                MealPlannerTrackingHelper.trackClearClick(binding.clearMadeButton.text.toString(), true)
            }
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent fragment, in which case clear clicks still track and
        // dismiss.
        clearPlannerListener = parentFragment as ClearPlannerListener?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogClearPlannerBinding.inflate(inflater)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MealPlannerTrackingHelper.trackMealPlanClearDialogView(binding.title.text.toString(), recipeMadeFlag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // The dialog built by super is discarded, and a plain Dialog with the ClearAlertDialog
        // style and no title bar is returned instead.
        val dialog = Dialog(requireActivity(), R.style.ClearAlertDialog)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    companion object {
        private const val ARG_RECIPE_MADE_FLAG = "recipeMadeFlag"

        fun newInstance(recipeMadeFlag: Boolean): ClearMealPlannerDialogFragment {
            return ClearMealPlannerDialogFragment().apply {
                arguments = bundleOf(ARG_RECIPE_MADE_FLAG to recipeMadeFlag)
            }
        }
    }
}
