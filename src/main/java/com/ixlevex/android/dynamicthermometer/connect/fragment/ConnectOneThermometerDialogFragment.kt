/*
 * Shows a non-cancelable dialog whose layout binds to ConnectOneThermometerViewModel.
 * onCreateDialog builds the window, sized to a fraction of the screen width, and DialogFragment
 * then puts the inflated layout in as its content. When the view exists, the view model is fetched
 * through ConnectApplianceViewModelFactory and bound, and its dismissDialog event closes the
 * dialog. Each dismissal is reported to the optional DialogCallback from onDismiss.
 */
package com.ixlevex.android.dynamicthermometer.connect.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.factory.ConnectApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogConnectingOneThermometerBinding
import com.ixlevex.android.util.bindings.viewBindingFragment

class ConnectOneThermometerDialogFragment(
    val dialogCallback: DialogCallback? = null
) : DialogFragment(R.layout.dialog_connecting_one_thermometer) {
    /**
     * The binding is attached to the view that the constructor's layout id inflated, so it can
     * only be read once onCreateView has returned.
     */
    private val binding: DialogConnectingOneThermometerBinding by viewBindingFragment { f ->
        DialogConnectingOneThermometerBinding.bind(f.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes; the factory gets no repeater id.
        val vm = ViewModelProvider(
            this, ConnectApplianceViewModelFactory(
                requireActivity().application, null
            )
        )
            .get(ConnectOneThermometerViewModel::class.java)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm

        initObservers(viewModel = vm)
    }

    private fun initObservers(viewModel: ConnectOneThermometerViewModel) {
        viewModel.dismissDialog.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This empty layout is only a placeholder content view; DialogFragment replaces it with
        // the fragment's inflated view when the view is created.
        val rl = RelativeLayout(activity)
        rl.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Both the fragment flag and the Dialog flags are set, so neither back presses nor taps
        // outside can close it; only dismiss() ends it.
        isCancelable = false
        return Dialog(requireActivity()).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rl)

            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            val size = android.graphics.Point()
            window?.windowManager?.defaultDisplay?.getSize(size)

            val dialog_margin_factor = TypedValue()
            // The dimen resource must be stored as a float, because TypedValue.float is read
            // directly with no unit conversion.
            resources.getValue(R.dimen.thermometer_dialog_margin_factor, dialog_margin_factor, true)

            // The width is the display width times the factor: for example, a 1080 px display with
            // a factor of 0.9 gives 972 px. If the window is null, size stays 0 and no layout is
            // applied.
            window?.setLayout(
                (size.x * dialog_margin_factor.float).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The callback, when one was given, is notified on every dismissal path, before the base class
     * finishes dismissing. A fragment the system recreates has none.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogCallback?.onDialogDismiss()
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Unlike the constructor, this requires a non-null callback.
         */
        fun newInstance(dialogCallback: DialogCallback): ConnectOneThermometerDialogFragment {
            return ConnectOneThermometerDialogFragment(dialogCallback)
        }

    }

    /**
     * Implemented by the host to react after the dialog goes away, whether it closed through the
     * view model event or another dismissal.
     */
    interface DialogCallback {
        fun onDialogDismiss()
    }

}
