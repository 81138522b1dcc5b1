/*
 * Runs the thermometer connect step screen. It gets two view models from the activity-scoped
 * provider, built with the repeater id taken from the arguments. Observers react to their events
 * by finishing the activity, opening help, asking for Bluetooth, location permission or location
 * settings, and showing low battery dialogs. The progress value picks which dock, probe, phone and
 * dot animation plays. Two fields hold the running animation and the right-light blinker, and each
 * new animation cancels the one before it. The activity results and permission results handled
 * below pick the flow back up where it paused.
 */
package com.ixlevex.android.dynamicthermometer.connect.fragment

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
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.activity.ConnectToolActivity
import com.ixlevex.android.dynamicthermometer.connect.factory.ConnectApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.BLUETOOTH_ISSUES
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.COMPLETE
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.CONNECTING_PROBE
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.CONNECTING_REPEATER
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.PROBE_NOT_FOUND
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.REMOVE_PROBE
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.REPEATER_NOT_FOUND
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectViewModel
import com.ixlevex.android.dynamicthermometer.databinding.FragmentThermometerConnectBinding
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.util.LayoutUtils
import com.ixlevex.android.util.NavigateUtil
import java.io.Serializable

/**
 * Besides being the screen, the fragment acts as the PermissionCallback for the
 * PermissionDialogFragment instances it shows with request codes 3 and 4.
 */
class ConnectStepFragment : Fragment(), PermissionCallback {
  private lateinit var viewModel: ConnectStepViewModel
  private lateinit var activityViewModel: ConnectViewModel
  private lateinit var binding: FragmentThermometerConnectBinding
  /**
   * Holds the right dock light blinker. blinkRightLightAnimator() rebuilds it on each call and
   * cancels the old one first, and the terminal progress states cancel it too.
   */
  private var blinkRightLightAnimator: ObjectAnimator? = null
  /**
   * Holds the current top-level animation. Each animate method cancels it before storing its own
   * set, so only one looping animation drives the views at a time.
   */
  private var animatorSet: AnimatorSet? = null

  companion object {

    private val TAG = ConnectStepFragment::class.java.simpleName
    private const val BUNDLE_REPEATER_ID = "bundle_repeater_id"

    /**
     * A null repeaterId is stored as is and read back as null in onCreateView.
     */
    fun newInstance(repeaterId: String?) = ConnectStepFragment().apply {
      arguments = bundleOf(BUNDLE_REPEATER_ID to repeaterId)
    }

    /**
     * Builds three animators for one dot, scaling X and Y and fading alpha from 0.3 to 1 over 500
     * ms, reversing forever. All three share startDelay, so with delay 250 this dot pulses 250 ms
     * behind a dot with delay 0.
     */
    private fun dotObjectAnimator(view: ImageView, startDelay: Long = 0): List<ObjectAnimator> {
      val config: ObjectAnimator.() -> Unit = {
        duration = 500
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
        this.startDelay = startDelay
      }

      return listOf(
        ObjectAnimator.ofFloat(
          view,
          View.SCALE_X,
          0.3f,
          1.0f
        ).apply(config),
        ObjectAnimator.ofFloat(
          view,
          View.SCALE_Y,
          0.3f,
          1.0f
        ).apply(config),
        ObjectAnimator.ofFloat(
          view,
          View.ALPHA,
          0.3f,
          1.0f
        ).apply(config)
      )
    }
  }

  /**
   * Used with findFragmentByTag so a repeated low battery event does not stack a second dialog of
   * the same kind.
   */
  private val REPEATER_LOW_BATTERY_DIALOG_TAG = "ConnectLowBatteryDialogFragment::class.java.simpleName_repeaterLowBatteryEvent"

