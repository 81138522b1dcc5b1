/*
 * Shows a full-screen blurred dialog that cancels cooking for the repeater id stored in its
 * arguments. The fragment's cancel view model emits an action: code 1 asks the turn-off-oven view
 * model to check the oven, and code 2 just closes the dialog. That check then either opens a
 * turn-off-oven dialog, which publishes the cancel when it is dismissed, or skips it, which
 * publishes the cancel and closes this dialog. Publishing means writing the repeater id to an
 * activity-scoped shared view model.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.PrimaryCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.TurnOffOvenFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingCancelBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.ui.BlurDialogFragmentCallback.DialogCallback

class CancelCookingDialogFragment(callback: DialogCallback? = null): BlurDialogFragmentCallback(callback) {

    private lateinit var cookingCancelViewModel: CookingCancelViewModel
    private lateinit var cancelCookingSharedViewModel: CancelCookingSharedViewModel
    /**
     * Created lazily on first access, which is inside the action observer, so the factory only
     * runs once the arguments and activity are available.
     */
    private val turnOffOvenViewModel: TurnOffOvenViewModel by viewModels {
        val id = arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        TurnOffOvenFactory(requireActivity().application, id )
    }
    private var cookingNavigation: CookingNavigation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The field stays null when the host activity does not implement CookingNavigation.
        if (context is CookingNavigation) {
            cookingNavigation = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repeaterId = arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        val application = requireActivity().application
        cookingCancelViewModel = ViewModelProvider(this, PrimaryCookingViewModelFactory(application, repeaterId)).get(
            CookingCancelViewModel::class.java)
        // Scoped to the activity rather than this fragment, so the cancel value outlives this
        // dialog and is visible to anything in the same activity that uses this view model.
        cancelCookingSharedViewModel = ViewModelProvider(requireActivity(), CancelCookingViewModelFactory()).get(CancelCookingSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCookingCancelBinding.inflate(inflater, container, false)
        binding.cookingCancelViewModel = cookingCancelViewModel

        // A transparent window background lets the blur overlay show around the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Link [ok] button of cancel dialog with shared View Model
        cookingCancelViewModel.actionType.observe(viewLifecycleOwner, { actionType ->
            when (actionType.second) {
                // The Pair carries the action code in second; first is passed on to the oven
                // check. Codes other than 1 and 2 are ignored.
                1 -> {
                    turnOffOvenViewModel.checkThermometerOven(actionType.first, false)
                }
                2 -> {
                    dismiss()
                }
            }
        })

        // Ask the user to turn off the oven
        turnOffOvenViewModel.showTurnOffOvenDialog.observe(viewLifecycleOwner, { (repeaterId) ->
            showTurnOffOvenDialog(repeaterId)
        })

        // The cancel is published before dismiss, so it happens even though the dialog then
        // closes.
        turnOffOvenViewModel.skipTurnOffOvenDialog.observe(viewLifecycleOwner, { (repeaterId) ->
            cancelCooking(repeaterId)
            dismiss()
        })
    }

    private fun cancelCooking(repeaterId: String) {
        cancelCookingSharedViewModel.cookingCanceled.value = repeaterId
    }

    companion object {
        @JvmStatic
        fun newInstance(repeaterId: String, callback: DialogCallback? = null): CancelCookingDialogFragment {
            // The repeater id goes into the arguments bundle, which onCreate and the lazy oven
            // view model read back.
            return CancelCookingDialogFragment(callback).apply {
                arguments = bundleOf("com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId)
            }
        }
    }


    /**
     * The window size is set here, after the dialog exists, so that it fills the screen.
     */
    override fun onStart() {
        super.onStart()
        // Make the dialog fill the screen
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * The overlay color comes from resources; SmartAsyncPolicy decides whether blurring runs
     * asynchronously.
     */
    override fun blurConfig(): BlurConfig {
        /*
        * Compute custom configuration to enable blur on dialog
        */
        return BlurConfig.Builder()
            .overlayColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_blur_background
                )
            )
            .asyncPolicy(SmartAsyncPolicy(requireContext(), true))
            .debug(true)
            .build()
    }

    fun showTurnOffOvenDialog( repeaterId: String) {
        // Searching the activity's fragment manager by tag keeps two turn-off dialogs from
        // stacking. If one is already shown, this dialog stays open and nothing is published.
        val compareFragment = requireActivity().supportFragmentManager.findFragmentByTag("TurnOffOvenDialogFragment")
        if(compareFragment == null) {
            // In this path the cancel is deferred until the user closes the turn-off dialog, using
            // the repeater id captured here.
            val callback = object: DialogCallback {
                override fun onDialogDismiss() {
                    cancelCooking(repeaterId)
                }
            }
            val modalBottomSheet = TurnOffOvenDialogFragment.newInstance(repeaterId, false, callback)
            modalBottomSheet.show(requireActivity().supportFragmentManager, "TurnOffOvenDialogFragment")
            // This dialog closes right away. The turn-off dialog belongs to the activity's
            // fragment manager, so it stays up.
            dismiss()
        }

    }
}
