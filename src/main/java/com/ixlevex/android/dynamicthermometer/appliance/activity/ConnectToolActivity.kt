/*
 * Screen that guides connecting a thermometer tool. ConnectToolViewModel emits a navigation event
 * and a Bluetooth-enable event. The activity answers the first by checking fine location
 * permission and the device location setting before opening WelcomeActivity, and answers the
 * second by asking the system to turn Bluetooth on. Permission dialogs carry request code 3 (ask
 * for the permission) or 4 (open location settings), and their buttons come back through the
 * PermissionCallback methods. Results return through onActivityResult (1077, 1075) and
 * onRequestPermissionsResult (3). The view model watches this activity's lifecycle from onCreate
 * until onDestroy.
 */
package com.ixlevex.android.dynamicthermometer.appliance.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel
import com.ixlevex.android.dynamicthermometer.connect.factory.ConnectApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.databinding.ActivityConnectToolBinding
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.welcome.activity.WelcomeActivity
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.util.NavigateUtil

class ConnectToolActivity : BaseActivity(), PermissionCallback {

    companion object {
        val TAG = "ConnectToolViewModel"
    }

    private lateinit var connectToolViewModel: ConnectToolViewModel
    private lateinit var binding: ActivityConnectToolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is given the application, and ViewModelProvider keeps one instance scoped to
        // this activity, so it survives configuration changes.
        connectToolViewModel = ViewModelProvider(this, ConnectApplianceViewModelFactory(application))[ConnectToolViewModel::class.java]
        binding = ActivityConnectToolBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The view model receives this activity's lifecycle callbacks until onDestroy removes it
        // as an observer.
        lifecycle.addObserver(connectToolViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = connectToolViewModel
        initObservers()
        initToolbar()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.thermometer_help_menu, menu)
        // Returning true makes the inflated help menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the toolbar home button and the close item act as back, and the call still
            // falls through to super for its return value.
            android.R.id.home -> this.onBackPressed()
            R.id.close -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initObservers() {
        connectToolViewModel.navigateToConnectThermometer.observe(
            this
        ) {
            // WelcomeActivity starts here only when permission is granted and location is on.
            // Otherwise a dialog or snackbar is shown and this lambda is dropped, so the grant
            // path in onRequestPermissionsResult opens WelcomeActivity itself.
            requestFineLocationPermission {
                startActivityForResult(Intent(this, WelcomeActivity::class.java), 1077)
            }
        }
        connectToolViewModel.enableBluetoothEvent.observe(
            this
        ) {
            enableBluetooth()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1077: WelcomeActivity, 1075: Bluetooth enable request
        if (1077 == requestCode && (Activity.RESULT_OK == resultCode || Activity.RESULT_CANCELED == resultCode)) {
            // WelcomeActivity returning either OK or CANCELED closes this screen too. Any other
            // result code leaves it open.
            finish()
        } else if(1075 == requestCode && Activity.RESULT_OK == resultCode) {
            // Only an accepted Bluetooth prompt re-runs the view model's activate step. A refusal
            // does nothing.
            connectToolViewModel.onActivateClicked()
        }
    }

    override fun onDestroy() {
        // The observer is removed before super so the view model gets no callbacks from the
        // destroyed lifecycle.
        lifecycle.removeObserver(connectToolViewModel)
        super.onDestroy()
    }

    /**
     * A missing location service counts as location off, which leads to the location prompt
     * instead of navigation.
     */
    private fun isLocationEnabledOnDevice(): Boolean {
        val systemService = getSystemService(Context.LOCATION_SERVICE)
        return if (systemService != null) {
            LocationManagerCompat.isLocationEnabled(systemService as LocationManager)
        } else {
            false
        }
    }

    /**
     * Four outcomes: permission held and location on runs the callback; permission held but
     * location off shows the location prompt; a previously denied permission shows the custom
     * rationale dialog (code 3); otherwise the system request is made directly.
     */
    private fun requestFineLocationPermission(onPermissionGranted: () -> Unit) {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabledOnDevice()) {
                onPermissionGranted()
            } else {
                showLocationEnabledOnDeviceRequestDialog()
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Provide an additional rationale to the user. This would happen if the user denied the permission
                // previously.
                showFineLocationPermissionRequestDialog()
            } else {
                // This uses the same path the rationale dialog's confirm button takes, so both
                // reach the system request with code 3.
                onRequestPermission(3);
            }
        }
    }

    /**
     * Display a Snackbar with settings action that will take the user to the app settings page on the device
     */
    private fun showLocationPermissionsSnackBar() {
        // This is shown when the permission request is refused. Its action opens the app settings
        // page with request code 1081.
        val snackBar = Snackbar.make(
            binding.root,
            R.string.bluetooth_permission_dialog_body,
            Snackbar.LENGTH_LONG)
        snackBar.setAction(R.string.bluetooth_permission_settings) {
            NavigateUtil.openSettings(ViewType.SETTINGS, this, 1081);
        }

        // The Material snackbar's own text and action views are restyled by id. maxLines 3 lets
        // the body wrap to a third line.
        val textView = snackBar.getView()
            .findViewById<TextView>(com.ixlevex.android.R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(textView.context, com.ixlevex.android.R.font.europa_regular)
        textView.setTextColor(ContextCompat.getColor(textView.context, com.ixlevex.android.R.color.snackbar_grey_text))
        textView.textSize = 12f
        textView.maxLines = 3
        val textViewAction = snackBar.getView().findViewById<TextView>(com.ixlevex.android.R.id.snackbar_action)
        textViewAction.typeface = ResourcesCompat.getFont(textViewAction.context, com.ixlevex.android.R.font.europa_bold)
        snackBar.show()
    }

    /**
     * Display a Snackbar allowing the user to take an action that will take the user to the location settings page on
     * the device
     */
    private fun showLocationSettingsSnackBar() {
        // Styled the same way as the permission snackbar, but its action opens the device location
        // settings with code 1082.
        val snackBar = Snackbar.make(
            binding.root,
            R.string.location_enabled_on_device_dialog_body,
            Snackbar.LENGTH_LONG)
        snackBar.setAction(R.string.bluetooth_permission_settings) {
            NavigateUtil.openLocationSettings(ViewType.LOCATION_SETTINGS, this, 1082);
        }

        val textView = snackBar.getView()
            .findViewById<TextView>(com.ixlevex.android.R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(textView.context, com.ixlevex.android.R.font.europa_regular)
        textView.setTextColor(ContextCompat.getColor(textView.context, com.ixlevex.android.R.color.snackbar_grey_text))
        textView.textSize = 12f
        textView.maxLines = 3
        val textViewAction = snackBar.getView().findViewById<TextView>(com.ixlevex.android.R.id.snackbar_action)
        textViewAction.typeface = ResourcesCompat.getFont(textViewAction.context, com.ixlevex.android.R.font.europa_bold)
        snackBar.show()
    }

    private fun showFineLocationPermissionRequestDialog() {
        val permissionDialogUiModel = PermissionDialogUiModel(getString(R.string.bluetooth_permission_dialog_title),
            getString(R.string.bluetooth_permission_dialog_body),
            getString(com.ixlevex.android.R.string.permission_lets_do_this),
            getString(com.ixlevex.android.R.string.permission_no_thanks))
        // Code 3 makes the dialog's confirm button call onRequestPermission(3), which triggers the
        // system permission request.
        val dialog = PermissionDialogFragment.newInstance(3, permissionDialogUiModel)
        dialog.show(supportFragmentManager, PermissionDialogFragment::class.java.simpleName)
    }

    /**
     * Show the location permission dialog if the view model reports device location as enabled, otherwise show a
     * snack bar.
     */
    private fun showLocationEnabledOnDeviceRequestDialog() {
        // The view model's isDeviceLocationEnabled decides here, not isLocationEnabledOnDevice. If
        // it is true, dialog 4 is shown; otherwise the location settings snackbar appears.
        if (connectToolViewModel.isDeviceLocationEnabled()) {
            val permissionDialogUiModel = PermissionDialogUiModel(
                getString(R.string.location_enabled_on_device_dialog_title),
                getString(R.string.location_enabled_on_device_dialog_body),
                getString(com.ixlevex.android.R.string.permission_lets_do_this),
                getString(com.ixlevex.android.R.string.permission_no_thanks)
            )
            val dialog =
                PermissionDialogFragment.newInstance(4, permissionDialogUiModel)
            dialog.show(supportFragmentManager, PermissionDialogFragment::class.java.simpleName)
        } else {
            showLocationSettingsSnackBar()
        }
    }

    /**
     * This is called by PermissionDialogFragment when its confirm button is pressed, and also
     * directly from requestFineLocationPermission.
     */
    override fun onRequestPermission(permissionRequestCode: Int) {
        when(permissionRequestCode) {
            3 -> {
                YLog.debug(TAG, "ActivityCompat.requestPermissions()")
                // The PermissionsRepo.PERMISSION_BLUETOOTH array is requested under code 3, and
                // the answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, PermissionsRepo.PERMISSION_BLUETOOTH, 3)
            }

            // This opens the same location settings screen as the snackbar action, using the same
            // code 1082.
            4 -> NavigateUtil.openLocationSettings(ViewType.LOCATION_SETTINGS, this, 1082)
        }
    }

    override fun onPermissionDialogDismiss(
        permissionRequestCode: Int,
        isDismissOnRequestPermission: Boolean
    ) {
        // A dismissal caused by the confirm button was already handled in onRequestPermission.
        // Only a plain dismissal of dialog 4 reaches the view model, and a plain dismissal of
        // dialog 3 is ignored.
        if (isDismissOnRequestPermission) {
            return
        }
        when(permissionRequestCode) {
            4 -> connectToolViewModel.onDeviceLocationEnabledDenied()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 3) {
            // The size check runs first, so an empty result (an interrupted request) never reads
            // grantResults[0]. Only a one-entry result whose first grant is GRANTED counts as
            // success.
            if (permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(isLocationEnabledOnDevice()) {
                    ThermometerAnalytics.trackBluetoothAccessGranted(ViewType.CONNECT_TOOL)
                    // Unlike the 1077 path, WelcomeActivity is started without a result code, and
                    // this screen finishes at once.
                    startActivity(Intent(this, WelcomeActivity::class.java))
                    finish()
                } else {
                    showLocationEnabledOnDeviceRequestDialog()
                }
            } else {
                showLocationPermissionsSnackBar()
            }
        } else {
            // Codes other than 3 are passed to BaseActivity unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * No extra screen parameters are added to analytics events for this screen.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {

    }

    private fun enableBluetooth() {
        // This shows the system Bluetooth prompt. The user's answer comes back to onActivityResult
        // as request code 1075.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1075)
    }
}
