/*
 * Runs navigation for a host fragment on the appliance screen. It starts activities with explicit
 * intents, most of which carry a repeater id extra, and it launches caller-supplied result
 * launchers for enabling Bluetooth and for an OTA update. Dialogs are shown in the fragment's
 * child fragment manager. It also owns a single help-bubble popup: showMyCKBubbleIfNeeded creates
 * the bubble and posts its display, while hideMyCKBubble or the close button dismisses it and
 * clears the reference, so a later call can build a new one. Showing the bottom sheet or the
 * cancel dialog hides the bubble first.
 */
package com.ixlevex.android.dynamicthermometer.appliance.navigator

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowMetrics
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.activity.ConnectToolActivity
import com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment
import com.ixlevex.android.dynamicthermometer.appliance.dialog.CookingLowBatteryDialogFragment
import com.ixlevex.android.dynamicthermometer.connect.activity.ConnectActivity
import com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCookingDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCurrentGuidedRecipeDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.KeepThermometerOutOfDockDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.LowBatteryDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOffOvenDialogFragment
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.dynamicthermometer.ota.activity.OTAUpdateActivity
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.precook.activity.PreCookActivity
import com.ixlevex.android.dynamicthermometer.welcome.activity.WelcomeActivity
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.view.HelpBubbleView
import kotlin.Triple

/**
 * Each method that calls requireContext or requireActivity throws IllegalStateException if the
 * fragment is not attached at call time.
 */
class ApplianceNavigator(val fragment: Fragment) {
    private val TAG = "ApplianceNavigator"

    /**
     * The bubble logic reads this to decide whether to show the bubble, and writes to it when the
     * user closes the bubble.
     */
    private val helpBubbleRepo: HelpBubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo()
    /**
     * This is the single popup instance. It stays non-null from creation until hideMyCKBubble
     * clears it, and while it is non-null, showMyCKBubbleIfNeeded does nothing further.
     */
    private var myCKHelpBubble: PopupWindow? = null
    /**
     * Its isTablet flag picks both the bubble's position and its vertical offset.
     */
    private val appStateProvider: AppStateProvider = DataInjector.getAppProvider().provideAppState()