  private val PROBE_LOW_BATTERY_DIALOG_TAG = "ConnectLowBatteryDialogFragment::class.java.simpleName_probeLowBatteryEvent"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val repeaterId = arguments?.getString(BUNDLE_REPEATER_ID)
    // The factory receives the repeater id. Because the provider is scoped to the activity, an
    // existing view model is reused and the factory only matters on first creation.
    val factory = ConnectApplianceViewModelFactory(requireActivity().application, repeaterId)
    val activityProvider = ViewModelProvider(requireActivity(), factory)
    // Both view models are activity scoped, so this fragment shares their state with anything else
    // in the same activity.
    viewModel = activityProvider.get(ConnectStepViewModel::class.java)
    activityViewModel = activityProvider.get(ConnectViewModel::class.java)

    binding = FragmentThermometerConnectBinding.inflate(inflater, container, false).apply {
      // A lifecycle owner is needed so LiveData used in the layout binding updates the views.
      lifecycleOwner = this@ConnectStepFragment
      viewModel = this@ConnectStepFragment.viewModel
    }

    initObservers()
    return binding.root
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result is first passed to the in-app update use case, whatever the request code.
    IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
      .onActivityResult(requestCode, resultCode, requireActivity())
    // help slides screen
    if (1076 == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        // Setting COMPLETE here triggers the progress observer, which settles the views and stops
        // the loops.
        viewModel.progress.value = COMPLETE
      }
    // bluetooth enable request
    } else if (1075 == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        // ok to continue remove probe
        viewModel.onRemoveProbeClicked()
      }
    // app settings or location settings
    } else if (1081 == requestCode ||
      1082 == requestCode
    ) {
      // ok to continue remove probe
      viewModel.onRemoveProbeClicked()
    }
  }

  private fun initObservers() {

    // Continue ends the flow with RESULT_OK.
    viewModel.continueClicked.observe(viewLifecycleOwner) {
      activity?.setResult(Activity.RESULT_OK)
      activity?.finish()
    }

    viewModel.cancelClicked.observe(viewLifecycleOwner) {
      // Cancel returns OK once the dock is reached: CONNECTING_PROBE, PROBE_NOT_FOUND or COMPLETE.
      // Before that the boolean payload decides, so true gives RESULT_FIRST_USER and false gives
      // RESULT_CANCELED.
      val result = when {
        isAtLeastDockConnected() -> Activity.RESULT_OK
        else -> if (it) Activity.RESULT_FIRST_USER else Activity.RESULT_CANCELED
      }

      activity?.setResult(result)

      activity?.also {
        // Marks the activity's own intent before finishing, with the same string as both key and
        // value.
        it.intent?.putExtra("DO_NOT_OVERRIDE_RESULT", "DO_NOT_OVERRIDE_RESULT")
        it.finish()
      }
    }

    viewModel.instructionDetailClicked.observe(viewLifecycleOwner) {
      val helpIntent = Intent(context, HelpSlidesActivity::class.java).apply {
        // The as cast throws if connectionEntryUI is null or not Serializable.
        putExtra("connection_entry_extra_key", viewModel.connectionEntryUI as Serializable)
        putExtra("current_cooking_status_extra_key", R.string.ready_to_cook)
        putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", viewModel.repeaterId)
      }
      // Started through the activity with code 1076, the code onActivityResult uses to set
      // COMPLETE.
      requireActivity().startActivityForResult(helpIntent, 1076)
    }

    viewModel.progress.observe(viewLifecycleOwner) {
      when (it) {
        REMOVE_PROBE -> animateRemoveProbe()
        CONNECTING_REPEATER -> animateConnectToDock()
        // The parts are first moved into their connected positions, then the probe-side dots
        // start.
        CONNECTING_PROBE -> {
          animatePhoneDockAndProbePositioning()
          animateConnectToProbe()
        }
        // End states snap the parts into position and cancel both looping animators.
        BLUETOOTH_ISSUES, REPEATER_NOT_FOUND, PROBE_NOT_FOUND, COMPLETE -> {
          animatePhoneDockAndProbePositioning()
          blinkRightLightAnimator?.cancel()
          animatorSet?.cancel()
        }
        else -> {
        }
      }
    }

    viewModel.enableBluetoothEvent.observe(viewLifecycleOwner) {
      enableBluetooth()
    }

    viewModel.checkRemoveProbeEvent.observe(viewLifecycleOwner) {
      // removeProbeContinue runs at once only if permission is granted and location is on.
      // Otherwise a dialog, request or snackbar is shown and the flow resumes from
      // onRequestPermissionsResult or onActivityResult.
      requestFineLocationPermission {
        viewModel.removeProbeContinue()
      }
    }

    viewModel.appUpdateRequiredEvent.observe(viewLifecycleOwner) {
      // If an update is available nothing more happens here. Only when there is none does the
      // connected thermometer check go on.
      IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
        .checkUpdateAvailable(1, requireActivity()) { isUpdateAvailable ->
          if (!isUpdateAvailable) {
            viewModel.checkForAlreadyConnectedThermometers()
          }
        }
    }

    activityViewModel.onBackPressed.observe(viewLifecycleOwner) {
      // Back press is turned into a cancel with true.
      viewModel.onCancelProgressClicked(true)
    }

    viewModel.repeaterLowBatteryEvent.observe(viewLifecycleOwner) {
      val prevBatteryDialog = childFragmentManager.findFragmentByTag(REPEATER_LOW_BATTERY_DIALOG_TAG)
      if (prevBatteryDialog == null) {
        ConnectLowBatteryDialogFragment.newInstance(true, false).show(childFragmentManager, REPEATER_LOW_BATTERY_DIALOG_TAG)
      }
    }

    viewModel.probeLowBatteryEvent.observe(viewLifecycleOwner) {
      val prevBatteryDialog = childFragmentManager.findFragmentByTag(PROBE_LOW_BATTERY_DIALOG_TAG)
      if (prevBatteryDialog == null) {
        ConnectLowBatteryDialogFragment.newInstance(false, true).show(childFragmentManager, PROBE_LOW_BATTERY_DIALOG_TAG)
      }
    }

    viewModel.navigateToConnectOneThermometerPrompt.observe(viewLifecycleOwner) {
      // When the one-thermometer prompt is dismissed, progress goes back to REMOVE_PROBE, and the
      // observer restarts the remove-probe animation.
      val dialog = ConnectOneThermometerDialogFragment.newInstance(object : ConnectOneThermometerDialogFragment.DialogCallback {
        override fun onDialogDismiss() {
          viewModel.progress.value = REMOVE_PROBE
        }
      })
      dialog.show(childFragmentManager, "ConnectOneThermometerDialogFragment")
    }
  }

  private fun isAtLeastDockConnected(): Boolean {
    // A null progress counts as not connected.
    return when (viewModel.progress.value) {
      CONNECTING_PROBE, PROBE_NOT_FOUND, COMPLETE -> true
      else -> false
    }
  }

  private fun animateRemoveProbe() {
    val dock = binding.viewPairingConnecting.dockLayout
    val dockLight = binding.viewPairingConnecting.dockLightLeft
    val probe = binding.viewPairingConnecting.probe

    // The dock moves 50 dp left and the probe 50 dp right, so they pull apart before being reset.
    val translateX = LayoutUtils.convertDpToPixel(-50.0f, context)
    val animTranslationX = LayoutUtils.convertDpToPixel(50.0f, context)
    // Each half has a 500 ms delay and 500 ms of motion, so one cycle of moveDock then resetDock
    // lasts 2000 ms.
    val resetDock = AnimatorSet().apply {
      duration = 500
      startDelay = 500
      playTogether(
        ObjectAnimator.ofFloat(dock, View.TRANSLATION_X, 0f),
        ObjectAnimator.ofFloat(probe, View.TRANSLATION_X, 0f),
        ObjectAnimator.ofFloat(dockLight, View.ALPHA, 1f, 0f)
      )
    }
    val moveDock = AnimatorSet().apply {
      duration = 500
      startDelay = 500
      playTogether(
        ObjectAnimator.ofFloat(dock, View.TRANSLATION_X, translateX),
        ObjectAnimator.ofFloat(probe, View.TRANSLATION_X, animTranslationX),
        ObjectAnimator.ofFloat(dockLight, View.ALPHA, 0f, 1f)
      )
    }

    animatorSet?.cancel()
    // When a set is canceled, onAnimationCancel is followed by onAnimationEnd. This flag keeps
    // that end call from restarting the loop.
    var animationCanceled = false

    val removeProbeAnimationSet = AnimatorSet().apply {
      playSequentially(moveDock, resetDock)
    }

    removeProbeAnimationSet.start()
    // The listener is added after start() but still gets the end call, because the set runs for
    // about two seconds.
    removeProbeAnimationSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationCancel(animation: Animator) {
        animationCanceled = true
      }

      override fun onAnimationEnd(animation: Animator) {
        if (!animationCanceled) {
          // By then animatorSet holds this same set, so the remove-probe animation loops.
          // Replacing it goes through cancel first, which sets the flag and stops the loop.
          animatorSet?.start()
        }
      }
    })

    animatorSet = removeProbeAnimationSet
  }

  private fun animatePhoneDockAndProbePositioning() {
    getPhoneDockAndProbeTransition().start()
  }

  /**
   * Builds a new set on each call: dock back to 0, probe to 112 dp and phone to 80 dp. When played
   * alone it uses the default duration.
   */
  private fun getPhoneDockAndProbeTransition(): AnimatorSet {
    val dock = binding.viewPairingConnecting.dockLayout
    val probe = binding.viewPairingConnecting.probe
    val phone = binding.viewPairingConnecting.phone
    val translateX = LayoutUtils.convertDpToPixel(0.0f, context)
    val animTranslationX = LayoutUtils.convertDpToPixel(112.0f, context)
    val animTranslationPhoneX = LayoutUtils.convertDpToPixel(80f, context)

    return AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(dock, View.TRANSLATION_X, translateX),
        ObjectAnimator.ofFloat(probe, View.TRANSLATION_X, animTranslationX),
        ObjectAnimator.ofFloat(phone, View.TRANSLATION_X, animTranslationPhoneX)
      )
    }
  }

  private fun animateConnectToDock() {
    // The left light is set fully visible at once, without animating.
    binding.viewPairingConnecting.dockLightLeft.alpha = 1f

    val dockTransitionAnimation = getPhoneDockAndProbeTransition().apply {
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          super.onAnimationStart(animation)
          // Dots are hidden while the parts slide and the left dots are shown once the slide ends.
          viewModel.hideConnectDots()
        }

        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          viewModel.showLeftConnectDots()
        }
      })
    }

    animatorSet?.cancel()

    val connectAnimatorSet = AnimatorSet().apply {
      // A duration on the set is applied to its child animations. That makes each half-cycle of
      // the blinker 500 ms and overrides the transition's default.
      duration = 500
    }

    val dotrightAndleftSet = AnimatorSet().apply {
      playTogether(blinkRightLightAnimator(), leftConnectDotsAnimatorSet())
    }
    // The slide runs first, then the blinker and left dots together. Those repeat forever, so the
    // set only stops when canceled.
    connectAnimatorSet.playSequentially(dockTransitionAnimation, dotrightAndleftSet)
    connectAnimatorSet.start()

    animatorSet = connectAnimatorSet
  }

  private fun animateConnectToProbe() {
    animatorSet?.cancel()
    // Only the right-side dots and the blinker run here. The positioning transition is started
    // separately by the observer just before.
    val connectAnimatorSet = AnimatorSet().apply {
      duration = 500
      playTogether(blinkRightLightAnimator(), rightConnectDotsAnimatorSet())
    }

    connectAnimatorSet.start()

    animatorSet = connectAnimatorSet
  }

  private fun rightConnectDotsAnimatorSet(): AnimatorSet {
    val rightConnectDots = binding.viewPairingConnecting.rightConnectingDots
    val item1 = rightConnectDots.connectDot1
    val item2 = rightConnectDots.connectDot2
    val item3 = rightConnectDots.connectDot3
    return connectDotsAnimator(item1, item2, item3)
  }

  private fun leftConnectDotsAnimatorSet(): AnimatorSet {
    val leftConnectDots = binding.viewPairingConnecting.leftConnectingDots
    val item1 = leftConnectDots.connectDot1
    val item2 = leftConnectDots.connectDot2
    val item3 = leftConnectDots.connectDot3
    return connectDotsAnimator(item1, item2, item3)
  }

  private fun blinkRightLightAnimator(): ObjectAnimator {
    val animationTarget = binding.viewPairingConnecting.dockLightRight
    // Cancelling first keeps one blinker on dockLightRight, even though the old one may still be a
    // child of a set.
    blinkRightLightAnimator?.cancel()
    blinkRightLightAnimator = ObjectAnimator.ofFloat(animationTarget, View.ALPHA, 0.1f, 1.0f).apply {
      repeatCount = ObjectAnimator.INFINITE
      repeatMode = ObjectAnimator.REVERSE
    }
    return blinkRightLightAnimator as ObjectAnimator
  }

  /**
   * Dots 1, 2 and 3 start at 0, 250 and 500 ms, so they pulse in sequence. Because end follows
   * cancel, endConfig leaves them fully visible at normal size whenever the set stops.
   */
  private fun connectDotsAnimator(dot1: ImageView, dot2: ImageView, dot3: ImageView): AnimatorSet {
    val endConfig: ImageView.() -> Unit = {
      alpha = 1f
      scaleX = 1f
      scaleY = 1f
    }
    val allAnimations = listOf(dotObjectAnimator(dot1), dotObjectAnimator(dot2, 250), dotObjectAnimator(dot3, 500)).flatten()

    return AnimatorSet().apply {
      playTogether(
        allAnimations
      )
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          dot1.apply(endConfig)
          dot2.apply(endConfig)
          dot3.apply(endConfig)
        }
      })
    }
  }

  private fun enableBluetooth() {
    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    // The result comes back as code 1075 in onActivityResult.
    requireActivity().startActivityForResult(enableBtIntent, 1075)
  }

  /**
   * Returns false when the location service cannot be obtained as a LocationManager.
   */
  private fun isLocationEnabledOnDevice() =
    (requireActivity().getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
      ?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

  private fun requestFineLocationPermission(
    onPermissionGranted: () -> Unit
  ) {
    // With permission granted, device location decides the next step. When the platform says a
    // rationale is due, the explanation dialog is shown. Otherwise the system request is made
    // directly.
    when {
      ActivityCompat.checkSelfPermission(
        requireActivity(),
        Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED -> {
        if (isLocationEnabledOnDevice()) {
          onPermissionGranted()
        } else {
          showLocationEnabledOnDeviceRequestDialog()
        }
      }
      ActivityCompat.shouldShowRequestPermissionRationale(
        requireActivity(),
        Manifest.permission.ACCESS_FINE_LOCATION
      ) -> {
        showFineLocationPermissionRequestDialog()
      }
      else -> onRequestPermission(3)
    }
  }

  /**
   * Shown after a denial. Its action opens app settings with code 1081, and the return retries the
   * remove-probe flow.
   */
  private fun showLocationPermissionsSnackBar() {
    Snackbar.make(
      binding.root,
      R.string.bluetooth_permission_dialog_body,
      Snackbar.LENGTH_LONG
    ).apply {
      setAction(R.string.bluetooth_permission_settings) {
        NavigateUtil.openSettings(AnalyticsConstants.ViewType.SETTINGS, requireActivity(), 1081)
      }
      // Restyles the snackbar's built-in text views, looked up by their library ids.
      view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_text).apply {
        typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_regular)
        setTextColor(ContextCompat.getColor(context, com.ixlevex.android.R.color.snackbar_grey_text))
        textSize = 12F
        maxLines = 3
      }
      view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_action).apply {
        typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_bold)
      }
      show()
    }
  }

  /**
   * Its action opens device location settings with code 1082, the same code used by request code
   * 4.
   */
  private fun showLocationSettingsSnackBar() {
    Snackbar.make(
      binding.root,
      R.string.location_enabled_on_device_dialog_body,
      Snackbar.LENGTH_LONG
    ).apply {
      setAction(R.string.bluetooth_permission_settings) {
        NavigateUtil.openLocationSettings(AnalyticsConstants.ViewType.LOCATION_SETTINGS, requireActivity(), 1082)
      }
      view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_text).apply {
        typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_regular)
        setTextColor(ContextCompat.getColor(context, com.ixlevex.android.R.color.snackbar_grey_text))
        textSize = 12F
        maxLines = 3
      }
      view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_action).apply {
        typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_bold)
      }
      show()
    }
  }

  private fun showFineLocationPermissionRequestDialog() {
    val permissionDialogUiModel = PermissionDialogUiModel(
      getString(R.string.bluetooth_permission_dialog_title),
      getString(R.string.bluetooth_permission_dialog_body),
      getString(com.ixlevex.android.R.string.permission_lets_do_this),
      getString(com.ixlevex.android.R.string.permission_no_thanks)
    )
    // Code 3 ties this dialog to the system permission request in onRequestPermission.
    PermissionDialogFragment.newInstance(3, permissionDialogUiModel)
      .show(childFragmentManager, PermissionDialogFragment::class.java.simpleName)
  }

  private fun showLocationEnabledOnDeviceRequestDialog() {
    // The branch follows the view model's check, not isLocationEnabledOnDevice. A true answer
    // shows the dialog with code 4, and false shows the settings snackbar.
    if (viewModel.isDeviceLocationEnabled()) {
      val permissionDialogUiModel = PermissionDialogUiModel(
        getString(R.string.location_enabled_on_device_dialog_title),
        getString(R.string.location_enabled_on_device_dialog_body),
        getString(com.ixlevex.android.R.string.permission_lets_do_this),
        getString(com.ixlevex.android.R.string.permission_no_thanks)
      )

      PermissionDialogFragment.newInstance(4, permissionDialogUiModel)
        .show(childFragmentManager, PermissionDialogFragment::class.java.simpleName)
    } else {
      showLocationSettingsSnackBar()
    }
  }

  /**
   * Code 3 asks the system for PERMISSION_BLUETOOTH, and the answer arrives in
   * onRequestPermissionsResult. Code 4 opens location settings and reports back through code 1082.
   */
  override fun onRequestPermission(permissionRequestCode: Int) {
    when (permissionRequestCode) {
      3 -> {
        YLog.debug(ConnectToolActivity.TAG, "requestPermissions()")
        requestPermissions(PermissionsRepo.PERMISSION_BLUETOOTH, 3)
      }
      4 -> {
        NavigateUtil.openLocationSettings(AnalyticsConstants.ViewType.LOCATION_SETTINGS, requireActivity(), 1082)
      }
    }
  }

  override fun onPermissionDialogDismiss(permissionRequestCode: Int, isDismissOnRequestPermission: Boolean) {
    // A dismissal caused by accepting the dialog is ignored, since the accept path already acted.
    if (isDismissOnRequestPermission) {
      return
    }

    when (permissionRequestCode) {
      4 -> {
        // Only a decline of the location dialog is reported. A declined code 3 dialog does nothing
        // more.
        viewModel.onDeviceLocationEnabledDenied()
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
    when (requestCode) {
      3 -> {
        // The size check runs first, so an empty result from an interrupted request never reads
        // grantResults[0]. Anything but exactly one granted permission shows the settings
        // snackbar.
        if (1 == permissions.size && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
          if (isLocationEnabledOnDevice()) {
            viewModel.removeProbeContinue()
          } else {
            showLocationEnabledOnDeviceRequestDialog()
          }
        } else {
          showLocationPermissionsSnackBar()
        }
      }
      else -> {
        // Other request codes go to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      }
    }
  }
}
