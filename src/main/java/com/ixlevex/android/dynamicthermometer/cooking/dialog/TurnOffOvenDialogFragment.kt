/*
 * Shows a full-screen, blurred dialog about turning the oven off. It passes a repeater id and a
 * timer-cancelled flag from the arguments into TurnOffOvenViewModel. The view model is registered
 * as an observer of the fragment lifecycle, so it also receives lifecycle events. Once the view
 * exists, the ovenTurnedOff and ovenContinue events each dismiss the dialog. If the host context
 * implements CookingNavigation, it is captured when the fragment attaches.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.factory.TurnOffOvenFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOffOvenBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.ui.BlurDialogFragmentCallback.DialogCallback

class TurnOffOvenDialogFragment(dialogCallback: DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    /**
     * A missing repeater id or timer flag falls back to a default instead of throwing. The
     * repeater key is a literal string here and in newInstance, so both places must stay
     * identical.
     */
    private val turnOffOvenViewModel: TurnOffOvenViewModel by viewModels {
        TurnOffOvenFactory(
            requireActivity().application,
            arguments?.getString(
                "com.ixlevex.android.activities.EXTRA_REPEATER_ID"
            ) ?: "",
            arguments?.getBoolean(EXTRA_TIMER_CANCELED) ?: false,
        )
    }

    /**
     * This is set only when the attached context implements CookingNavigation; otherwise it stays
     * null.
     */
    private var cookingNavigation: CookingNavigation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CookingNavigation) {
            cookingNavigation = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTurnOffOvenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = turnOffOvenViewModel
        // The fragment lifecycle is used here, not the view lifecycle, so the view model keeps
        // getting events for as long as the fragment lives.
        lifecycle.addObserver(turnOffOvenViewModel)
        // The transparent window background lets the layout and the blur overlay show in place of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered here with viewLifecycleOwner, so they are removed when the view
        // is destroyed.
        initObservers()
    }

    override fun blurConfig(): BlurConfig = BlurConfig.Builder()
        .overlayColor(ContextCompat.getColor(requireContext(), R.color.dialog_semitransparent))
        .asyncPolicy(SmartAsyncPolicy(requireContext(), true))
        .debug(true)
        .build()

    override fun onStart() {
        super.onStart()
        // This runs on every start so the window fills the screen once the dialog is showing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initObservers() {
        // Both outcomes simply close the dialog; any follow-up action is left to the view model.
        turnOffOvenViewModel.ovenTurnedOff.observe(viewLifecycleOwner) {
            dismiss()
        }

        turnOffOvenViewModel.ovenContinue.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {

        private const val EXTRA_TIMER_CANCELED = "extra_timer_canceled"

        @JvmStatic
        fun newInstance(
            repeaterId: String?,
            timerCanceled: Boolean = false,
            dialogCallback: DialogCallback
        ): TurnOffOvenDialogFragment =
            TurnOffOvenDialogFragment(dialogCallback).apply {
                // These keys are the ones the factory lambda reads. A null repeaterId is stored as
                // null and replaced by the default when it is read.
                arguments = bundleOf(
                    "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId,
                    EXTRA_TIMER_CANCELED to timerCanceled
                )
            }
    }
}
