/*
 * Shows a prompt with no arguments and two buttons. Edit Pantry opens the user-ingredients tab as
 * a standalone screen with the add interface open, logs an EDIT prompt click and dismisses. Not
 * Now logs a SEARCH prompt click and dismisses. Both clicks use the same screen name and labels as
 * the recipe-count prompt, so analytics cannot tell the two dialogs apart. onStart makes the
 * window full width on phones.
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
import com.ixlevex.android.databinding.PantryReadySearchLoggedOutPromptDialogBinding
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.util.NavigateUtil
import java.io.Serializable

class PantryVpReadySearchLoggedOutPromptDialog : DialogFragment() {

    companion object {
        /**
         * No arguments are stored, so recreation needs nothing restored and this is equivalent to
         * calling the constructor.
         */
        fun newInstance(): PantryVpReadySearchLoggedOutPromptDialog {
            return PantryVpReadySearchLoggedOutPromptDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PantryReadySearchLoggedOutPromptDialogBinding>(inflater, R.layout.pantry_ready_search_logged_out_prompt_dialog, container, false)

        binding.btnEditPantry.setOnClickListener { editPantry() }

        // The Not Now button reuses showResults, so its analytics event is recorded with the
        // SEARCH action and the "Show Results" label.
        binding.btnNotNow.setOnClickListener { showResults() }

        return binding.root
    }

    private fun showResults() {
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(AnalyticsConstants.ViewType.SEARCH_RESULTS, "Pantry-Search Recipes Limit", AnalyticsConstants.PromptAction.SEARCH, "Show Results", promptType = AnalyticsConstants.PromptType.PANTRY_SEARCH)
        dismiss()
    }

    private fun editPantry() {
        // Unlike the recipe-count prompt, no search_query extra is sent, so the pantry screen
        // opens without a query.
        NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, parentFragment, ArrayMap<String, Serializable>().apply {
            put("ViewToOpen", "pantry_view")
            put("OpenAddInterface", true)
            put("isStandaloneTab", true)
            put("tracking_view_source", VPEntryPoint.PantrySearchPrompt.name)
        })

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
        // On tablets the window keeps the theme's default width. The resize waits for onStart
        // because the dialog window exists only by then.
        if (dialog != null && !IxlevexApp.getProvider().provideAppState().isTablet) {
            // Full width on phones
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
