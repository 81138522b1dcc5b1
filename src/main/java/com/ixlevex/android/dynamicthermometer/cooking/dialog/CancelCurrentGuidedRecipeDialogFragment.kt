/*
 * Shows a dialog that lets the user either cancel the current guided recipe or keep cooking. It
 * gets its own view model and the activity's shared cooking-bar view model in onCreate, then
 * observes two events from its own view model. The keep-cooking event only closes the dialog. The
 * cancel event recolours the activity's system bars, ends make mode with the flags the event
 * carries, hides the cooking bar and closes the dialog.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCurrentGuidedRecipeViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCurrentGuidedRecipeViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentCancelGuidedRecipeBinding
import com.ixlevex.android.feature.makemode.model.CookingBarVMFactory
import com.ixlevex.android.feature.makemode.model.CookingBarViewModel
import com.ixlevex.android.feature.recipe.MakeModeFlags
import com.ixlevex.android.util.bindings.viewBindingFragment

class CancelCurrentGuidedRecipeDialogFragment :
    DialogFragment(R.layout.dialog_fragment_cancel_guided_recipe) {

    /**
     * The lambda calls requireView(), so the binding can only be read once the view exists; it is
     * first read in onViewCreated.
     */
    private val binding: DialogFragmentCancelGuidedRecipeBinding by viewBindingFragment {
        DialogFragmentCancelGuidedRecipeBinding.bind(requireView())
    }

    private lateinit var cancelCurrentGuidedRecipeViewModel: CancelCurrentGuidedRecipeViewModel
    private lateinit var cookingBarViewModel: CookingBarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so hideCookingBar acts on the same instance that other screens
        // of this activity get from the activity's provider.
        cookingBarViewModel = ViewModelProvider(
            requireActivity(),
            CookingBarVMFactory(this, requireActivity().application)
        ).get(CookingBarViewModel::class.java)

        // Scoped to this dialog, so its events and state go away when the dialog is destroyed.
        cancelCurrentGuidedRecipeViewModel = ViewModelProvider(
            this,
            CancelCurrentGuidedRecipeViewModelFactory(requireActivity().application)
        ).get(CancelCurrentGuidedRecipeViewModel::class.java)

        // Must run after both lateinit view models are assigned, or observing would throw. The
        // dialog itself is the lifecycle owner, so events are delivered only while it is started.
        initObservers()
    }

    private fun initObservers() {
        cancelCurrentGuidedRecipeViewModel.onCancelMakeItModeClicked.observe(this) { flags ->
            cancelMakeItMode(flags)
        }

        cancelCurrentGuidedRecipeViewModel.onKeepCookingClicked.observe(this) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data binding the view model that raises the two events observed in
        // initObservers.
        binding.viewModel = cancelCurrentGuidedRecipeViewModel
    }

    /**
     * Runs in a fixed order: recolour the system bars, end make mode on the activity, hide the
     * shared cooking bar, then dismiss.
     */
    private fun cancelMakeItMode(makeModeFlags: MakeModeFlags) {
        requireActivity().apply {
            if (window != null) {
                window.navigationBarColor =
                    ContextCompat.getColor(this, com.ixlevex.android.R.color.dark_gray_seventy_nine_percent)
                window.statusBarColor =
                    ContextCompat.getColor(this, com.ixlevex.android.R.color.dark_gray_seventy_nine_percent)
            }
            (this as? BaseActivity)?.endMakeMode(makeModeFlags)
        }
        cookingBarViewModel.hideCookingBar()
        this.dismiss()
    }

    companion object {
        const val THERMOMETER_IN_USE_FRAGMENT_TAG = "THERMOMETER_IN_USE_FRAGMENT_TAG"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // theme that setStyle records.
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
}
