/*
 * Hosts the screen shown before a cook starts: it builds the pre-cook and battery-widget view
 * models from one factory keyed by the repeater id, binds them to the layout and hands navigation
 * events from fragments and the view model to other activities or nav destinations. Lifecycle
 * callbacks drive connection upkeep: onStart asks the view model to ensure Bluetooth, onResume
 * checks device location and registers a Bluetooth state receiver, and onPause unregisters it. A
 * location dialog and a snackbar both send the user to location settings, and the dialog callbacks
 * report acceptance or denial back to the view model.
 */
package com.ixlevex.android.dynamicthermometer.precook.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.dynamicthermometer.BluetoothStateChangesReceiver
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.databinding.ActivityPreCookBinding
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.fragment.SelectCookFoodFragmentDirections
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerServiceMessenger
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.activity.SettingsActivity
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.util.navigateSafe

class PreCookActivity : AppCompatActivity(), PermissionCallback, PrecookNavigation {

    private lateinit var preCookViewModel: PreCookViewModel
    private lateinit var batteryWidgetViewModel: BatteryWidgetViewModel
    private lateinit var binding: ActivityPreCookBinding
    /**
     * Defaults to empty and is replaced in onCreate only when the launching intent carries the
     * repeater id extra; it must be set before the factory and the Bluetooth receiver are built.
     */
    private var repeaterId: String = ""

    private var bluetoothStateChangesReceiver: BluetoothStateChangesReceiver? = null
    private var bluetoothChangesFilter: IntentFilter? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. The callback touches preCookViewModel, which is only
     * assigned in onCreate.
     */
    private val enableBluetoothWithResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK from the Bluetooth enable request triggers a reconnect; a
                // cancelled request leaves the connection state untouched.
                preCookViewModel.reconnectCurrentThermometer()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lock screen orientation if needed depending on device type
        if (resources.getBoolean(R.bool.portrait_only)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Get intent extras
        intent.extras?.getString(
            "com.ixlevex.android.activities.EXTRA_REPEATER_ID"
        )?.let {
            repeaterId = it
        }

        // One factory serves both view models, so both are created with the same repeater id.
        val factory = PreCookViewModelFactory(application, repeaterId)

        // Init view models
        preCookViewModel = ViewModelProvider(this, factory)[PreCookViewModel::class.java]
        batteryWidgetViewModel = ViewModelProvider(this, factory)[BatteryWidgetViewModel::class.java]

        // The binding is created after both view models exist, because the layout variables are
        // assigned from them right below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_cook)

        // Set binding variables
        binding.apply {
            lifecycleOwner = this@PreCookActivity
            this.preCookViewModel = this@PreCookActivity.preCookViewModel
            this.batteryWidgetViewModel = this@PreCookActivity.batteryWidgetViewModel
        }

        // Register the viewModel as an observer so that it can get notified about the activity and
        // lifecycle
        lifecycle.addObserver(preCookViewModel)

        initToolbar()
        initObservers()
        // Runs last so it uses the repeaterId already read from the intent.
        initBluetoothChangesReceiver(repeaterId)
    }

    override fun onStart() {
        super.onStart()
        // Passes the launcher so the view model can ask the user to turn Bluetooth on, with the
        // result coming back through the callback above.
        preCookViewModel.ensureBluetoothConnection(enableBluetoothWithResultLauncher)
    }

    override fun onResume() {
        super.onResume()
        // When location is off, the last connection status is not restored. The dialog-or-snackbar
        // path handles that case instead.
        if (isLocationEnabledOnDevice()) {
            preCookViewModel.restoreLastConnectionStatus()
        } else {
            showLocationEnabledOnDeviceRequestDialog()
        }

        // Registration is paired with the unregister in onPause under the same null check, so the
        // receiver is only unregistered when it was registered. Unregistering a receiver that was
        // never registered throws.
        bluetoothStateChangesReceiver?.let {
            registerReceiver(it, bluetoothChangesFilter)
        }
    }

