/*
 * Shows a full-screen blurred dialog asking the user to turn off silent mode while cooking.
 * onCreate gets the thermometer repository and the activity-scoped cooking view model, then loads
 * the current thermometer and sends a prompt-view analytics event built from it. The okay button
 * opens the system sound settings and leaves the dialog open. The no button records the refusal on
 * the shared view model and dismisses. Pending loads are held in a composite disposable that
 * onDestroy clears, so no tracking runs after the fragment is gone.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOffSilentModeBinding
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.view.listener.onOneClick
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The callback is handed to the base class. Because every parameter has a default, a no-argument
 * constructor exists; when the system recreates the fragment through it, the callback is null.
 */
class TurnOffSilentModeDialogFragment(
    dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null
) : BlurDialogFragmentCallback(dialogCallback) {

    companion object {
        private const val TAG = "TurnOffSilentModeDialogFragment"
        fun newInstance(dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null): TurnOffSilentModeDialogFragment {
            return TurnOffSilentModeDialogFragment(dialogCallback)
        }
    }

    /**
     * Both lateinit fields are assigned in onCreate, so any use before then throws.
     */
    private lateinit var thermometerRepo: ThermometerRepo
    private lateinit var cookingViewModel: CookingViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        thermometerRepo = TemporaryInject.provideThermometerRepo(context)
        // The view model is scoped to the activity, so this dialog shares one CookingViewModel
        // instance with anything else that gets it from the same activity.
        cookingViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            CookingViewModelFactory(requireActivity().application)
        )[CookingViewModel::class.java]

        // This must run after both fields are assigned, because the tracking reads the repository
        // and the view model's current repeater id.
        trackWithSuperProperties { trackPromptView(it) }
    }

    override fun onDestroy() {
        // Clearing before super cancels any thermometer load still in flight, so the tracking
        // callback cannot fire on a destroyed fragment.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTurnOffSilentModeBinding.inflate(inflater, container, false)
        // A transparent window background hides the default dialog frame, leaving only the
        // inflated layout over the blurred backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This does not dismiss. Since onStart also turns off cancelling, the dialog stays up
        // behind the settings screen until the no button is used.
        binding.turnOffSilentModeOkayBtn.onOneClick {
            startSilentModeSettings()
        }

        binding.turnOffSilentModeNoBtn.onOneClick {
            // The refusal is stored on the shared view model before the dialog closes.
            cookingViewModel.setTurnOffSilentModeDismissedByUser()
            dismiss()
        }

        return binding.root
    }


    private fun startSilentModeSettings() {
        val intent = Intent(Settings.ACTION_SOUND_SETTINGS)
        // Only launch when some activity can handle the sound settings intent
        if (requireContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // When no activity resolves, nothing is launched and the dialog simply stays open.
            startActivity(intent)
        }
    }

    /**
     * The semitransparent color from resources is laid over the blurred backdrop.
     */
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
        dialog?.apply {
            // Back presses and outside taps no longer close the dialog, so the no button is the
            // only way this code dismisses it.
            setCancelable(false)
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    private fun trackPromptView(thermometerSuperProperties: ThermometerSuperProperties) {
        val data = ThermometerPromptViewEvent.MixpanelEventData(
            thermometerPromptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.SILENT_MODE_ALERT
        )

        ThermometerAnalytics.trackPromptView(
            viewType = ViewType.THERMOMETER_COOKING,
            thermometerSuperProperties = thermometerSuperProperties,
            mixpanelEventData = data
        )
    }

    /**
     * Runs trackFunction once the thermometer for the view model's current repeater id has loaded.
     * Nothing is tracked if the view model is not yet initialized.
     */
    private fun trackWithSuperProperties(trackFunction: (thermometerSuperProperties: ThermometerSuperProperties) -> Unit) {
        if (::cookingViewModel.isInitialized) {
            // The load is subscribed on the io scheduler and never observed on the main thread, so
            // the callback can run off the main thread.
            val disposable = thermometerRepo.loadThermometer(cookingViewModel.currentRepeaterId)
                .subscribeOn(Schedulers.io())
                .subscribe { thermometer, throwable ->
                    throwable?.apply {
                        // With this two-argument subscribe, an error arrives with a null
                        // thermometer. The error is only logged, and tracking still runs with
                        // whatever extraction returns for that null.
                        YLog.error(TAG, "Error loading thermometer: ${this.localizedMessage}")
                    }
                    trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(thermometer))
                }
            // It is kept here so that onDestroy can cancel it.
            disposables.add(disposable)
        }
    }

}
