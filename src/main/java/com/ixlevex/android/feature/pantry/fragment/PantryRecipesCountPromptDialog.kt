/*
 * Shows a dialog telling the user how many recipes a pantry search found, with the count and
 * search query passed in through the fragment arguments that newInstance sets. Edit Pantry opens
 * the user-ingredients tab as a standalone screen with the add interface open and the query
 * forwarded, logs the click, then dismisses. Show Results only logs and dismisses, so the search
 * results under the dialog stay in view. onStart stretches the window to full width on phones.
 */
package com.ixlevex.android.feature.pantry.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.databinding.PantryRecipesCountPromptDialogBinding
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.util.NavigateUtil
import java.io.Serializable

class PantryRecipesCountPromptDialog : DialogFragment() {

    companion object {
        private const val ARG_COUNT = "PantryRecipesCountPromptDialog_count_arg"
        private const val ARG_QUERY = "PantryRecipesCountPromptDialog_query_arg"

        /**
         * Values go into the arguments Bundle rather than fields, so the framework restores them
         * when it recreates the fragment. Creating the dialog with the plain constructor would
         * leave the title count at 0 and no query to forward.
         */
        fun newInstance(count: Int, seartQuery: String): PantryRecipesCountPromptDialog {
            val args = Bundle()
            args.putInt(ARG_COUNT, count)
            args.putString(ARG_QUERY, seartQuery)
            return PantryRecipesCountPromptDialog().apply { arguments = args }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PantryRecipesCountPromptDialogBinding>(inflater, R.layout.pantry_recipes_count_prompt_dialog, container, false)
        // getInt returns the default 0 when ARG_COUNT is missing, so the title shows 0 in that
        // case.
        val count = arguments?.getInt(ARG_COUNT, 0)

        // The count fills the format argument of the title string resource. For example, a count
        // of 12 is formatted into that resource's placeholder.
        binding.alertTitle.text = getString(R.string.pantry_recipe_count_prompt_title, count)

        binding.btnEditPantry.setOnClickListener { editPantry() }

        binding.btnShowResult.setOnClickListener { showResults() }

        return binding.root
    }

    private fun showResults() {
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(AnalyticsConstants.ViewType.SEARCH_RESULTS, "Pantry-Search Recipes Limit", AnalyticsConstants.PromptAction.SEARCH, "Show Results", promptType = AnalyticsConstants.PromptType.PANTRY_SEARCH)
        dismiss()
    }

    private fun editPantry() {
        // These extras are keyed by plain strings that the destination screen reads. search_query
        // comes from ARG_QUERY and is null when no query was stored.
        NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, parentFragment, ArrayMap<String, Serializable>().apply {
            put("ViewToOpen", "pantry_view")
            put("OpenAddInterface", true)
            put("isStandaloneTab", true)
            put("search_query", arguments?.getString(ARG_QUERY))
            put("tracking_view_source", VPEntryPoint.PantrySearchPrompt.name)
        })

        // The click is tracked after navigation starts, and dismiss closes the prompt so it does
        // not stay over the opened screen.
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(AnalyticsConstants.ViewType.SEARCH_RESULTS, "Pantry-Search Recipes Limit", AnalyticsConstants.PromptAction.EDIT, "Edit Pantry", promptType = AnalyticsConstants.PromptType.PANTRY_SEARCH)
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
        // On tablets the dialog keeps the theme's default width. The window is only resized once
        // the dialog exists, which is why this runs in onStart.
        if (dialog != null && !IxlevexApp.getProvider().provideAppState().isTablet) {
            // Full width on phones
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