    override fun onPause() {
        super.onPause()
        bluetoothStateChangesReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onDestroy() {
        // Remove viewModel from the lifecycle observers
        lifecycle.removeObserver(preCookViewModel)
        super.onDestroy()
    }

    /*
    Override touch interceptor, so when battery icon visible and user tap somewhere else on screen
    will hide it.
    */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Gets the on-screen bounds of the status layout so touch coordinates (rawX/rawY,
        // screen-based) can be compared against it.
        val statusLayoutLocation = Rect()
        binding.deviceStatusLayout.root.getGlobalVisibleRect(statusLayoutLocation)

        ev?.apply {
            // Example: the widget is visible and the user taps outside the status layout. The
            // widget is hidden and true is returned, so that tap reaches no view. A tap inside the
            // layout passes through, and the status click toggles the widget instead.
            if (!statusLayoutLocation.contains(rawX.toInt(), rawY.toInt())) {
                val isVisible = batteryWidgetViewModel.batteryWidgetVisible.value ?: false
                // Hidden on every outside touch, even when it is already hidden, so the state is
                // always false afterwards.
                batteryWidgetViewModel.batteryWidgetVisible.value = false

                // If battery widget is visible, consume tap event
                if (isVisible)
                    return true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun isLocationEnabledOnDevice(): Boolean {
        // Falls back to false when the location service is unavailable.
        return getSystemService(Context.LOCATION_SERVICE)?.let {
            LocationManagerCompat.isLocationEnabled(it as LocationManager)
        } ?: false
    }

    private fun initToolbar() {
        setSupportActionBar(binding.includeViewToolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun initObservers() {
        preCookViewModel.navigationClicked.observe(this) {
            // Treats the view model's navigation click as a back press, so it follows the same
            // path as the system back button.
            onBackPressed()
        }

        preCookViewModel.statusInfoClicked.observe(this) {
            batteryWidgetViewModel.toggleVisibility()
        }

        preCookViewModel.navigateToMockThermometerScreen.observe(this) {
            navigateToMockThermometerScreen(it)
        }
    }

    private fun navigateToMockThermometerScreen(repeaterId: String) {
        val intent = Intent(this, MockThermometerActivity::class.java)
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        startActivity(intent)
    }

    override fun navigateToCookingActivity() {
        // The cook service is started before CookingActivity is launched, using the same repeater
        // id that goes into the intent.
        startCookingService()
        val cookingActivityIntent = Intent(this, CookingActivity::class.java)
        cookingActivityIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID",
            preCookViewModel.repeaterId)
        // Request code of the cook setup flow
        startActivityForResult(
            cookingActivityIntent,
            1074
        )
    }

    private fun startCookingService() {
        IxlevexThermometerServiceMessenger.startCook(this, preCookViewModel.repeaterId)
    }

    override fun navigateToSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        // With these flags, an existing SettingsActivity is brought to the front instead of
        // stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("DEEPLINK_ACTION_SETTINGS", SettingsMenuEnum.MY_ACCOUNT.name)
        intent.putExtra("com.ixlevex.android.feature.settings.activity.EXTRA_FINISH_ON_BACK_PRESS", true)
        startActivity(intent)
    }

    override fun navigateToAssistedInsertionFragment(cookName: String, cutType: CutType) {
        // Both fragment navigations resolve the controller from nav_host_fragment and go through
        // navigateSafe, passing OvenPrecookData built with this activity's repeaterId.
        navHostController().navigateSafe(
            SelectCookFoodFragmentDirections.toAssistedProbeInsertion(OvenPrecookData("", repeaterId)))
    }

    override fun navigateToCutTypeSelectBottomSheet(cookName: String) {
        navHostController().navigateSafe(
            SelectCookFoodFragmentDirections.toSelectCutType(OvenPrecookData("", repeaterId)))
    }

    /**
     * The cast assumes the fragment with id nav_host_fragment in the layout is a NavHostFragment.
     */
    private fun navHostController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun navigateToAssistance(thermometerConnectionEntryUi: ThermometerConnectionEntryUi) {
        val intent = Intent(this, HelpSlidesActivity::class.java).apply {
            putExtra("connection_entry_extra_key", thermometerConnectionEntryUi)
            putExtra("current_cooking_status_extra_key", R.string.ready_to_cook)
            putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful return from the cooking flow closes this screen, and it passes
            // RESULT_OK up to its own caller. Every other result goes to super.
            if (requestCode == 1074) {
                // Trigger finish event
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showLocationEnabledOnDeviceRequestDialog() {
        // When the view model's check is true, the user gets the in-app dialog. Otherwise a
        // snackbar points to settings and the device is marked as disconnected.
        if (preCookViewModel.isDeviceLocationEnabled()) {
            showEnableDeviceLocationDialog()
        } else {
            showLocationSettingsSnackBar()
            preCookViewModel.setDeviceToDisconnect()
        }
    }

    private fun showEnableDeviceLocationDialog() {
        val uiModel = PermissionDialogUiModel(
            getString(R.string.location_enabled_on_device_dialog_title),
            getString(R.string.location_enabled_on_device_dialog_body),
            getString(com.ixlevex.android.R.string.permission_lets_do_this),
            getString(com.ixlevex.android.R.string.permission_no_thanks)
        )
        // 4 is the device location request code
        val dialog =
            PermissionDialogFragment.newInstance(4, uiModel)
        dialog.show(supportFragmentManager, PermissionDialogFragment::class.java.simpleName)
    }

    fun showLocationSettingsSnackBar() {
        // The action opens location settings with the same request code (1082) as the dialog path
        // in onRequestPermission.
        Snackbar.make(binding.root, R.string.location_enabled_on_device_dialog_body, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.bluetooth_permission_settings) {
                NavigateUtil.openLocationSettings(
                    AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                    this@PreCookActivity,
                    1082
                )
            }

            view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_text).apply {
                typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_regular)
                setTextColor(ContextCompat.getColor(context, com.ixlevex.android.R.color.snackbar_grey_text))
                textSize = 12f
                // Allows the longer dialog body text to wrap instead of being cut off at the
                // snackbar's default height.
                maxLines = 3
            }

            view.findViewById<TextView>(com.ixlevex.android.R.id.snackbar_action).apply {
                typeface = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_bold)
            }
            show()
        }
    }

    private fun initBluetoothChangesReceiver(repeaterId: String?) {
        if (repeaterId != null) {
            // The receiver gets the same launcher as onStart, so re-enabling Bluetooth after a
            // state change also ends in reconnectCurrentThermometer.
            bluetoothStateChangesReceiver = BluetoothStateChangesReceiver(
                enableBluetoothWithResultLauncher, repeaterId, 30L
            )
            bluetoothChangesFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    }

    override fun onRequestPermission(permissionRequestCode: Int) {
        when (permissionRequestCode) {
            // The user accepted the location dialog, so the device location settings are opened.
            4 -> {
                // Request code is used to open settings
                NavigateUtil.openLocationSettings(
                    AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                    this@PreCookActivity,
                    1082
                )
            }
            else -> {
                // Nothing to do here
            }
        }
    }

    override fun onPermissionDialogDismiss(
        permissionRequestCode: Int,
        isDismissOnRequestPermission: Boolean
    ) {
        // A dismissal caused by pressing the request button has already been handled in
        // onRequestPermission, so it must not also count as a denial.
        if (isDismissOnRequestPermission) return

        when (permissionRequestCode) {
            4 -> {
                // Handle as permission denial
                preCookViewModel.onDeviceLocationEnabledDenied()
            }
            else -> {
                // Nothing to do here
            }
        }
    }

    companion object {
        // debug tag
        val TAG = "PreCookActivity"
    }
}
