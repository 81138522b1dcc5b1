/*
 * Shows a temperature selection dialog for one repeater: newInstance stores the repeater id in the
 * arguments, where the lazy view model factory reads it. onCreateView binds the layout to that
 * view model, onViewCreated closes the dialog on either of its click events, and onCreateDialog
 * sizes the window to a fraction of the screen width.
 */
package com.ixlevex.android.dynamicthermometer.precook.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentTemperatureSelectBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.TemperatureSelectViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel
import com.ixlevex.android.ui.BlurDialogFragmentCallback.DialogCallback

class TemperatureSelectDialogFragment(
    private val dialogCallback: DialogCallback? = null
) : DialogFragment() {

    /**
     * Created lazily on first access in onCreateView; if the repeater id argument is missing or
     * null, the !! throws there.
     */
    private val selectTemperatureViewModel: SelectTemperatureViewModel by viewModels {
        TemperatureSelectViewModelFactory(
            requireActivity().application,
            requireArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogFragmentTemperatureSelectBinding.inflate(inflater, container, false)
            .apply {
                viewModel = selectTemperatureViewModel
                lifecycleOwner = this@TemperatureSelectDialogFragment
                // Inside apply, lifecycle resolves to the fragment's own lifecycle, so the view
                // model observes the fragment rather than its view.
                lifecycle.addObserver(selectTemperatureViewModel)
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // Both events close the dialog, observed on the view lifecycle so they stop when the view
        // is destroyed.
        selectTemperatureViewModel.dismissClicked.observe(viewLifecycleOwner) {
            dismiss()
        }

        selectTemperatureViewModel.temperatureChangeClicked.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A placeholder root; the DialogFragment later puts the view from onCreateView into the
        // dialog.
        val rootView = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog = Dialog(requireActivity()).apply {
            setOnDismissListener { dialogCallback?.onDialogDismiss() }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
        }

        dialog.window?.apply {
            // A transparent window background leaves only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val screenSize = Point()
        dialog.window?.windowManager?.defaultDisplay?.getSize(screenSize)
        val typedValue = TypedValue()
        resources.getValue(R.dimen.thermometer_dialog_margin_factor, typedValue, true)
        // Width is the screen width times the dimension factor read as a raw float; a 1080-pixel
        // screen and a factor of 0.9 give 972 pixels, while height wraps the content.
        val width = (screenSize.x * typedValue.float).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the dismissal before the DialogFragment's own dismiss handling runs.
        dialogCallback?.onDialogDismiss()
        super.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            repeaterId: String?,
            dialogCallback: DialogCallback? = null
        ) = TemperatureSelectDialogFragment(dialogCallback).apply {
            // Stores the id under the same key the view model factory reads.
            arguments = Bundle().apply {
                putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
            }
        }
    }


}
