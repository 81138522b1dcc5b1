/*
 * Runs the connect step for a thermometer dock and probe: it turns the connection progress from an
 * activity-scoped view model into animations, and turns one-shot view-model events into dialogs,
 * system screens and the activity's result. Progress changes pick one of several animator
 * builders, and each builder stores its running set in the animatorSet field so the next state can
 * cancel it; the dock's blinking right light is kept apart in blinkRightLightAnimator. Before the
 * probe step goes on, requestFineLocationPermission checks the permission and then whether device
 * location is on. Answers from permission dialogs, settings screens and the Bluetooth prompt come
 * back through onRequestPermission, onRequestPermissionsResult and onActivityResult, which
 * re-enter the view model.
 */
package com.ixlevex.android.dynamicthermometer.connect

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.activity.ConnectToolActivity
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCurrentGuidedRecipeDialogFragment
import com.ixlevex.android.dynamicthermometer.databinding.FragmentThermometerConnectBinding
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.util.LayoutUtils
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.dynamicthermometer.connect.ConnectStepViewModel.ConnectProgress
import com.ixlevex.android.dynamicthermometer.connect.ConnectStepViewModel.ConnectProgress.*

class ConnectStepFragment : Fragment(), PermissionCallback {

    // Request codes tell apart the results coming back in onActivityResult and
    // onRequestPermissionsResult. BLUETOOTH_PERMISSION_REQUEST_CODE is also the id given to the
    // permission dialog, so both routes meet in onRequestPermission.
    companion object {
        private const val BUNDLE_REPEATER_ID = "bundle_repeater_id"
        private val TAG: String = ConnectStepFragment::class.java.simpleName

        private const val REQUEST_ENABLE_BT = 1075
        private const val REQUEST_CODE_VIEW_INSTRUCTIONS = 1076
        private const val REQUEST_CODE_APP_DETAILS_SETTINGS = 1081
        private const val REQUEST_CODE_LOCATION_SETTINGS = 1082
        private const val ANDROID_1_APP_UPDATE_REQUEST_CODE = 1

        private const val BLUETOOTH_PERMISSION_REQUEST_CODE = 4
        private const val LOCATION_STATE_ON_DEVICE_REQUEST_CODE = 5

        private const val CURRENT_STATE_EXTRA_KEY = "current_state_extra_key"
        private const val CONNECTION_ENTRY_EXTRA_KEY = "connection_entry_extra_key"

        /**
         * The repeater id may be null; it is read back in onCreateView and handed to the view
         * model factory.
         */
        fun newInstance(repeaterId: String?) =
            ConnectStepFragment().apply {
                arguments = bundleOf(BUNDLE_REPEATER_ID to repeaterId)
            }
    }

    private lateinit var binding: FragmentThermometerConnectBinding
    private lateinit var viewModel: ConnectStepViewModel

    private lateinit var activityViewModel: ConnectViewModel

    // Holds whichever composed animation is currently running, so that starting a new state can
    // cancel the old one first.
    private var animatorSet: AnimatorSet? = null
    // Kept separately because the progress observer cancels the blink on its own, apart from
    // animatorSet.
    private var blinkRightLightAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val repeaterId = arguments?.getString(BUNDLE_REPEATER_ID)
        // The provider is scoped to the activity, so both view models are shared with anything
        // else in the same activity that asks for them. The factory gets the repeater id read from
        // the arguments.
        val viewModelProvider = ViewModelProvider(
            requireActivity(),
            ConnectApplianceViewModelFactory(
                requireActivity().application,
                repeaterId
            )
        )
        viewModel = viewModelProvider.get(ConnectStepViewModel::class.java)

        activityViewModel = viewModelProvider.get(ConnectViewModel::class.java)

