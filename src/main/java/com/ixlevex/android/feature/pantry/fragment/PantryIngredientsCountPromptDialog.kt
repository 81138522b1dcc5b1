/*
 * Shows a pantry search prompt with two choices: edit the pantry or show search results.
 * onCreateView builds the view model factory, inflates the layout, wires both buttons and tracks
 * an impression. Show results opens the search tab as a standalone pantry search, and edit pantry
 * asks the activity-scoped ingredients view model to open its add item dialog. Both actions track
 * the click, then dismiss the dialog. onStart makes the dialog full width on non-tablets.
 */
package com.ixlevex.android.feature.pantry.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.databinding.PantryIngredientsCountPromptDialogBinding
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.useringredients.UserIngredientsSavedStateViewModelFactory
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.util.NavigateUtil
import java.io.Serializable

class PantryIngredientsCountPromptDialog : DialogFragment() {

    private lateinit var binding: PantryIngredientsCountPromptDialogBinding
    /**
     * This must be assigned before userIngredientsViewModel is first read, because the lazy
     * delegate reads it then; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userIngredientsViewModelFactory: UserIngredientsSavedStateViewModelFactory
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance.
     */
    private val userIngredientsViewModel: UserIngredientsViewModel by activityViewModels {
        userIngredientsViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog's arguments are passed to the factory as default state for the view model.
        userIngredientsViewModelFactory = UserIngredientsSavedStateViewModelFactory(
            requireActivity().application,
            requireActivity(),
            arguments
        )

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pantry_ingredients_count_prompt_dialog,
            container,
            false
        )

        binding.btnEditPantry.setOnClickListener { editPantry() }

        binding.btnShowResult.setOnClickListener { showResults() }

        // Recorded each time the view is created, using the button's displayed label.
        VirtualPantryTrackingHelper.trackUpdatePantryCtaImpression(binding.btnEditPantry.text.toString())

        return binding.root
    }

    private fun showResults() {
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY,
            "Pantry-Search Ingredients Limit",
            AnalyticsConstants.PromptAction.SEARCH,
            "Show Results",
            promptType = AnalyticsConstants.PromptType.PANTRY_SEARCH
        )
        // Open the search tab as a pantry search
        NavigateUtil.openStandaloneTabActivity(
            BottomNavTab.SEARCH,
            parentFragment,
            ArrayMap<String, Serializable>().apply {
                put("IsPantrySearch", true)
                put("shouldIgnorePantryReadyPrompt", true)
                put("IsPantryEdited", false)
                put("isStandaloneTab", true)
                put("query", "")
                put("intentAction", "android.intent.action.SEARCH")
                // Forwards the deep-link flag from the arguments; it is false when there are no
                // arguments or the key is absent.
                put("keyIsFromDeepLink", arguments?.getBoolean("keyIsFromDeepLink", false) ?: false)
            }
        )
        dismiss()
    }

    private fun editPantry() {
        // The view model is asked to show its dialog first, then both clicks are tracked, and the
        // prompt is dismissed last.
        userIngredientsViewModel.showAddItemDialog()
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY,
            "Pantry-Search Ingredients Limit",
            AnalyticsConstants.PromptAction.EDIT,
            "Edit Pantry",
            promptType = AnalyticsConstants.PromptType.PANTRY_SEARCH
        )
        VirtualPantryTrackingHelper.trackUpdatePantryCtaClicked(binding.btnEditPantry.text.toString())
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Tablets keep the default dialog size; other devices stretch the width and wrap the
        // height, and window!! throws if the dialog has no window.
        if (dialog != null && !IxlevexApp.getProvider().provideAppState().isTablet) {
            val window = dialog.window
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
