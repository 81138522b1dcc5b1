/*
 * Shows a blurred, full-screen alert for one cooking event on one repeater. newInstance packs the
 * event type and repeater id into the arguments. onCreateView maps the event type to a UI model,
 * gets a view model from a factory holding the repeater id, and binds both to the layout. It also
 * dismisses the dialog when the view model reports got-it. blurConfig sets a semi-transparent
 * black overlay, and onResume stretches the window over the whole screen.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingAlertDialogViewModel
import com.ixlevex.android.dynamicthermometer.data.local.model.ThermometerIdData
import com.ixlevex.android.dynamicthermometer.data.mapper.CookingAlertTypeToUiModelMapper
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerAlertDialogBinding
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel
import com.ixlevex.android.ui.BlurDialogFragmentCallback

class CookingAlertDialog(dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    companion object {
        private val TAG = CookingAlertDialog::class.java.simpleName

        private const val EXTRA_COOKING_ALERT_TYPE = "extra_cooking_alert_type"

        /**
         * The event type is stored as a Serializable and read back in onCreateView, so both keys
         * must match the ones read there.
         */
        fun newInstance(
            cookingEventType: CookingEventType,
            repeaterId: String,
            dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null

        ): CookingAlertDialog {
            return CookingAlertDialog(dialogCallback).apply {
                arguments = bundleOf(
                    EXTRA_COOKING_ALERT_TYPE to cookingEventType,
                    "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId
                )
            }
        }
    }

    private lateinit var viewModel: CookingAlertDialogViewModel

    /**
     * Black with alpha 127 of 255, about half opaque, used as the blur overlay colour.
     */
    private val rgbOverlay = Color.argb(127, 0, 0, 0)

    /**
     * Maps an event type to title, body and action string ids, or to null when the type has none.
     */
    private val thermometerAlertTypeToUiModelMapper = CookingAlertTypeToUiModelMapper()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The event type is required: without it, casting null to the non-null type throws.
        val cookingEventType = arguments?.getSerializable(EXTRA_COOKING_ALERT_TYPE) as CookingEventType
        val uiModel = cookingEventType.let {
            thermometerAlertTypeToUiModelMapper.apply(it)
        }
        // dismiss() only requests removal. The rest of the method still runs, and the binding then
        // receives a null model.
        if (uiModel == null) {
            dismiss()
        }

        val repeaterId = (arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: "")

        val factory = CookingViewModelFactory(requireActivity().application, repeaterId)
        // Scoped to this dialog, so each alert has its own view model for its own repeater id.
        // The factory and repeater id only take effect when it is first created.
        viewModel = ViewModelProvider(this, factory).get(CookingAlertDialogViewModel::class.java)

        val binding = ThermometerAlertDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@CookingAlertDialog
            // The layout shows the alert's title, body and action; its one button is "got it".
            viewModel = uiModel?.let {
                // Strings are resolved from the mapped ids here. The second id field is left
                // empty, and the event is marked as belonging to this screen.
                EventDialogUiModel(header = getString(it.title), body = getString(it.body),
                    cta1 = getString(it.action), event = cookingEventType,
                    thermometerIdData = ThermometerIdData(repeaterId, ""), isEventForThisScreen = true)
            }
            eventDialogHandler = this@CookingAlertDialog.viewModel
        }

        // Sets the alert shown by this dialog's view model.
        viewModel.uiModel.value = uiModel

        initObservers()

        return binding.root
    }

    private fun initObservers() {
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed.
        viewModel.gotItClicked.observe(viewLifecycleOwner, Observer { dismiss() })
    }

    /**
     * The async policy is added only while a context is attached; otherwise the builder's default
     * applies.
     */
    override fun blurConfig() = BlurConfig.Builder().apply {
            overlayColor(rgbOverlay)
            context?.let { asyncPolicy(SmartAsyncPolicy(it)) }
        }.build()

    override fun onResume() {
        super.onResume()
        // Makes the window full screen with a transparent background, reapplied on every resume.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