    fun navigateToTurnOnBluetoothDialog(enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent>) {
        // The result comes back through the caller's launcher, not through this class.
        enableBluetoothWithResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        )
    }

    fun navigateToConnectToolActivity() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                ConnectToolActivity::class.java
            )
        )
    }

    fun navigateToWelcomeActivity(repeaterId: String? = null) {
        val intent = Intent(fragment.requireContext(), WelcomeActivity::class.java)
        repeaterId?.let {
            // When repeaterId is null, no extra is added at all, so the started activity sees the
            // key as absent.
            intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", it)
        }
        fragment.startActivity(
            intent
        )
    }

    fun navigateToConnectActivity(repeaterId: String? = null) {
        val intent = Intent(fragment.requireContext(), ConnectActivity::class.java)
        repeaterId?.let {
            intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", it)
        }
        fragment.startActivity(
            intent
        )
    }

    fun navigateToCookSelectActivity(repeaterId: String) {
        val intent = Intent(fragment.requireContext(), PreCookActivity::class.java)
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        // This uses request code 1074, the same code that navigateToCookActivity uses, so the
        // fragment's onActivityResult receives both results under one code.
        fragment.startActivityForResult(intent, 1074)
    }

    fun navigateToCookActivity(repeaterId: String) {
        val intent = Intent(fragment.requireContext(), CookingActivity::class.java)
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        fragment.startActivityForResult(intent, 1074)
    }

    /**
     * Resting opens the same CookingActivity with the same request code as cooking.
     */
    fun navigateToRestingActivity(repeaterId: String) = navigateToCookActivity(repeaterId)

    fun navigateToBluetoothSettings() {
        // This is an implicit system-settings intent, so no context or target class is needed.
        fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    fun navigateToThermometerFAQActivity() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                ThermometerFAQActivity::class.java
            )
        )
    }

    fun showApplianceBottomSheetFragment(repeaterId: String) {
        // The bubble is hidden first so the popup is not left drawn over the sheet.
        hideMyCKBubble()
        val disconnectEntryUi = ThermometerDisconnectEntryUi.OVERFLOW
        val applianceBottomSheetFragment = ApplianceBottomSheetFragment.newInstance(
            repeaterId,
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
            disconnectEntryUi
        )
        applianceBottomSheetFragment.show(
            fragment.childFragmentManager, "ApplianceBottomSheetFragment"
        )
    }

    fun showThermometerInUseDialog() {
        // This local val shadows the fragment property, which is why the manager is taken from
        // this.fragment.
        val fragment = CancelCurrentGuidedRecipeDialogFragment()
        fragment.show(this.fragment.childFragmentManager, "THERMOMETER_IN_USE_FRAGMENT_TAG")
    }

    /**
     * The Triple is passed positionally as a String and then two Booleans, so its order must match
     * the parameters of newInstance.
     */
    fun showBatteryLowForOtaDialog(batteryLow: Triple<String, Boolean, Boolean>) {
        val fragment = LowBatteryDialogFragment.newInstance(
            batteryLow.first,
            batteryLow.second,
            batteryLow.third
        )
        fragment.show(this.fragment.childFragmentManager, "LowBatteryDialogFragment")
    }

    fun showConfirmCancelCookingAndDeleteThermometer(repeaterId: String, dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) {
        hideMyCKBubble()
        // The callback is optional, and a null value is passed straight through to the dialog.
        val cancelCookingDialogFragment = CancelCookingDialogFragment.newInstance(repeaterId, dialogCallback)
        cancelCookingDialogFragment.show(fragment.childFragmentManager, "CookingCancelFragmentTag")
    }

    fun showBatteryLowForCookingDialog(batteryLow: Triple<String, Int, Int>) {
        val fragment = CookingLowBatteryDialogFragment.newInstance(
            batteryLow.first,
            batteryLow.second,
            batteryLow.third
        )
        fragment.show(this.fragment.childFragmentManager, "CookingLowBatteryDialogFragment")
    }

    fun showFineLocationPermissionRequestDialog() {
        // Request code 3 separates this dialog's answer from the device-location dialog, which
        // uses 4. Titles come from this module's R, and the button labels come from the shared
        // com.ixlevex.android.R.
        showPermissionDialog(3,
            PermissionDialogUiModel(
                fragment.getString(R.string.bluetooth_permission_dialog_title),
                fragment.getString(R.string.bluetooth_permission_dialog_body),
                fragment.getString(com.ixlevex.android.R.string.permission_lets_do_this),
                fragment.getString(com.ixlevex.android.R.string.permission_no_thanks)
            ))
    }

    fun showEnableDeviceLocationDialog() {
        showPermissionDialog(4,
            PermissionDialogUiModel(
                fragment.getString(R.string.location_enabled_on_device_dialog_title),
                fragment.getString(R.string.location_enabled_on_device_dialog_body),
                fragment.getString(com.ixlevex.android.R.string.permission_lets_do_this),
                fragment.getString(com.ixlevex.android.R.string.permission_no_thanks)
            ))
    }

    private fun showPermissionDialog(reqCode: Int, uiModel: PermissionDialogUiModel) {
        // The tag is the class simple name, so both permission dialogs share one tag.
        PermissionDialogFragment
            .newInstance(reqCode, uiModel)
            .show(fragment.childFragmentManager, PermissionDialogFragment::class.java.simpleName)
    }

    fun showMyCKBubbleIfNeeded(anchor: View, hasBondedDevices: Boolean) {
        YLog.debug(TAG, "showMyCKBubbleIfNeeded()")
        // If the repo says not to show the bubble, or there are no bonded devices, nothing is
        // created.
        if (!helpBubbleRepo.shouldShowMyCKHelpBubble() || !hasBondedDevices) {
            return
        }
        // A bubble is built only when none exists. Repeated calls while one exists do not
        // re-create it or re-show it.
        if (myCKHelpBubble == null) {
            myCKHelpBubble = HelpBubbleView.createPopupWindow(
                fragment.requireActivity(),
                if (appStateProvider.isTablet) {
                    HelpBubbleView.Position.BOTTOM
                } else HelpBubbleView.Position.BOTTOM_RIGHT,
                fragment.getString(R.string.help_bubble_myck_title),
                fragment.getString(R.string.help_bubble_myck_body),
                fragment.getString(R.string.help_bubble_close_button),
                { _ ->
                    dismissMyCKHelpBubble()
                }, false,
                {
                }
            )
            // The show event is tracked when the popup is created, which is before the deferred
            // display below runs and possibly fails.
            BubblesTrackingHelper.trackBubbleShow(
                "connected_kitchen",
                null
            )
            // If any of these checks fails, the popup stays created but is never shown. Later
            // calls then skip it because the reference is non-null, until hideMyCKBubble clears
            // it.
            if (myCKHelpBubble?.isShowing != true && !fragment.requireActivity().isFinishing && fragment.requireContext() == anchor.context) {
                // Posting defers the placement to the anchor's message queue, after the current
                // frame's work.
                anchor.post {
                    try {
                        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // Integer division truncates before the doubling. For example, an anchor
                        // 1080 px wide with five tabs gives 1080/5 = 216, and 216 * 2 = 432 px of
                        // horizontal offset.
                        val xMargin = (anchor.width / BottomNavTab.values().size) * 2
                        // On a tablet the offset is the full anchor height plus the bottom
                        // system-bar inset; on a phone it is half the height plus the inset. For
                        // example, with height 168 and inset 48, a phone gets 84 + 48 = 132 and a
                        // tablet gets 216.
                        val yMargin = if (appStateProvider.isTablet) {
                            anchor.height + getInsets().bottom
                        } else {
                            getInsets().bottom + anchor.height / 2
                        }
                        // With Gravity.BOTTOM, the y offset is measured upward from the bottom
                        // edge of the window.
                        myCKHelpBubble?.showAtLocation(
                            anchor,
                            Gravity.BOTTOM,
                            xMargin,
                            yMargin
                        )
                    } catch (e: Exception) {
                        YLog.error(
                            HelpBubbleView::class.java.simpleName,
                            "showInPopupWindowAtLocation",
                            e
                        )
                    }
                }
            }
        }
    }

    private fun dismissMyCKHelpBubble() {
        YLog.debug(TAG, "dismissMyCKHelpBubble()")
        // The dismissal is stored in the repo, which shouldShowMyCKHelpBubble consults on later
        // calls.
        helpBubbleRepo.setMyCKBubbleDismissed()
        BubblesTrackingHelper.trackBubbleDismiss(
            "connected_kitchen",
            null
        )
        // The popup is closed and the reference is cleared after the dismissal has been recorded
        // and tracked.
        hideMyCKBubble()
    }

    fun hideMyCKBubble() {
        YLog.debug(TAG, "hideMyCKBubble()")
        // The null check makes repeated calls harmless. Resetting to null lets the next
        // showMyCKBubbleIfNeeded build a fresh popup.
        if (myCKHelpBubble != null) {
            YLog.debug(TAG, "hideMyCKBubble: dismiss()")
            myCKHelpBubble?.dismiss()
            myCKHelpBubble = null
        }
    }

    private fun getInsets(): Insets {
        // On API 30 and above, the system-bar insets come from the current window metrics and are
        // converted to androidx Insets, so both branches return the same type. Older versions read
        // the decor view's root insets through WindowInsetsCompat.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics: WindowMetrics = fragment.requireActivity().windowManager.currentWindowMetrics
            val androidInsets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            Insets.of(androidInsets.left, androidInsets.top, androidInsets.right, androidInsets.bottom)
        } else {
            val decorView = fragment.requireActivity().window.decorView
            WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun navigateToOTAUpdateActivity(
        otaUpdateData: OTAUpdateData,
        registerForActivityResult: ActivityResultLauncher<Intent>
    ) {
        val navigateIntent = Intent(fragment.requireContext(), OTAUpdateActivity::class.java).apply {
            // The extra key is "OTAUpdateData", and the receiving activity must read it under that
            // exact name.
            putExtra("OTAUpdateData", otaUpdateData)
        }
        // The result is delivered to whoever registered this launcher.
        registerForActivityResult.launch(navigateIntent)
    }

    fun navigateToThermometerHelpActivity(repeaterId: String = "") {
        val intent = Intent(fragment.requireContext(), HelpSlidesActivity::class.java)
        // Unlike the welcome and connect navigations, the default empty string is still put as an
        // extra rather than being omitted.
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        fragment.startActivity(intent)
    }

    fun showKeepThermometerOutOfDockDialog(
        thermometerName: String,
        dialogCallback: BlurDialogFragmentCallback.DialogCallback
    ) {
        val fragment = KeepThermometerOutOfDockDialogFragment.newInstance(
            thermometerName,
            dialogCallback
        )
        fragment.show(this.fragment.childFragmentManager, "KeepThermometerOutOfDockDialogFragment")
    }

    fun showTurnOffOvenDialog(
        repeaterId: String,
        dialogCallback: BlurDialogFragmentCallback.DialogCallback
    ) {
        val fragment = TurnOffOvenDialogFragment.newInstance(
            repeaterId,
            false,
            dialogCallback
        )
        fragment.show(this.fragment.childFragmentManager, "TurnOffOvenDialogFragment")
    }

    fun showDevDialog(repeaterId: String?) {}
}