        // The view model and lifecycle owner are set on the binding so the layout's bindings can
        // read and watch it.
        binding = FragmentThermometerConnectBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ConnectStepFragment
            viewModel = this@ConnectStepFragment.viewModel
        }

        // Observers are registered here, after the binding exists, because their callbacks reach
        // into binding views.
        initObservers()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its code, is first handed to the in-app update use case, which
        // gets the chance to handle the update flow started with
        // ANDROID_1_APP_UPDATE_REQUEST_CODE.
        IxlevexApp.getRepoProvider().provideInAppUpdateUseCase().onActivityResult(requestCode, resultCode, requireActivity())
        when (requestCode) {
            REQUEST_CODE_VIEW_INSTRUCTIONS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a confirmed return from the help slides marks the whole flow COMPLETE;
                    // a cancelled return leaves progress where it was.
                    viewModel.progress.value = COMPLETE
                }
            }
            REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The remove-probe step is restarted only if the user agreed to turn Bluetooth
                    // on.
                    viewModel.onRemoveProbeClicked()
                }
            }
            REQUEST_CODE_APP_DETAILS_SETTINGS, REQUEST_CODE_LOCATION_SETTINGS -> {
                // Settings screens are retried whatever their result code, so the permission and
                // location checks run again against the current device state.
                viewModel.onRemoveProbeClicked()
            }
        }
    }

    // Fixed tags let the low-battery observers find a dialog that is already showing and skip
    // adding another one.
    private val REPEATER_LOW_BATTERY_DIALOG_TAG = "ConnectLowBatteryDialogFragment::class.java.simpleName_repeaterLowBatteryEvent"
    private val PROBE_LOW_BATTERY_DIALOG_TAG = "ConnectLowBatteryDialogFragment::class.java.simpleName_probeLowBatteryEvent"

    private fun initObservers() {

        // Closing with RESULT_OK tells the caller that the connect flow ended well.
        viewModel.continueClicked.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })

        viewModel.cancelGuidedRecipe.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                showThermometerInUseDialog()
            }
        })

        viewModel.cancelClicked.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                // The result is chosen in order. For example, progress CONNECTING_PROBE gives
                // RESULT_OK even when b is true; progress CONNECTING_REPEATER with b true gives
                // RESULT_FIRST_USER; with b false or null it gives RESULT_CANCELED.
                val result = when {
                    isAtLeastDockConnected() -> Activity.RESULT_OK
                    b == true -> Activity.RESULT_FIRST_USER
                    else -> Activity.RESULT_CANCELED
                }
                activity?.setResult(result)

                // The marker extra is put on the activity's own intent before finish, alongside
                // the result set just above.
                activity?.intent?.putExtra("DO_NOT_OVERRIDE_RESULT", "DO_NOT_OVERRIDE_RESULT")
                activity?.finish()
            }
        })

        viewModel.instructionDetailClicked.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                val intent = Intent(context, HelpSlidesActivity::class.java)
                // The help screen gets the current status, the entry UI state and the repeater id,
                // so it can open on matching slides.
                intent.putExtra(CURRENT_STATE_EXTRA_KEY, viewModel.connectionStatus)
                intent.putExtra(CONNECTION_ENTRY_EXTRA_KEY, viewModel.getConnectionEntryUI())
                intent.putExtra("current_cooking_status_extra_key", R.string.ready_to_cook)
                intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", viewModel.repeaterId)
                // Started from the activity, with REQUEST_CODE_VIEW_INSTRUCTIONS as its request
                // code, the code onActivityResult checks to set COMPLETE.
                requireActivity().startActivityForResult(intent, REQUEST_CODE_VIEW_INSTRUCTIONS)
            }
        })

        viewModel.progress.observe(viewLifecycleOwner, object : Observer<ConnectProgress?> {
            override fun onChanged(progress: ConnectProgress?) {
                // A null progress value is ignored; states not listed fall through to else and
                // change nothing.
                progress?.let {
                    when (progress) {
                        REMOVE_PROBE -> animateRemoveProbe()
                        CONNECTING_REPEATER -> animateConnectToDock()
                        // The error and finished states move the phone, dock and probe into place
                        // and stop both the blink and any looping animation. Cancelling
                        // animatorSet also stops the remove-probe loop from restarting.
                        BLUETOOTH_ISSUES -> {
                            animatePhoneDockAndProbePositioning()
                            blinkRightLightAnimator?.cancel()
                            animatorSet?.cancel()
                        }
                        REPEATER_NOT_FOUND -> {
                            animatePhoneDockAndProbePositioning()
                            blinkRightLightAnimator?.cancel()
                            animatorSet?.cancel()
                        }
                        CONNECTING_PROBE -> {
                            // The positioning set is started apart from animatorSet, so the cancel
                            // inside animateConnectToProbe does not stop it.
                            animatePhoneDockAndProbePositioning()
                            animateConnectToProbe()
                        }
                        PROBE_NOT_FOUND -> {
                            animatePhoneDockAndProbePositioning()
                            blinkRightLightAnimator?.cancel()
                            animatorSet?.cancel()
                        }
                        COMPLETE -> {
                            animatePhoneDockAndProbePositioning()
                            blinkRightLightAnimator?.cancel()
                            animatorSet?.cancel()
                        }
                        else -> Unit
                    }
                }
            }
        })

        // This observer and several below use the fragment itself as owner instead of
        // viewLifecycleOwner, so they stay registered for the fragment's lifetime, not just its
        // view's.
        viewModel.enableBluetoothEvent.observe(this@ConnectStepFragment, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                enableBluetooth()
            }
        })

        viewModel.checkRemoveProbeEvent.observe(this@ConnectStepFragment, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                // Probe removal goes on only once the location permission is held and location is
                // on. Otherwise the dialogs and snackbars take over, and later results re-enter
                // through onRequestPermissionsResult or onActivityResult.
                requestFineLocationPermission {
                    viewModel.removeProbeContinue()
                }
            }
        })

        viewModel.appUpdateRequiredEvent.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                // When no update is available the view model is told so it can go on. When one is
                // available, the update flow's result comes back through onActivityResult.
                IxlevexApp.getRepoProvider().provideInAppUpdateUseCase().checkUpdateAvailable(ANDROID_1_APP_UPDATE_REQUEST_CODE, requireActivity()) { isUpdateAvailable ->
                    if (isUpdateAvailable.not()) viewModel.noAppUpdateAvailable()
                }
            }
        })

        activityViewModel.onBackPressed.observe(this, object: Observer<Void?> {
            override fun onChanged(v: Void?) {
                // A back press cancels progress with the flag set to true, the same value
                // cancelClicked checks for RESULT_FIRST_USER.
                viewModel.onCancelProgressClicked(true)
            }
        })

        viewModel.repeaterLowBatteryEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                val dialogFragment = childFragmentManager.findFragmentByTag(REPEATER_LOW_BATTERY_DIALOG_TAG)
                // Checking the child fragment manager first keeps repeated events from stacking
                // several copies of the same dialog.
                if (dialogFragment == null) {
                    ConnectLowBatteryDialogFragment.newInstance(true, false).show(childFragmentManager, REPEATER_LOW_BATTERY_DIALOG_TAG)
                }
            }
        })

        viewModel.probeLowBatteryEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                val dialogFragment = childFragmentManager.findFragmentByTag(PROBE_LOW_BATTERY_DIALOG_TAG)
                if (dialogFragment == null) {
                    // Same dedupe as the repeater dialog, with the two boolean arguments swapped.
                    ConnectLowBatteryDialogFragment.newInstance(false, true).show(childFragmentManager, PROBE_LOW_BATTERY_DIALOG_TAG)
                }
            }
        })
    }

    // True only for the states reached after the dock is connected. A null progress counts as not
    // connected.
    private fun isAtLeastDockConnected() = when (viewModel.progress.value) {
        COMPLETE, PROBE_NOT_FOUND, CONNECTING_PROBE -> true
        else -> false
    }

    // Loops a hint animation until it is cancelled. Each cycle runs two phases, each waiting 500
    // ms and then moving for 500 ms, about 2 s in all. First the dock slides 50 dp left and the
    // probe 50 dp right while the left light fades 0 to 1; then both slide back to 0 while the
    // light fades 1 to 0.
    internal fun animateRemoveProbe() {
        with (binding.viewPairingConnecting) {
            val dockLayout = this.dockLayout
            val dockLightLeft = this.dockLightLeft
            val probe = this.probe

            // Animators given a single value start from the view's current property, so each phase
            // picks up where the previous one left off.
            val translateXDockIn = ObjectAnimator.ofFloat(dockLayout, View.TRANSLATION_X, 0f)
            val translateXDockAway = ObjectAnimator.ofFloat(
                dockLayout, View.TRANSLATION_X,
                LayoutUtils.convertDpToPixel(-50f, context).toFloat()
            )

            val translateXProbeIn = ObjectAnimator.ofFloat(probe, View.TRANSLATION_X, 0f)
            val translateXProbeAway = ObjectAnimator.ofFloat(
                probe, View.TRANSLATION_X,
                LayoutUtils.convertDpToPixel(50f, context).toFloat()
            )

            val alphaShowDockLightLeft = ObjectAnimator.ofFloat(dockLightLeft, View.ALPHA, 1f, 0f)
            val alphaHideDockLightLeft = ObjectAnimator.ofFloat(dockLightLeft, View.ALPHA, 0f, 1f)

            val animateProbeNotStraight = AnimatorSet().apply {
                duration = 500
                startDelay = 500
                playTogether(translateXDockIn, translateXProbeIn, alphaShowDockLightLeft)
            }

            val animateProbeStraight = AnimatorSet().apply {
                duration = 500
                startDelay = 500
                playTogether(translateXDockAway, translateXProbeAway, alphaHideDockLightLeft)
            }

            // Any earlier running animation is cancelled before the field is replaced.
            animatorSet?.cancel()

            // Cancelling an Animator also calls onAnimationEnd, so this flag is what stops the end
            // listener from restarting the loop after a cancel.
            var animationCanceled = false
            animatorSet = AnimatorSet().apply {
                playSequentially(animateProbeStraight, animateProbeNotStraight)
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        animationCanceled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!animationCanceled) {
                            // Restarting the stored set when it ends makes the loop. It reads the
                            // field, so if another state has already swapped in a new set, that
                            // one is started instead.
                            animatorSet?.start()
                        }
                    }
                })
            }
        }
    }

    internal fun animatePhoneDockAndProbePositioning() {
        getPhoneDockAndProbeTransition().start()
    }

    // Builds, but does not start, the layout move: dock to 0, probe to 112 dp and phone to 80 dp.
    // With no duration set, the set uses the animators' default length.
    private fun getPhoneDockAndProbeTransition(): AnimatorSet {
        with (binding.viewPairingConnecting) {
            val dockLayout = this.dockLayout
            val probe = this.probe
            val phone = this.phone

            val translateXDock =
                ObjectAnimator.ofFloat(
                    dockLayout, View.TRANSLATION_X,
                    LayoutUtils.convertDpToPixel(0f, context).toFloat()
                )
            val translateXProbe =
                ObjectAnimator.ofFloat(
                    probe, View.TRANSLATION_X,
                    LayoutUtils.convertDpToPixel(112f, context).toFloat()
                )
            val translateXPhone =
                ObjectAnimator.ofFloat(
                    phone, View.TRANSLATION_X,
                    LayoutUtils.convertDpToPixel(80f, context).toFloat()
                )

            return AnimatorSet().apply {
                playTogether(translateXDock, translateXProbe, translateXPhone)
            }
        }
    }

    internal fun animateConnectToDock() {
        val dockLightLeft = binding.viewPairingConnecting.dockLightLeft
        // The left light is forced fully visible, because the remove-probe loop may have left it
        // faded.
        dockLightLeft.alpha = 1f

        val phoneDockAndProbeTransition = getPhoneDockAndProbeTransition().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Dots are hidden during the layout move and the left dots are shown once it
                    // finishes; the view model owns their visibility.
                    viewModel.hideConnectDots()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.showLeftConnectDots()
                }
            })
        }

        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            // A duration set on an AnimatorSet is passed to all its child animations, so the
            // layout move and the blink run at 500 ms per pass here.
            duration = 500

            playSequentially(phoneDockAndProbeTransition, AnimatorSet().apply {
                // Both children repeat forever, so this set only ends when it is cancelled. That
                // cancel then resets the dots through the end listener in connectDotsAnimator.
                playTogether(blinkRightLightAnimator(), leftConnectDotsAnimatorSet())
            })
            start()
        }
    }

    internal fun animateConnectToProbe() {
        val blinkRightLAnimatorSet = blinkRightLightAnimator()
        // Despite the local name, this builds the right-hand dots.
        val leftConnectDotsAnimatorSet = rightConnectDotsAnimatorSet()

        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            duration = 500
            playTogether(blinkRightLAnimatorSet, leftConnectDotsAnimatorSet)
            start()
        }
    }

    private fun rightConnectDotsAnimatorSet(): AnimatorSet {
        with (binding.viewPairingConnecting.rightConnectingDots) {
            return connectDotsAnimator(connectDot1, connectDot2, connectDot3)
        }
    }

    private fun leftConnectDotsAnimatorSet(): AnimatorSet {
        with (binding.viewPairingConnecting.leftConnectingDots) {
            return connectDotsAnimator(connectDot1, connectDot2, connectDot3)
        }
    }

    private fun blinkRightLightAnimator(): ObjectAnimator {
        val dockLightRight = binding.viewPairingConnecting.dockLightRight

        // Any previous blink is cancelled so that only one animator drives the right light's
        // alpha.
        blinkRightLightAnimator?.cancel()
        // The light fades between 0.1 and 1, going forward and then back again, with no end.
        blinkRightLightAnimator = ObjectAnimator.ofFloat(dockLightRight, View.ALPHA, 0.1f, 1f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        return blinkRightLightAnimator!!
    }

    private fun connectDotsAnimator(
        dot1: ImageView,
        dot2: ImageView,
        dot3: ImageView
    ): AnimatorSet {
        // Each dot pulses its scale and alpha together between 0.3 and 1. A start delay only holds
        // back the first pass, so the 0, 250 and 500 ms delays stay as a steady phase offset,
        // which makes a running wave across the three dots.
        fun dotAnimators(dotImageView: ImageView, startDelay: Long = 0): List<ObjectAnimator> {
            val config: ObjectAnimator.() -> Unit = {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                setStartDelay(startDelay)
            }
            return listOf(
                ObjectAnimator.ofFloat(dotImageView, View.SCALE_X, 0.3f, 1f).apply(config),
                ObjectAnimator.ofFloat(dotImageView, View.SCALE_Y, 0.3f, 1f).apply(config),
                ObjectAnimator.ofFloat(dotImageView, View.ALPHA, 0.3f, 1f).apply(config)
            )
        }

        // Applied on end, which includes a cancel, so stopped dots are not left shrunk or faded
        // halfway.
        val endConfig: (ImageView.() -> Unit) = {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        return AnimatorSet().apply {
            playTogether(
                listOf(
                    dotAnimators(dot1),
                    dotAnimators(dot2, startDelay = 250),
                    dotAnimators(dot3, startDelay = 500)
                ).flatten()
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // reset the dots to their full size and opacity
                    dot1.endConfig()
                    dot2.endConfig()
                    dot3.endConfig()
                }
            })
        }
    }

    private fun showThermometerInUseDialog() {
        val thermometerInUseFragment = CancelCurrentGuidedRecipeDialogFragment()
        // Shown through the parent fragment manager rather than the child one used for the other
        // dialogs.
        thermometerInUseFragment.show(requireFragmentManager(), "THERMOMETER_IN_USE_FRAGMENT_TAG")
    }

    internal fun enableBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Started from the activity; a RESULT_OK under REQUEST_ENABLE_BT restarts the remove-probe
        // step.
        requireActivity().startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
    }

    private fun isLocationEnabledOnDevice(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE)
        // A missing location service counts as location being off.
        return if (locationManager != null) LocationManagerCompat.isLocationEnabled(locationManager as LocationManager) else false
    }

    // Three outcomes. With the permission held and location on, the callback runs now. With the
    // permission held and location off, the location dialog or snackbar is shown. Without the
    // permission, a rationale dialog is shown if the platform asks for one, and otherwise the
    // system request goes out at once. The callback is not stored: after the dialogs, the flow
    // goes on through onRequestPermissionsResult or onActivityResult.
    internal fun requestFineLocationPermission(onPermissionGranted: () -> Unit) {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabledOnDevice()) {
                onPermissionGranted()
            } else {
                showLocationEnabledOnDeviceRequestDialog()
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showFineLocationPermissionRequestDialog()
            } else {
                onRequestPermission(BLUETOOTH_PERMISSION_REQUEST_CODE)
            }
        }
    }

    private fun showLocationPermissionsSnackBar() {
        val snackbar = Snackbar.make(
            binding.root,
            R.string.bluetooth_permission_dialog_body,
            Snackbar.LENGTH_LONG
        )
        // The action opens settings under REQUEST_CODE_APP_DETAILS_SETTINGS; coming back re-runs
        // the remove-probe step.
        snackbar.setAction(R.string.bluetooth_permission_settings, object : View.OnClickListener {
            override fun onClick(view: View) {
                NavigateUtil.openSettings(
                    AnalyticsConstants.ViewType.SETTINGS,
                    requireActivity(),
                    REQUEST_CODE_APP_DETAILS_SETTINGS
                )
            }
        })

        val snackBarTv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // The snackbar text gets a font and colour from the given resource ids, smaller text and
        // up to three lines so the longer message fits.
        snackBarTv.typeface = ResourcesCompat.getFont(snackBarTv.context, 2131296260)
        snackBarTv.setTextColor(ContextCompat.getColor(snackBarTv.context, 2131099985))
        snackBarTv.textSize = 12f
        snackBarTv.maxLines = 3
        val snackBarActionTv = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
        snackBarActionTv.typeface = ResourcesCompat.getFont(snackBarActionTv.context, 2131296256)

        snackbar.show()
    }

    private fun showLocationSettingsSnackBar() {
        val snackbar = Snackbar.make(
            binding.root,
            R.string.location_enabled_on_device_dialog_body,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(R.string.bluetooth_permission_settings, object : View.OnClickListener {
            override fun onClick(view: View) {
                // Returning from location settings re-runs the remove-probe step, whatever the
                // result.
                NavigateUtil.openLocationSettings(
                    AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                    requireActivity(),
                    REQUEST_CODE_LOCATION_SETTINGS
                )
            }
        })

        val snackBarTv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackBarTv.typeface = ResourcesCompat.getFont(snackBarTv.context, 2131296260)
        snackBarTv.setTextColor(ContextCompat.getColor(snackBarTv.context, 2131099985))
        snackBarTv.textSize = 12.0f
        snackBarTv.maxLines = 3
        val snackBarActionTv = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
        snackBarActionTv.typeface = ResourcesCompat.getFont(snackBarActionTv.context, 2131296256)

        snackbar.show()
    }

    private fun showFineLocationPermissionRequestDialog() {
        val title = getString(R.string.bluetooth_permission_dialog_title)
        val body = getString(R.string.bluetooth_permission_dialog_body)
        val positiveText = getString(com.ixlevex.android.R.string.permission_lets_do_this)
        val negativeText = getString(com.ixlevex.android.R.string.permission_no_thanks)

        val permissionDialogUiModel = PermissionDialogUiModel(title, body, positiveText, negativeText)
        // The dialog reports back through this fragment's PermissionCallback methods, with
        // BLUETOOTH_PERMISSION_REQUEST_CODE as its id.
        PermissionDialogFragment.newInstance(BLUETOOTH_PERMISSION_REQUEST_CODE, permissionDialogUiModel).show(childFragmentManager, PermissionDialogFragment::class.java.simpleName)
    }

    private fun showLocationEnabledOnDeviceRequestDialog() {
        // Which is shown depends on the view model's flag: the dialog when it is true, the
        // snackbar with a settings action when it is false.
        when {
            viewModel.isDeviceLocationEnabled() -> {
                val title = getString(R.string.location_enabled_on_device_dialog_title)
                val body = getString(R.string.location_enabled_on_device_dialog_body)
                val positiveText = getString(com.ixlevex.android.R.string.permission_lets_do_this)
                val negativeText = getString(com.ixlevex.android.R.string.permission_no_thanks)

                val permissionDialogUiModel = PermissionDialogUiModel(title, body, positiveText, negativeText)
                PermissionDialogFragment.newInstance(LOCATION_STATE_ON_DEVICE_REQUEST_CODE, permissionDialogUiModel).show(childFragmentManager, PermissionDialogFragment::class.java.simpleName)
            }
            else -> showLocationSettingsSnackBar()
        }
    }

    // Called by the permission dialogs and also directly from requestFineLocationPermission. The
    // Bluetooth code asks the system for PermissionsRepo.PERMISSION_BLUETOOTH; the location code
    // opens the device location settings.
    override fun onRequestPermission(permissionRequestCode: Int) {
        when (permissionRequestCode) {
            BLUETOOTH_PERMISSION_REQUEST_CODE -> {
                YLog.debug(ConnectToolActivity.TAG, "requestPermissions()")
                requestPermissions(PermissionsRepo.PERMISSION_BLUETOOTH, BLUETOOTH_PERMISSION_REQUEST_CODE)
            }
            LOCATION_STATE_ON_DEVICE_REQUEST_CODE -> {
                NavigateUtil.openLocationSettings(
                    AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                    requireActivity(),
                    REQUEST_CODE_LOCATION_SETTINGS
                )
            }
        }
    }

    override fun onPermissionDialogDismiss(permissionRequestCode: Int, isDismissOnRequestPermission: Boolean) {
        // Only a dismissal that did not lead to a request counts as a refusal, and only the
        // location dialog reports it; dismissing the Bluetooth dialog does nothing.
        if (!isDismissOnRequestPermission) {
            when (permissionRequestCode) {
                LOCATION_STATE_ON_DEVICE_REQUEST_CODE -> viewModel.onDeviceLocationEnabledDenied()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            BLUETOOTH_PERMISSION_REQUEST_CODE -> {
                // A request that was interrupted gives empty arrays, so the size check fails first
                // and grantResults[0] is never read; the snackbar is shown. When granted, location
                // must still be on before probe removal goes on.
                if (permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    when {
                        isLocationEnabledOnDevice() -> viewModel.removeProbeContinue()
                        else -> showLocationEnabledOnDeviceRequestDialog()
                    }
                } else {
                    showLocationPermissionsSnackBar()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
