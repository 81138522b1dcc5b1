/*
 * Shows a full-screen blurred dialog asking the user to turn on notifications for one thermometer
 * repeater. newInstance stores the repeater id in the fragment arguments. onCreate reads the id
 * back, loads that thermometer and sends a prompt-view event built from it. Each button starts its
 * own thermometer load to send a click event. The okay button then routes to in-app or system
 * settings, depending on where notifications are off, and dismisses. The no button dismisses only
 * after its load finishes. Pending loads live in a composite disposable that onDestroy clears.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.BlurDialogFragment
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOnNotificationsBinding
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptAction
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.util.NotificationUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TurnOnNotificationsDialogFragment : BlurDialogFragment() {

    companion object {
        private const val TAG = "TurnOnNotificationsDialogFragment"
        /**
         * Arguments survive when the fragment is recreated, unlike constructor parameters. The key
         * must match the one read in onCreate.
         */
        fun newInstance(repeaterId: String) = TurnOnNotificationsDialogFragment().apply {
            arguments = bundleOf(
                "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId
            )
        }
    }

    private lateinit var repeaterId: String
    private lateinit var thermometerRepo: ThermometerRepo
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, an empty id is used and is still passed to loadThermometer
        // for every tracking call.
        repeaterId = arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        thermometerRepo = TemporaryInject.provideThermometerRepo(context)

        // This runs after the repository is assigned, because trackWithSuperProperties uses it
        // straight away.
        trackWithSuperProperties { trackPromptView(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing cancels any pending loads, so queued tracking callbacks are dropped once the
        // fragment is destroyed.
        disposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTurnOnNotificationsBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tracking is asynchronous, and startSettingsActivity dismisses right away. The click
        // event is therefore sent only if its load finishes before onDestroy clears the
        // disposables.
        binding.turnOnNotificationsOkayBtn.setOnClickListener {
            trackWithSuperProperties {
                trackPromptClick(
                    it,
                    ThermometerPromptAction.PERMISSION_GRANTED,
                    binding.turnOnNotificationsOkayBtn.text.toString()
                )
            }
            startSettingsActivity()
        }

        binding.turnOnNotificationsNoBtn.setOnClickListener {
            trackWithSuperProperties {
                trackPromptClick(
                    it,
                    ThermometerPromptAction.PERMISSION_DENIED,
                    binding.turnOnNotificationsNoBtn.text.toString()
                )
                // Dismissal waits for the load to succeed or fail, so the dialog stays open until
                // then. It is posted to the UI thread because the callback may arrive on a
                // background thread.
                activity?.runOnUiThread { dismiss() }
            }
        }

        return binding.root
    }

    private fun startSettingsActivity() {
        val intent = Intent()
        // There are three outcomes: app-level disabling opens the in-app settings screen,
        // device-level or general disabling opens the system settings for the app, and any other
        // state is only logged.
        when (NotificationUtils.getNotificationsState(context)) {
            NotificationUtils.NotificationState.DISABLED_APP -> {
                intent.apply {
                    setClass(requireContext(), SettingsStandaloneActivity::class.java)
                    // The panel is sent as the enum's ordinal, so the value depends on the
                    // declaration order of SettingsMenuEnum.
                    putExtra("requested_panel", SettingsMenuEnum.MY_ACCOUNT.ordinal)
                    // The activity is launched from the hosting activity, so the result goes to
                    // that activity's onActivityResult and not to this fragment.
                    requireActivity().startActivityForResult(this, 1041)
                }
            }
            NotificationUtils.NotificationState.DISABLED_DEVICE,
            NotificationUtils.NotificationState.DISABLED -> {
                NavigateUtil.openAppSystemSettings(context)
            }
            else -> YLog.debug(TAG, "startSettingsActivity notifications are enabled")
        }
        // The dialog is dismissed in every branch, including when notifications are already
        // enabled.
        dismiss()
    }


    override fun blurConfig(): BlurConfig =
        BlurConfig.Builder()
            .overlayColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_semitransparent
                )
            )
            .asyncPolicy(SmartAsyncPolicy(requireContext(), true))
            .debug(true)
            .build()

    override fun onStart() {
        super.onStart()
        // Only the window size is set here. Cancelable keeps its DialogFragment default, so back
        // presses and outside taps can close this dialog, unlike the silent-mode one.
        dialog?.also {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
        }
    }

    private fun trackPromptView(thermometerSuperProperties: ThermometerSuperProperties) {
        val data = ThermometerPromptViewEvent.MixpanelEventData(
            thermometerPromptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.NOTIFICATIONS_PERMISSION
        )

        ThermometerAnalytics.trackPromptView(
            viewType = ViewType.THERMOMETER_COOKING,
            thermometerSuperProperties = thermometerSuperProperties,
            mixpanelEventData = data
        )
    }

    /**
     * Builds a click event for the notifications prompt from the chosen action and the button's
     * visible text, taken at the moment the load completes.
     */
    internal fun trackPromptClick(
        thermometerSuperProperties: ThermometerSuperProperties,
        promptAction: ThermometerPromptAction,
        promptLabel: String
    ) {
        val data = ThermometerPromptClickEvent.MixpanelEventData(
            thermometerPromptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.NOTIFICATIONS_PERMISSION,
            thermometerPromptAction = promptAction,
            promptLabel = promptLabel
        )

        ThermometerAnalytics.trackPromptClick(
            viewType = ViewType.THERMOMETER_COOKING,
            thermometerSuperProperties = thermometerSuperProperties,
            mixpanelEventData = data
        )
    }

    /**
     * Each call starts a fresh load for the repeater id taken from the arguments, with no
     * initialization guard. A click therefore triggers a separate load from the one made at
     * creation.
     */
    private fun trackWithSuperProperties(trackFunction: (thermometerSuperProperties: ThermometerSuperProperties) -> Unit) {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe { thermometer, throwable ->
                throwable?.apply {
                    // The error is only logged. Tracking still proceeds with whatever extraction
                    // returns for the null thermometer that this subscribe form passes on failure.
                    YLog.error(TAG, "Error loading thermometer: ${this.localizedMessage}")
                }
                trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(thermometer))
            }
        disposables.add(disposable)
    }

}
