/*
 * Shows the thermometer appliance screen and turns events from two activity-scoped view models
 * into navigation, dialogs, snackbars and service calls. onCreate builds the navigator and both
 * view models, subscribes every observer and then routes the launching intent through
 * handleIntent. Actions that need scanning go through requestFineLocationPermission, which checks
 * the permission, then device location, before running its callback. Three inner receivers react
 * to location provider, Bluetooth adapter and bond changes: the first two live from onResume to
 * onPause, and the bond receiver lives from a view model event until an unpair or onDestroy.
 */
package com.ixlevex.android.dynamicthermometer.appliance.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.IxlevexThermometerService
import com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment
import com.ixlevex.android.dynamicthermometer.appliance.dialog.OTATypeSelectDialogFragment
import com.ixlevex.android.dynamicthermometer.appliance.factory.ApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel
import com.ixlevex.android.dynamicthermometer.appliance.navigator.ApplianceNavigator
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel
import com.ixlevex.android.dynamicthermometer.databinding.FragmentApplianceBinding
import com.ixlevex.android.dynamicthermometer.dev.DevDialogFragment
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.NavigateUtil

class ApplianceFragment : Fragment(),
    PermissionCallback,
    OTATypeSelectDialogFragment.OTATypeSelectCallback,
    DevDialogFragment.DevCallback {
    /**
     * Bond-state filter; it is used only when startUnpairThermometerReceiver fires, not in
     * onResume.
     */
    private val bondedDevicesIntentFilter =
        IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    /**
     * One instance is kept so the same object can be unregistered from onReceive or onDestroy;
     * unregistering an instance that was never registered throws IllegalArgumentException.
     */
    private val bondedDevicesReceiver = UnboundedBluetoothDeviceReceiver()
    private val locationProvidersIntentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
    /**
     * Registered in onResume and unregistered in onPause, so it only reacts while the screen is in
     * front.
     */
    private val locationProviderChangesReceiver = LocationProviderChangesReceiver()
    /**
     * Same pairing as the location receiver, but its filter is built on each registration in
     * registerBluetoothChangesReceiver.
     */
    private val bluetoothStateChangesReceiver = BluetoothStateChangesReceiverInner()
    /**
     * Assigned in onCreateView, so anything touching it must run after the view exists.
     */
    internal lateinit var binding: FragmentApplianceBinding
    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same activity get
     * this instance and its state survives this fragment being recreated.
     */
    internal lateinit var applianceViewModel: ApplianceViewModel
    /**
     * Also activity-scoped; its events come from the cancel-cooking flow shown through the
     * navigator and are observed in initObservers.
     */
    private lateinit var cancelCookingSharedViewModel: CancelCookingSharedViewModel

    /**
     * Created in onCreate before initObservers, because the observers and handleIntent call it.
     */
    internal lateinit var applianceNavigator: ApplianceNavigator

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the add-device menu item does
        // not appear.
        setHasOptionsMenu(true)
        applianceNavigator = ApplianceNavigator(this)
        val factory = ApplianceViewModelFactory(requireActivity().application)
        applianceViewModel = ViewModelProvider(requireActivity(), factory).get(
            ApplianceViewModel::class.java
        )
        cancelCookingSharedViewModel = ViewModelProvider(
            requireActivity(),
            CancelCookingViewModelFactory()
        ).get(CancelCookingSharedViewModel::class.java)
        // Lets the view model follow this fragment's lifecycle; the matching removeObserver is in
        // onDestroy, so the activity-scoped view model is not left attached to a destroyed
        // fragment.
        lifecycle.addObserver(applianceViewModel)
        // Observers must be in place before handleIntent, because handleIntent can trigger
        // cookSelect, whose events are delivered through them.
        initObservers()
        // The launching intent is handled once at creation. Later intents arrive through
        // onNewIntentEvent. In the bottom navigation the tab's deep-link extras come as this
        // fragment's arguments (the activity's intent is cleared once read).
        handleIntent(requireActivity().intent ?: arguments?.let { Intent().putExtras(it) })
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model doubles as the click handler, so button clicks in the layout become view
        // model events that the observers below turn into navigation.
        binding = FragmentApplianceBinding.inflate(layoutInflater, container, false)
                .apply {
                    // Needed for LiveData expressions in the layout to update automatically.
                    lifecycleOwner = this@ApplianceFragment
                    viewModel = applianceViewModel
                    clickHandler = applianceViewModel
                }
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        // Refreshes the screen each time it returns to the front, for example after coming back
        // from settings.
        applianceViewModel.initScreen()
        requireActivity().registerReceiver(locationProviderChangesReceiver, locationProvidersIntentFilter)
        registerBluetoothChangesReceiver()
    }

    public override fun onPause() {
        super.onPause()
        // Must mirror the two registrations in onResume; unregistering a receiver that isn't
        // registered throws, so the two methods have to stay paired.
        requireActivity().unregisterReceiver(locationProviderChangesReceiver)
        requireActivity().unregisterReceiver(bluetoothStateChangesReceiver)
    }

    public override fun onDestroy() {
        // Runs before super.onDestroy so the view model stops receiving this fragment's lifecycle
        // events.
        lifecycle.removeObserver(applianceViewModel)
        try {
            // The bond receiver may still be registered if no unpair was handled.
            requireActivity().unregisterReceiver(bondedDevicesReceiver)
        } catch (e: IllegalArgumentException) {
            // Not registered.
        }
        super.onDestroy()
    }

    /**
     * Results are handed to the in-app update use case, which is also used by the app-update
     * observers in initObservers.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val iauuc = IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
        iauuc.onActivityResult(requestCode, resultCode, requireActivity())
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.thermometer_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled; other items fall through to the default
            // handling.
            R.id.add_device -> {
                applianceNavigator.navigateToConnectToolActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request code 4 asks for the Bluetooth permission set, and its result comes back in
     * onRequestPermissionsResult. Code 5 opens the system location settings with request code
     * 1082. Any other code is ignored.
     */
    override fun onRequestPermission(permissionRequestCode: Int) {
        when (permissionRequestCode) {
            4 -> {
                requestPermissions(
                    PermissionsRepo.PERMISSION_BLUETOOTH,
                    4
                )
            }
            5 -> {
                NavigateUtil.openLocationSettings(
                    AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                    requireActivity(),
                    1082
                )
            }
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            4 -> {
                // Denial is assumed unless exactly one permission came back and it was granted. A
                // request for several permissions, or an empty result from a cancelled request,
                // therefore takes the denied branch.
                if (permissions.size == 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // A granted permission is not enough for scanning: device location must also
                    // be on, otherwise the enable-location flow is shown.
                    if (isLocationEnabledOnDevice()) {
                        ThermometerAnalytics.trackBluetoothAccessGranted(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
                        applianceViewModel.scanForPreviouslyBondedThermometers()
                    } else {
                        showLocationEnabledOnDeviceRequestDialog()
                    }
                } else {
                    // On denial the user gets a snackbar linking to app settings, and the view
                    // model is told so it can update its state.
                    showLocationPermissionsSnackBar()
                    applianceViewModel.onFineLocationPermissionDenied()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onPermissionDialogDismiss(
        permissionRequestCode: Int,
        isDismissOnRequestPermission: Boolean
    ) {
        // When the dialog closed because the user chose to grant, the system request is already
        // under way and its result arrives separately, so nothing is reported as denied here.
        if (isDismissOnRequestPermission) return

        when (permissionRequestCode) {
            4 -> {
                applianceViewModel.onFineLocationPermissionDenied()
            }
            5 -> {
                applianceViewModel.onDeviceLocationEnabledDenied()
            }
        }
    }

    override fun onOTATypeSelected(
        repeaterId: String,
        isProduction: Boolean,
        debugMode: Boolean,
        otaType: Int,
        firmwareVersion: String?
    ) {
        // Setting the value here rather than navigating directly reuses the startOTAUpdate
        // observer, which opens the OTA activity. Setting a LiveData value this way must happen on
        // the main thread.
        applianceViewModel.startOTAUpdate.value = OTAUpdateData(
            repeaterId = repeaterId,
            isProduction = isProduction,
            isDebugMode = debugMode,
            otaType = otaType,
            firmwareVersion = firmwareVersion
        )
    }

    /**
     * Reached both from the developer dialog callback and from the view model's thermometerDeleted
     * event; initScreen reloads the list so the removed thermometer disappears.
     */
    override fun onThermometerDeleted() {
        Toast.makeText(requireActivity(), R.string.thermometer_deleted, Toast.LENGTH_SHORT).show()
        applianceViewModel.initScreen()
    }

    /**
     * Declared as a property initializer so registration happens while the fragment is still being
     * created, which registerForActivityResult requires. The result is ignored.
     */
    private val otaUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun initObservers() {
        // The fragment itself is the lifecycle owner, so these observers are registered once per
        // fragment instance and only deliver events while it is at least started, when the binding
        // already exists.
        applianceViewModel.startOTAUpdate.observe(this, { otaUpdateData ->
            applianceNavigator.navigateToOTAUpdateActivity(otaUpdateData, otaUpdateLauncher)
        })

        applianceViewModel.connectClicked.observe(
            this,
            { deviceAddress ->
                applianceViewModel.shouldSkipShowingPermissionDialog = false
                // Navigation to the connect screen happens only if the permission is held and
                // device location is on; otherwise the permission or location flow runs and the
                // user has to tap again.
                requestFineLocationPermission {
                    applianceNavigator.navigateToConnectActivity(deviceAddress)
                }
            }
        )

        applianceViewModel.overflowClicked.observe(
            this,
            { deviceAddress ->
                ApplianceBottomSheetFragment.newInstance(
                    deviceAddress, AnalyticsConstants.ViewType.CONNECTED_KITCHEN, ThermometerDisconnectEntryUi.OVERFLOW
                )
                    .show(
                        requireActivity().supportFragmentManager,
                        ApplianceBottomSheetFragment::class.java.simpleName
                    )
            }
        )

        applianceViewModel.titleClicked.observe(
            this,
            {
                // Passing null opens the developer dialog without a selected device, while a long
                // press on a card passes that card's address.
                applianceNavigator.showDevDialog(null)
            }
        )

        applianceViewModel.cardViewLongClicked.observe(
            this,
            { deviceAddress ->
                applianceNavigator.showDevDialog(deviceAddress)
            }
        )

        applianceViewModel.connectToolClicked.observe(
            this,
            {
                applianceNavigator.navigateToConnectToolActivity()
            }
        )

        applianceViewModel.buyButtonClicked.observe(
            this,
            {
                // Both store links come from MixpanelTweaks values cast to String, and
                // WebviewFallback is used when no custom-tab browser is available.
                val intent = CustomTabsIntent.Builder().build()
                CustomChromeTabsBuilder.openCustomTab(
                    requireActivity(), intent, Uri.parse((MixpanelTweaks.thermoBuyLink.get() as String)),
                    WebviewFallback()
                )
            }
        )

        applianceViewModel.learnMoreButtonClicked.observe(
            this,
            {
                val intent = CustomTabsIntent.Builder().build()
                CustomChromeTabsBuilder.openCustomTab(
                    requireActivity(),
                    intent,
                    Uri.parse(MixpanelTweaks.thermoLearnMoreLink.get() as String),
                    WebviewFallback()
                )
            }
        )

        // Unlike connectClicked, this path does not reset shouldSkipShowingPermissionDialog, so a
        // previously declined request can end in setAllDevicesToOffline without prompting.
        applianceViewModel.requestConnectBondedDevices.observe(this, {
            requestFineLocationPermission {
                applianceViewModel.scanForPreviouslyBondedThermometers()
            }
        })

        applianceViewModel.cancelGuidedRecipe.observe(this, {
            applianceNavigator.showThermometerInUseDialog()
        })

        applianceViewModel.cookModeSelectEvent.observe(this, { device ->
            applianceNavigator.navigateToCookSelectActivity(device)
        })

        applianceViewModel.continueCookingEvent.observe(this, { device ->
            applianceNavigator.navigateToCookActivity(device)
        })

        applianceViewModel.continueRestingEvent.observe(this, { device ->
            applianceNavigator.navigateToRestingActivity(device)
        })

        applianceViewModel.thermometerInUseAlert.observe(this, {
            Snackbar.make(binding.mainLayout, "Thermometer in use", Snackbar.LENGTH_SHORT).show()
        })

        applianceViewModel.batteryLowAlert.observe(this, { triple ->
            applianceNavigator.showBatteryLowForOtaDialog(triple)
        })

        applianceViewModel.thermometerDeleted.observe(this, {
            onThermometerDeleted()
        })

        // A delete request from the shared cancel-cooking view model unpairs the thermometer with
        // the given repeater id.
        cancelCookingSharedViewModel.deleteThermometer.observe(this, { repeaterId ->
            applianceViewModel.unpairThermometerIfNeeded(repeaterId)
        })

        cancelCookingSharedViewModel.navigateToCookingCancelFragment.observe(this, { repeaterId ->
            applianceNavigator.showConfirmCancelCookingAndDeleteThermometer(repeaterId)
        })

        // Stopping cooking from this screen opens the same confirm-cancel-and-delete dialog as the
        // shared view model's request above.
        applianceViewModel.stopCooking.observe(this, { repeaterId ->
            applianceNavigator.showConfirmCancelCookingAndDeleteThermometer(repeaterId)
        })

        // When cooking is cancelled, the service is first sent ACTION_CANCEL with the repeater id
        // and then stopped, after which the thermometer is unpaired. The cancel intent is started
        // before stopService so the service can receive it before being stopped.
        cancelCookingSharedViewModel.cookingCanceled.observe(this, { thermometerRepeaterId ->
            val action = Intent(
                requireActivity(),
                IxlevexThermometerService::class.java
            ).setAction("com.ixlevex.android.dynamicthermometer.ACTION_CANCEL")
                .putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", thermometerRepeaterId)
            val activity = requireActivity()
            // Only a BaseActivity has the cook-mode action bar and thermometer disposables, so
            // other hosts skip this cleanup.
            if (activity is BaseActivity) {
                activity.hideMakeItModeActionBar()
                activity.disposeThermometerDisposables()
            }
            activity.startService(action)
            requireActivity().stopService(
                Intent(
                    requireActivity(),
                    IxlevexThermometerService::class.java
                )
            )
            applianceViewModel.unpairThermometerIfNeeded(thermometerRepeaterId)
        })

        applianceViewModel.enableBluetoothEvent.observe(this, {
            applianceNavigator.navigateToBluetoothSettings()
        })

        applianceViewModel.batteryLowForCookingAlert.observe(this, { triple ->
            applianceNavigator.showBatteryLowForCookingDialog(triple)
        })

        // With true, the code checks whether an update is available (argument 1) and tells the
        // view model either to show the update-required state or that none was found. With false,
        // it starts the update request directly and shows a snackbar if no update is available.
        applianceViewModel.appUpdateRequiredSearchingEvent.observe(this, { shouldShow ->
            if (shouldShow) {
                val iauuc = IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
                iauuc.checkUpdateAvailable(1, requireActivity()) { shouldShow ->
                    if (!shouldShow) {
                        applianceViewModel.noAppUpdateAvailableSearching()
                    } else {
                        applianceViewModel.showAppUpdateRequired()
                    }
                }
            } else {
                val iauuc = IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
                iauuc.requestUpdate(requireActivity()) { shouldShow ->
                    if (!shouldShow) {
                        Snackbar.make(
                            binding.mainLayout,
                            R.string.no_update_available,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        // Same availability check as the searching case, but a negative result is reported for the
        // given device address.
        applianceViewModel.appUpdateRequiredOfflineEvent.observe(this, { deviceAddress ->
            val iauuc = IxlevexApp.getRepoProvider().provideInAppUpdateUseCase()
            iauuc.checkUpdateAvailable(1, requireActivity()) { shouldShow ->
                if (!shouldShow) {
                    applianceViewModel.noAppUpdateAvailableOffline(deviceAddress)
                } else {
                    applianceViewModel.showAppUpdateRequired()
                }
            }
        })

        // Intents that arrive after creation are forwarded through this event so they get the same
        // handling as the launching intent.
        applianceViewModel.onNewIntentEvent.observe(this, { intent ->
            handleIntent(intent)
        })

        // Registering here rather than in onResume means the bond receiver only listens once the
        // view model has started an unpair. It stays registered across pause and resume until it
        // unregisters itself or onDestroy removes it.
        applianceViewModel.startUnpairThermometerReceiver.observe(this, {
            requireActivity().registerReceiver(bondedDevicesReceiver, bondedDevicesIntentFilter)
        })
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent or missing extras give null for both values, which are still stored on the
        // view model, overwriting earlier ones.
        val previousPage = intent?.getStringExtra("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")
        val entryLaunch = intent?.getStringExtra(EXTRA_OPEN_THERMOMETER_LAUNCH)
        applianceViewModel.previousPage = previousPage
        applianceViewModel.entryPoint = entryLaunch
        // Only these four strings act. For example "thermometer/setup" opens the connect tool
        // screen, while an unknown or null value is stored but changes nothing.
        when (entryLaunch) {
            "thermometer/cook_select" -> {
                applianceViewModel.cookSelect()
            }
            "thermometer/setup" -> {
                applianceNavigator.navigateToConnectToolActivity()
            }
            "thermometer/help" -> {
                applianceNavigator.navigateToThermometerHelpActivity()
            }
            "thermometer/welcome" -> {
                applianceNavigator.navigateToWelcomeActivity()
            }
        }
    }

    private fun isLocationEnabledOnDevice(): Boolean {
        // Returns false when the fragment has no context, such as when it is detached, so callers
        // then treat location as off.
        return context?.getSystemService(Context.LOCATION_SERVICE)?.let { locationManager ->
            LocationManagerCompat.isLocationEnabled(locationManager as LocationManager)
        } ?: false
    }

    /**
     * Runs onPermissionGranted only when ACCESS_FINE_LOCATION is granted and device location is
     * on. With the permission but location off, the enable-location flow runs. Without it, there
     * are three outcomes: marking devices offline when the skip flag is set, a rationale dialog,
     * or a direct system request.
     */
    internal fun requestFineLocationPermission(onPermissionGranted: () -> Unit) {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (isLocationEnabledOnDevice()) {
                onPermissionGranted()
            } else {
                showLocationEnabledOnDeviceRequestDialog()
            }
        } else {
            // The flag lets automatic checks back off without prompting again. Devices are set
            // offline and the callback never runs.
            if (applianceViewModel.shouldSkipShowingPermissionDialog) {
                applianceViewModel.setAllDevicesToOffline()
                return
            }
            // True when the system expects an explanation first, typically after an earlier
            // denial, so the in-app rationale dialog is shown instead of the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                applianceNavigator.showFineLocationPermissionRequestDialog()
            } else {
                // Goes through the same PermissionCallback entry the rationale dialog uses, so
                // both paths share request code 4.
                onRequestPermission(4)
            }
        }
    }

    private fun showLocationPermissionsSnackBar() {
        val snackbar =
            Snackbar.make(binding.root, R.string.bluetooth_permission_dialog_body, Snackbar.LENGTH_LONG)
        // The action opens app settings with request code 1081, because a permission the system no
        // longer prompts for can only be granted there.
        snackbar.setAction(R.string.bluetooth_permission_settings) {
            NavigateUtil.openSettings(
                AnalyticsConstants.ViewType.SETTINGS,
                requireActivity(),
                1081
            )
        }
        val textView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.lato_medium)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
        // The text is limited to three lines at 12sp so the longer permission message is not cut
        // to the default two lines. The styling matches showLocationSettingsSnackBar.
        textView.textSize = 12f
        textView.maxLines = 3
        val snackbarButton =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        snackbarButton.typeface = ResourcesCompat.getFont(snackbarButton.context, R.font.lato_bold)
        snackbar.show()
    }

    private fun showLocationSettingsSnackBar() {
        val snackbar =
            Snackbar.make(
                binding.root,
                R.string.location_enabled_on_device_dialog_body,
                Snackbar.LENGTH_LONG
            )
        // Opens location settings with the same request code 1082 used for permission code 5 in
        // onRequestPermission.
        snackbar.setAction(R.string.bluetooth_permission_settings) {
            NavigateUtil.openLocationSettings(
                AnalyticsConstants.ViewType.LOCATION_SETTINGS,
                requireActivity(),
                1082
            )
        }
        val textView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.lato_medium)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
        textView.textSize = 12f
        textView.maxLines = 3
        val snackbarButton =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        snackbarButton.typeface = ResourcesCompat.getFont(snackbarButton.context, R.font.lato_bold)
        snackbar.show()
    }

    private fun showLocationEnabledOnDeviceRequestDialog() {
        // The system dialog is shown only when the view model's isDeviceLocationEnabled returns
        // true. Otherwise the user gets the location snackbar and all devices are marked offline.
        if (applianceViewModel.isDeviceLocationEnabled()) {
            applianceNavigator.showEnableDeviceLocationDialog()
        } else {
            showLocationSettingsSnackBar()
            applianceViewModel.setAllDevicesToOffline()
        }
    }

    private fun registerBluetoothChangesReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireActivity().registerReceiver(bluetoothStateChangesReceiver, filter)
    }
    
    /**
     * Watches for a device going from bonded to unbonded after an unpair was started, and deletes
     * the matching thermometer.
     */
    inner class UnboundedBluetoothDeviceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
                val bondState = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    BluetoothDevice.ERROR
                )
                val previousBondState = intent.getIntExtra(
                    BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                    BluetoothDevice.ERROR
                )
                // Only the bonded-to-none transition counts. Bonding progress, or a failed bond
                // ending in none from bonding, is ignored; a missing extra reads as
                // BluetoothDevice.ERROR and also fails this test.
                if (bondState == BluetoothDevice.BOND_NONE &&
                    previousBondState == BluetoothDevice.BOND_BONDED
                ) {
                    YLog.debug(TAG, "onReceive() called with: context = $context, intent = $intent")
                    val device = intent.extras?.getParcelable<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        val address = device.address
                        applianceViewModel.deleteThermometer(address)
                        try {
                            // Unregistering after the first handled unpair means each registration
                            // deletes at most one thermometer. The catch also covers the fragment
                            // no longer being attached, where requireActivity throws.
                            requireActivity().unregisterReceiver(bondedDevicesReceiver)
                        } catch (e: Exception) {
                            YLog.error(TAG, "Failed to unregister receiver", e)
                        }
                    }
                }
            }
        }
    }

    inner class LocationProviderChangesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                // Turning location back on reloads the screen; turning it off goes through the
                // same enable-location flow used by the permission checks.
                if (isLocationEnabledOnDevice()) {
                    applianceViewModel.initScreen()
                } else {
                    showLocationEnabledOnDeviceRequestDialog()
                }
            }
        }
    }

    inner class BluetoothStateChangesReceiverInner: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            // The nullable equals extension returns false for a null action, so intents without an
            // action are ignored.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                val blueState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (blueState) {
                    // Bluetooth coming on restarts any existing thermometer connection. Bluetooth
                    // going off sends the user to Bluetooth settings only if the list already
                    // holds thermometers. Turning-on and turning-off states, and a missing extra
                    // read as ERROR, do nothing.
                    BluetoothAdapter.STATE_ON -> {
                        applianceViewModel.restartThermometerConnectionIfAny()
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        applianceViewModel.applianceUiModelList.value?.let {
                            if (it.isNotEmpty()) {
                                applianceNavigator.navigateToBluetoothSettings()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        private val TAG: String = ApplianceFragment::class.java.simpleName
        /**
         * Intent extra key read by handleIntent for the deep-link destination; it is public so
         * other code can build intents for this screen.
         */
        const val EXTRA_OPEN_THERMOMETER_LAUNCH = "open_thermo_deeplink"
    }
}
