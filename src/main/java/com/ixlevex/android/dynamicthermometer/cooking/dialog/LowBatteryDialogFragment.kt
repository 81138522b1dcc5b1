/*
 * Shows a dialog that reports a low battery on the probe, the dock or both, and records analytics
 * for it. The repeater id and both flags come from arguments set by newInstance; the flags feed
 * LowBatteryUIModel, which the layout binds to. Both analytics events load the thermometer by
 * repeater id on an IO thread and report only if that load succeeds. The done button dismisses
 * directly, while the view model's closeDialog event records a click event first and then
 * dismisses.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.databinding.DialogLowBatteryBinding
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel
import io.reactivex.schedulers.Schedulers

class LowBatteryDialogFragment : DialogFragment() {

    /**
     * Null when the argument is absent, in which case trackWithThermometer does nothing.
     */
    private var repeaterId: String? = null
    private lateinit var viewModel: LowBatteryUIModel
    private lateinit var binding: DialogLowBatteryBinding
    private lateinit var thermometerRepo: ThermometerRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before trackWithThermometer runs below, because that call reads this
        // lateinit field.
        thermometerRepo = TemporaryInject.provideThermometerRepo(context)
        repeaterId = arguments?.getString(ARG_LOW_BATTERY_REPEATER_ID)

        // Bundle.getBoolean gives false for a missing key, so the null fallback below only matters
        // when there are no arguments at all.
        val isLowBatteryProbe = arguments?.getBoolean(ARG_LOW_BATTERY_PROBE)
        val isLowBatteryDock = arguments?.getBoolean(ARG_LOW_BATTERY_DOCK)

        viewModel = LowBatteryUIModel(
            lowBatteryProbe = isLowBatteryProbe ?: false,
            lowBatteryDock = isLowBatteryDock ?: false
        )

        // Runs in every onCreate, so the view event is also recorded again when the fragment is
        // recreated.
        trackWithThermometer { thermometer ->
            ThermometerAnalytics.trackOtaLowBatteryPromptView(thermometer)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLowBatteryBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // This path dismisses without recording the click event that the closeDialog observer
        // records.
        binding.doneButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // Observes with the fragment as owner, so the observer lives until the fragment is
        // destroyed; the button text is read when the event fires, after the view exists.
        viewModel.closeDialog.observe(this, {
            trackWithThermometer { thermometer ->
                ThermometerAnalytics.trackOtaLowBatteryPromptClick(
                    thermometer,
                    binding.doneButton.text.toString()
                )
            }
            dismiss()
        })
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Sizes the window to its content and clears the default background so only the
            // layout's own drawing is visible.
            dialog?.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before the Dialog is built so that theme returns the Material light no-action-bar
        // style used below.
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        )
        val dialog = Dialog(requireContext(), theme)
        return dialog
    }

    /**
     * Loads the thermometer on Schedulers.io and runs trackFunction on that thread, since there is
     * no observeOn; a failed load is only logged at debug level and trackFunction is not called.
     */
    private fun trackWithThermometer(trackFunction: (thermometer: Thermometer) -> Unit) {
        repeaterId?.let { repeaterId ->
            thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .subscribe({ thermometer ->
                    trackFunction.invoke(thermometer)
                }, { e ->
                    YLog.debug(TAG, "Failed to retrieve thermometer: " + e.localizedMessage)
                })
        }
    }

    companion object {
        private const val TAG = "LowBatteryDialogFragment"
        private const val ARG_LOW_BATTERY_REPEATER_ID = "ARG_LOW_BATTERY_REPEATER_ID"
        /**
         * Public, unlike the repeater id key.
         */
        const val ARG_LOW_BATTERY_PROBE = "LOW_BATTERY_PROBE"
        const val ARG_LOW_BATTERY_DOCK = "LOW_BATTERY_DOCK"

        /**
         * All three values go into the arguments bundle, which the fragment reads back in
         * onCreate.
         */
        fun newInstance(repeaterId: String, lowBatteryDock: Boolean, lowBatteryProbe: Boolean): LowBatteryDialogFragment {
            val args: Bundle = Bundle()
            args.putString(ARG_LOW_BATTERY_REPEATER_ID, repeaterId)
            args.putBoolean(ARG_LOW_BATTERY_DOCK, lowBatteryDock)
            args.putBoolean(ARG_LOW_BATTERY_PROBE, lowBatteryProbe)

            val fragment: LowBatteryDialogFragment = LowBatteryDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
