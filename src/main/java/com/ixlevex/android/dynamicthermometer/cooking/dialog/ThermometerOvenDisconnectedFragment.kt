/*
 * Shows a full-screen, blurred dialog built from a DisconnectedOvenUiModel. The model travels in
 * the fragment arguments so that the lazily created view model can read it. onCreateView binds
 * that view model into the layout and starts observing its okay event, and any emission of that
 * event dismisses the dialog. On dismissal the optional DialogCallback is told before the base
 * class finishes its own dismiss handling.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.DialogInterface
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
import com.ixlevex.android.dynamicthermometer.cooking.factory.ThermometerOvenDisconnectedViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermometerOvenDisconnectedViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogThermometerOvenDisconnectedBinding
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.ui.BlurDialogFragmentCallback.DialogCallback

class ThermometerOvenDisconnectedFragment(private val dialogCallback: DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    /**
     * The factory runs on first access of viewModel, not at construction. It needs arguments that
     * hold a DisconnectedOvenUiModel under EXTRA_DISCONNECTED_OVEN_UI_MODEL; without them the !!
     * throws a NullPointerException, so create the fragment through newInstance.
     */
    val viewModel: ThermometerOvenDisconnectedViewModel by viewModels {
        ThermometerOvenDisconnectedViewModelFactory(
            requireActivity().application,
            arguments?.getParcelable<DisconnectedOvenUiModel>(EXTRA_DISCONNECTED_OVEN_UI_MODEL)!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogThermometerOvenDisconnectedBinding.inflate(inflater, container, false)
        // Data binding needs a lifecycle owner to follow LiveData exposed by the view model.
        // Without it the layout would not refresh when those values change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked up if the view is recreated.
        initObservers()

        return binding.root
    }

    override fun blurConfig(): BlurConfig = BlurConfig.Builder()
        .overlayColor(ContextCompat.getColor(requireContext(), R.color.dialog_blur_background))
        .asyncPolicy(SmartAsyncPolicy(requireContext()))
        .build()

    override fun onResume() {
        super.onResume()
        // This runs on every resume so the dialog window stays full screen. The base dialog theme
        // would otherwise keep its default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback is a constructor field and is skipped when null. It fires before
        // super.onDismiss, whatever caused the dismissal.
        dialogCallback?.onDialogDismiss()
        super.onDismiss(dialog)
    }

    private fun initObservers() {
        // Each okay event closes the dialog; the value it carries is ignored.
        viewModel.onOkayClicked.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {
        const val EXTRA_DISCONNECTED_OVEN_UI_MODEL = "extra_disconnected_oven_ui_model"

        /**
         * Creates a new instance of [ThermometerOvenDisconnectedFragment].
         * @param disconnectedOvenOvenUiModel [DisconnectedOvenUiModel]
         * @param dialogCallback [DialogCallback]
         * @return ThermometerOvenDisconnectedFragment
         */
        fun newInstance(
            disconnectedOvenOvenUiModel: DisconnectedOvenUiModel,
            dialogCallback: DialogCallback? = null
        ): ThermometerOvenDisconnectedFragment {
            // Only the UI model goes into the arguments bundle. The callback is held solely by the
            // constructor field.
            return ThermometerOvenDisconnectedFragment(dialogCallback).apply {
                arguments = bundleOf(
                    EXTRA_DISCONNECTED_OVEN_UI_MODEL to disconnectedOvenOvenUiModel
                )
            }
        }
    }
}
