/*
 * Shows a full-screen, blurred dialog built from a data-bound layout whose view model receives a
 * thermometer name. The name travels from newInstance through the fragment arguments into the view
 * model factory, with a string resource used when it is absent. A LiveData event from the view
 * model is the only path in this class that closes the dialog, and closing notifies the optional
 * callback before the base dismissal runs.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.factory.KeepThermometerOutOfDockViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogKeepThermometerOutOfDockBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback

class KeepThermometerOutOfDockDialogFragment(private val dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    private var binding: DialogKeepThermometerOutOfDockBinding? = null

    /**
     * Created lazily by viewModels on first access, so the factory reads the arguments only then;
     * a fragment built through the constructor alone has no arguments and gets
     * R.string.smart_thermometer as its name.
     */
    val viewModel: KeepThermometerOutOfDockViewModel by viewModels {
        val name = arguments?.getString(EXTRA_CURRENT_COOK_NAME) ?: getString(R.string.smart_thermometer)
        KeepThermometerOutOfDockViewModelFactory(name)
    }

    companion object {
        private const val EXTRA_CURRENT_COOK_NAME = "extra_current_cook_name"

        fun newInstance(
            thermometerName: String,
            dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null
        ): KeepThermometerOutOfDockDialogFragment {
            // Only the name is put in the arguments bundle; the callback is held as a constructor
            // field.
            return KeepThermometerOutOfDockDialogFragment(dialogCallback).apply {
                arguments = bundleOf(
                    EXTRA_CURRENT_COOK_NAME to thermometerName
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogKeepThermometerOutOfDockBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle lets LiveData expressions in the layout stop updating once
        // the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        // Registered here, against viewLifecycleOwner, so the observer is removed with the view
        // and added again for each new view.
        initObservers(viewModel)
        return binding?.root
    }

    // Deliberately skips the base implementation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    private fun initObservers(viewmodel: KeepThermometerOutOfDockViewModel) {
        viewmodel.gotItButtonClicked.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    /**
     * Uses requireContext, so it may only be called while the fragment is attached.
     */
    override fun blurConfig(): BlurConfig =
        BlurConfig.Builder()
            .overlayColor(ContextCompat.getColor(requireContext(), R.color.dialog_blur_background))
            .asyncPolicy(SmartAsyncPolicy(requireContext()))
            .build()

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the window fills the screen; the transparent background
        // lets the blur overlay and layout show through.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the callback sees the dismissal first; a null callback
        // is skipped.
        dialogCallback?.onDialogDismiss()
        super.onDismiss(dialog)
    }
}
