/*
 * Shows a low-battery prompt for one repeater before cooking starts, driven by the arguments that
 * newInstance puts in the fragment's bundle. onCreate turns the repeater id and the dock and probe
 * battery levels into a CookingBatteryUiModel, which the layout binds to. It also fetches the
 * ApplianceViewModel shared across the activity. Once the activity exists, observers on the
 * model's closeDialog and startCooking events record analytics and dismiss the dialog.
 * startCooking also hands its value to the shared view model first. Analytics that need a
 * Thermometer load it from ThermometerRepo on the io scheduler.
 */
package com.ixlevex.android.dynamicthermometer.appliance.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.factory.ApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogLowBatteryBinding
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.CookingBatteryUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.CtaActionType
import io.reactivex.schedulers.Schedulers
import com.ixlevex.android.data.feature.thermometer.model.Thermometer

class CookingLowBatteryDialogFragment : DialogFragment() {
    private lateinit var binding: DialogLowBatteryBinding
    private lateinit var viewModel: CookingBatteryUiModel
    /**
     * Nullable, so trackWithThermometer can skip loading when no id is set, though onCreate
     * asserts it is present.
     */
    private var repeaterId: String? = null
    private lateinit var applianceViewModel: ApplianceViewModel
    private lateinit var thermometerRepo: ThermometerRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thermometerRepo = TemporaryInject.provideThermometerRepo(context)
        repeaterId = arguments?.getString(ARG_LOW_BATTERY_REPEATER_ID)
        val dockBatteryLevel = arguments?.getInt(ARG_DOCK_BATTERY_LEVEL)
        val probeBatteryLevel = arguments?.getInt(ARG_PROBE_BATTERY_LEVEL)

        // repeaterId!! throws if the id argument is absent; newInstance always sets it.
        viewModel = CookingBatteryUiModel(
            repeaterId!!,
            dockBatteryLevel ?: 2,
            probeBatteryLevel ?: 2
        )

        // The owner is the activity, so every fragment in that activity gets this same instance,
        // and a value set on cookModeSelectEvent reaches them.
        val factory = ApplianceViewModelFactory(requireActivity().application)
        applianceViewModel =
            ViewModelProvider(requireActivity(), factory)
                .get(ApplianceViewModel::class.java)

        // Records the prompt view once the thermometer loads; the flag is true when charging is
        // required, that is, not optional.
        trackWithThermometer { thermometer ->
            ThermometerAnalytics.trackCookingLowBatteryPromptView(
                thermometer,
                !viewModel.isChargeOptional
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLowBatteryBinding.inflate(inflater, container, false)
        // Lets the binding observe LiveData exposed by vm, using this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered after onCreateView has run, because their handlers read
        // binding.doneButton.
        initObservers()
        trackCtaImpression()
    }

    private fun initObservers() {
        // With the fragment as lifecycle owner, events stop reaching this handler once the
        // fragment is destroyed.
        viewModel.closeDialog.observe(this) {
            trackCtaClick()
            // This lambda runs later, when the thermometer load completes on the io scheduler, not
            // inline with the click.
            trackWithThermometer { thermometer ->
                ThermometerAnalytics.trackCookingLowBatteryPromptClick(
                    thermometer,
                    binding.doneButton.text.toString(),
                    !viewModel.isChargeOptional
                )
            }
            dismiss()
        }
        viewModel.startCooking.observe(this) {
            trackCtaClick()
            // The selected value is passed to the activity-scoped model before dismiss, so it
            // outlives this dialog.
            applianceViewModel.cookModeSelectEvent.value = it
            trackWithThermometer { thermometer ->
                ThermometerAnalytics.trackCookingLowBatteryPromptClick(
                    thermometer,
                    binding.doneButton.text.toString(),
                    !viewModel.isChargeOptional
                )
            }
            dismiss()
        }
    }

    private fun trackCtaImpression() {
        // The CTA type is optional or required, following isChargeOptional. The label is always
        // the button_got_it string.
        ThermometerAnalytics.trackCtaImpression(
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
            if (viewModel.isChargeOptional) CtaActionType.THERMOMETER_BATTERY_CHECK_COOKING_OPTIONAL
            else CtaActionType.THERMOMETER_BATTERY_CHECK_COOKING_REQUIRED,
            getString(R.string.button_got_it),
            false,
            true
        )
    }

    private fun trackCtaClick() {
        // Uses the same arguments as trackCtaImpression, so each click pairs with the impression
        // logged for it.
        ThermometerAnalytics.trackCtaClick(
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
            if (viewModel.isChargeOptional) CtaActionType.THERMOMETER_BATTERY_CHECK_COOKING_OPTIONAL
            else CtaActionType.THERMOMETER_BATTERY_CHECK_COOKING_REQUIRED,
            getString(R.string.button_got_it),
            false,
            true
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Wrap-content size and a transparent window background let the inflated layout's own
            // background show, not the default dialog frame.
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle stores the style on the fragment, and the Dialog is also built with the same
        // theme directly.
        val style = STYLE_NO_TITLE
        val theme = android.R.style.Theme_Material_Light_Dialog_NoActionBar
        setStyle(style, theme)
        val dialog = Dialog(requireContext(), theme)
        return dialog
    }

    private fun trackWithThermometer(trackFunction: (Thermometer) -> Unit) {
        // Does nothing when repeaterId is null. Load errors only produce a debug log, so a failed
        // lookup skips the analytics event and nothing else.
        repeaterId?.let {
            thermometerRepo.loadThermometer(it)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { thermometer -> trackFunction(thermometer) },
                    { e -> YLog.debug(TAG, "Failed to retrieve thermometer: ${e.localizedMessage}") }
                )
        }
    }

    companion object {
        private const val TAG = "CookingLowBatteryDialogFragment"
        private const val ARG_LOW_BATTERY_REPEATER_ID = "ARG_LOW_BATTERY_REPEATER_ID"
        private const val ARG_DOCK_BATTERY_LEVEL = "ARG_DOCK_BATTERY_LEVEL"
        private const val ARG_PROBE_BATTERY_LEVEL = "ARG_PROBE_BATTERY_LEVEL"

        /**
         * Builds the fragment with its arguments in a Bundle. onCreate reads them back, and they
         * are kept when the system recreates the fragment.
         */
        fun newInstance(
            repeaterId: String,
            dockBatteryLevel: Int,
            probeBatteryLevel: Int
        ): CookingLowBatteryDialogFragment {
            val args = Bundle()
            args.putString(ARG_LOW_BATTERY_REPEATER_ID, repeaterId)
            args.putInt(ARG_DOCK_BATTERY_LEVEL, dockBatteryLevel)
            args.putInt(ARG_PROBE_BATTERY_LEVEL, probeBatteryLevel)
            val fragment = CookingLowBatteryDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
