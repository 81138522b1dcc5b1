/*
 * Lets the user choose an over-the-air update for one repeater and reports that choice to the
 * hosting activity. The fragment copies the repeater id from its arguments into an activity-scoped
 * view model. It then watches two of that view model's events: one closes the dialog, and one
 * carries a production flag. When the production flag arrives, the fragment calls the host's
 * callback with fixed debug, type and firmware values, then dismisses itself. The host receives
 * results only when it implements the callback interface. onStart stretches the window to full
 * width on a transparent background.
 */
package com.ixlevex.android.dynamicthermometer.appliance.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IntDef
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.R
import com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel
import com.ixlevex.android.dynamicthermometer.databinding.OtaTypeSelectDialogBinding

class OTATypeSelectDialogFragment : DialogFragment() {

    private lateinit var viewModel: OTATypeSelectViewModel
    /**
     * Set in onAttach only when the host context implements the interface, and cleared again in
     * onDetach.
     */
    private var otaTypeSelectCallback: OTATypeSelectCallback? = null

    interface OTATypeSelectCallback {
        fun onOTATypeSelected(
            repeaterId: String,
            isProduction: Boolean,
            debugMode: Boolean,
            @OTAType
            otaType: Int,
            firmwareVersion: String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val otaTypeSelectDialogBinding = OtaTypeSelectDialogBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to the activity, not the fragment
        viewModel = ViewModelProvider(requireActivity()).get(OTATypeSelectViewModel::class.java)
        otaTypeSelectDialogBinding.viewModel = viewModel
        arguments?.let {
            // Because the view model outlives this fragment, this call overwrites any id left by
            // an earlier dialog. A missing argument makes the !! throw.
            viewModel.repeaterId = it.getString(EXTRA_REPEATER_ID)!!
        }
        initObservers()
        return otaTypeSelectDialogBinding.root
    }

    private fun initObservers() {
        viewModel.dismiss.observe(this, {
            dismiss()
        })

        // The callback receives debugMode false, otaType 0 (OTATYPE_BOTH) and a null firmware
        // version. If no callback is set, the event is ignored and the dialog stays open.
        viewModel.requestOTAUpdate.observe(this, { isProduction ->
            otaTypeSelectCallback?.let { it ->
                it.onOTATypeSelected(viewModel.repeaterId, isProduction, false, 0, null)
                dismiss()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context here is the host activity, so only an activity that implements the interface
        // receives selections.
        val isOtaTypeFragmentAttached = (context is OTATypeSelectCallback)
        if (isOtaTypeFragmentAttached) {
            this.otaTypeSelectCallback = context as OTATypeSelectCallback
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.otaTypeSelectCallback = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Runs on every start, after the dialog's window exists. The width is full screen and
            // the height fits the content.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's theme comes from this constructor argument. setStyle only records style
        // values on the fragment.
        val dialog = Dialog(requireContext(), R.style.FullWidthDialog)
        val style = STYLE_NO_TITLE
        val theme = android.R.style.Theme_Material_Light_Dialog_NoActionBar
        setStyle(style, theme)
        return dialog
    }

    companion object {
        const val OTATYPE_BOTH = 0
        const val OTATYPE_ONLY_DOCK = 1
        const val OTATYPE_ONLY_PROBE = 2

        private const val EXTRA_REPEATER_ID = "com.ixlevex.android.dynamicthermometer.appliance.dialog.OTATypeSelectDialogFragment.EXTRA_REPEATER_ID"

        fun newInstance(
            repeaterId: String
        ) =
            OTATypeSelectDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_REPEATER_ID, repeaterId)
                }
            }

        /**
         * Lint checks restrict annotated ints to these three constants. With source retention, the
         * annotation is not present in the compiled code.
         */
        @IntDef(
            OTATYPE_BOTH,
            OTATYPE_ONLY_DOCK,
            OTATYPE_ONLY_PROBE
        )
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
        annotation class OTAType
    }
}
