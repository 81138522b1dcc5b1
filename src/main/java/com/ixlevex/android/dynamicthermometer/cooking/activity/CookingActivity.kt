/*
 * Runs the live cooking screen. A view pager shows one page per active thermometer, and
 * initObservers turns LiveData events from the five view models into page switches, dialogs and
 * navigation. The repeater id from the launching intent starts as
 * cookingViewModel.currentRepeaterId and changes as pages are selected. Every dialog goes through
 * showDialog, which first removes the five known cooking dialogs by tag. Receivers are registered
 * and unregistered in matching lifecycle callbacks, and IxlevexThermometerService is told whether
 * the screen is in the foreground or background until finishCook or navigateBackTaskStack leaves
 * the screen.
 */
package com.ixlevex.android.dynamicthermometer.cooking.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.BluetoothStateChangesReceiver
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.CookFragmentStatePagerAdapter
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCookingDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CookingEventDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CookingTimeOutDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.KeepThermometerOutOfDockDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.ThermometerOvenDisconnectedFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOffOvenDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOffSilentModeDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingBubblesViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.TurnOffOvenFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenData
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.databinding.ActivityCookingStartBinding
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerService
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerServiceMessenger
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel
import com.ixlevex.android.feature.bottomnav.BottomNavActivity
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.ui.BlurDialogFragmentCallback.DialogCallback
import com.ixlevex.android.ui.PopupWindowWithDismiss
import com.ixlevex.android.view.HelpBubbleView
import com.ixlevex.android.view.listener.AbstractPageChangeListener

import java.io.Serializable

/**
 * The override methods implement CookingNavigation. Each of them ends in a dialog, a message to
 * the thermometer service, or finishing this activity.
 */
class CookingActivity : AppCompatActivity(), CookingNavigation, LifecycleObserver {

    /**
     * Built during construction. Its thermometers list is replaced by the activeThermometers
     * observer, and both the page listener and navigateToThermometerCookScreen index into that
     * list by pager position.
     */
    private val viewPagerAdapter = CookFragmentStatePagerAdapter(supportFragmentManager)
    private val cookingBubblesViewModel: CookingBubblesViewModel by viewModels { CookingBubblesViewModelFactory() }
    /**
     * The factory lambda runs only on first access, from initObservers. If the extras or the key
     * are missing, the repeater id is an empty string.
     */
    private val turnOffOvenViewModel: TurnOffOvenViewModel by viewModels {
        val extras = intent.extras
        val repeaterId = extras?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", "") ?: ""
        TurnOffOvenFactory(application, repeaterId)
    }
    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. Only RESULT_OK reconnects the current
     * thermometer. Any other result is ignored. The same launcher is handed to
     * ensureBluetoothConnection and to the Bluetooth state receiver.
     */
    private val enableBluetoothWithResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            cookingViewModel.reconnectCurrentThermometer()
        }
    }

    /**
     * All lateinit fields are assigned in onCreate. Every lifecycle callback and observer after it
     * relies on them being set.
     */
    private lateinit var cancelCookingSharedViewModel: CancelCookingSharedViewModel
    private lateinit var binding: ActivityCookingStartBinding
    private lateinit var cookingViewModel: CookingViewModel
    private lateinit var batteryWidgetViewModel: BatteryWidgetViewModel
    private lateinit var ringerModeReceiver: RingerModeChangedBroadcastReceiver
    private lateinit var bluetoothStateChangesReceiver: BluetoothStateChangesReceiver
    private lateinit var bluetoothChangesFilter: IntentFilter

    /**
     * Non-null while the silent-mode dialog is open. While it is set, onPostResume and
     * showEventDialog suppress their bubble and event dialogs. It is cleared by that dialog's
     * dismiss callback or by checkSilentMode.
     */
    private var turnOffSilentModeDialogFragment: TurnOffSilentModeDialogFragment? = null

    /**
     * The overflow help bubble currently on screen. Null means none is shown, and
     * showOverflowMenuBubble only creates one while this is null.
     */
    private var overflowMenuBubblePopup: PopupWindowWithDismiss? = null

    /**
     * The order matters here. The view models must exist before the binding receives them and
     * before initObservers subscribes to them. Both receivers are created here so that onStart and
     * onResume can register them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureScreen()

        val extras = intent.extras
        val repeaterId = extras?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", "") ?: ""
        cookingViewModel = ViewModelProvider(this, CookingViewModelFactory(application)).get(CookingViewModel::class.java)
        // This is the initial page selection. The page-change listener and
        // navigateToThermometerCookScreen overwrite it later.
        cookingViewModel.currentRepeaterId = repeaterId

        batteryWidgetViewModel = ViewModelProvider(this, PreCookViewModelFactory(application, repeaterId)).get(BatteryWidgetViewModel::class.java)
        cancelCookingSharedViewModel = ViewModelProvider(this, CancelCookingViewModelFactory()).get(CancelCookingSharedViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cooking_start)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.cookingViewModel = cookingViewModel
        binding.batteryWidgetViewModel = batteryWidgetViewModel

        // The view model receives this activity's lifecycle events until onDestroy removes it.
        lifecycle.addObserver(cookingViewModel)

        initObservers()
        initPageViewer()
        setSupportActionBar(binding.includeViewToolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        ringerModeReceiver = RingerModeChangedBroadcastReceiver()

        initBluetoothChangesReceiver(repeaterId)
    }

    /**
     * Orientation is locked only when the portrait_only resource is true. The keep-screen-on flag
     * stays set until navigateToReadyToEatFragment clears it.
     */
    private fun configureScreen() {
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initPageViewer() {
        binding.cookFragmentPager.adapter = viewPagerAdapter
        // Keeps three pages on each side of the current one attached, so swiping between nearby
        // thermometers does not recreate their fragments.
        binding.cookFragmentPager.offscreenPageLimit = 3

        binding.cookFragmentPager.addOnPageChangeListener(object : AbstractPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position indexes the adapter's list. For example, selecting page 1 of [A, B]
                // makes B's repeater id current.
                cookingViewModel.currentRepeaterId = viewPagerAdapter.thermometers[position].repeaterId
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // One receiver handles both connectivity and ringer-mode broadcasts, and both lead to
        // checkSilentMode. onStop unregisters it.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
        registerReceiver(ringerModeReceiver, intentFilter)

        cookingViewModel.ensureBluetoothConnection(enableBluetoothWithResultLauncher)
    }

    override fun onPostResume() {
        super.onPostResume()

        // The overflow bubble is offered only while the silent-mode dialog is not open.
        if (turnOffSilentModeDialogFragment == null) {
            cookingBubblesViewModel.showOverflowMenuBubble(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // The foreground action is sent on every resume, whether or not a cook is running.
        val startForeground = Intent(this, IxlevexThermometerService::class.java)
        startForeground.action = "action_cooking_screen_foreground"
        startService(startForeground)

        // Registered here and unregistered in onPause, so the receiver is active only while the
        // screen is resumed. Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so the two calls must stay paired.
        registerReceiver(bluetoothStateChangesReceiver, bluetoothChangesFilter)
    }

    override fun onPause() {
        super.onPause()

        // The background action is sent only while isCooking is true. The cancel path clears the
        // flag first, so pausing during that finish sends nothing.
        if (cookingViewModel.isCooking) {
            val startBackground = Intent(this, IxlevexThermometerService::class.java)
            startBackground.action = "action_cooking_screen_background"
            startService(startBackground)
        }

        unregisterReceiver(bluetoothStateChangesReceiver)
    }

    override fun onStop() {
        super.onStop()

        unregisterReceiver(ringerModeReceiver)
    }

    override fun onDestroy() {
        // Pairs with the addObserver call in onCreate.
        lifecycle.removeObserver(cookingViewModel)
        super.onDestroy()
    }

    /**
     * Any touch outside the battery widget's on-screen rectangle hides the widget. If the widget
     * was visible, the event is consumed, so a tap on the pager while the widget is open only
     * closes the widget. Touches inside the rectangle, and null events, are dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val widgetRect = Rect()
        binding.deviceStatusLayout.root.getGlobalVisibleRect(widgetRect)
        if (ev != null) {
            if (widgetRect.contains(ev.rawX.toInt(), ev.rawY.toInt()).not()) {
                val isWidgetVisible = batteryWidgetViewModel.batteryWidgetVisible.value ?: false
                batteryWidgetViewModel.batteryWidgetVisible.value = false
                if (isWidgetVisible) {
                    return true
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun initObservers() {

        cookingViewModel.activeThermometers.observe(this, Observer {
            // With more than one thermometer, the pager jumps without animation to the page of the
            // current repeater id and the indicator is shown. With one or none, the indicator is
            // hidden but keeps its layout space.
            viewPagerAdapter.thermometers = it

            if (it.size > 1) {
                navigateToThermometerCookScreen(cookingViewModel.currentRepeaterId, false)
                binding.pageIndicator.visibility = View.VISIBLE
            } else {
                binding.pageIndicator.visibility = View.INVISIBLE
            }
        })

        cookingViewModel.navigationClicked.observe(this, Observer {
            navigateBackTaskStack()
        })

        cookingViewModel.statusInfoClicked.observe(this, Observer {
            batteryWidgetViewModel.toggleVisibility()
        })

        cookingViewModel.continueCookingClicked.observe(this, Observer {
            stopCookingAlerts(it)
        })

        cancelCookingSharedViewModel.cookingCanceled.observe(this, Observer {
            // Clearing isCooking before finishCook means the onPause that follows finish() does
            // not send the background action to the service.
            cookingViewModel.isCooking = false
            finishCook(it)
        })

        cookingViewModel.navigateToMockThermometerScreen.observe(this, Observer {
            navigateToMockThermometerScreen(it)
        })

        cookingViewModel.navigateToCookScreen.observe(this, Observer {
            // Event-driven switches scroll smoothly, unlike the jump made when the list changes.
            navigateToThermometerCookScreen(it, true)
        })

        batteryWidgetViewModel.batteryWidgetVisible.observe(this, Observer {
            cookingViewModel.updateToolbarStatusEndIcon(it)
        })

        cookingViewModel.showCookTimeOutDialog.observe(this, Observer {
            // The pair carries the repeater id and the skip-resting flag for the time-out dialog.
            navigateToCookingTimeOutFragment(it.first, it.second)
        })

        cookingViewModel.checkThermometerOven.observe(this, Observer {
            // The pair is forwarded as a repeater id and start-resting flag. TurnOffOvenViewModel
            // then emits either showTurnOffOvenDialog or skipTurnOffOvenDialog, observed below.
            turnOffOvenViewModel.checkThermometerOven(it.first, it.second)
        })

        turnOffOvenViewModel.showTurnOffOvenDialog.observe(this, Observer {
            showTurnOffOvenDialog(TurnOffOvenData(
                    it.repeaterId,
                    it.startResting
            ))
        })

        turnOffOvenViewModel.skipTurnOffOvenDialog.observe(this, Observer {
            // When the dialog is skipped, the flow goes straight to resting or ready-to-eat.
            navigateToPostCook(it.repeaterId, it.startResting)
        })

        cookingViewModel.showKeepThermometerOutOfDockDialog.observe(this, Observer {
            // The triple carries the repeater id, the display name for the dialog, and the
            // start-resting flag.
            showKeepThermometerOutOfDockDialog(it.first, it.second, it.third)
        })

        cookingViewModel.ovenDisconnected.observe(this, Observer {
            showOvenDisconnectedFragment(it)
        })

        cookingBubblesViewModel.showOverflowMenuBubble.observe(this, Observer {
            showOverflowMenuBubble()
        })

        cookingBubblesViewModel.hideOverflowMenuBubble.observe(this, Observer {
            hideOverflowBubble()
        })
    }

    private fun showOverflowMenuBubble() {
        if (overflowMenuBubblePopup == null) {
            // Shown only when no popup exists and the view model's check allows it.
            if (cookingBubblesViewModel.checkOverflowMenuBubble()) {

                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                // Placing x at the screen width minus the bubble width aligns the bubble to the
                // right edge. For example, 1080 px minus 600 px gives x = 480. A y of minus four
                // paddings lifts the bubble relative to the toolbar anchor.
                val helpBubbleX = displayMetrics.widthPixels - resources.getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_width)
                val helpBubbleY = resources.getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_vertical_padding) * -4

                YLog.debug(TAG, "showOverflowMenuBubble() called with: x = [$helpBubbleX]" + "y = [$helpBubbleY]")

                overflowMenuBubblePopup = HelpBubbleView.showInPopupWindowAtLocation(
                    this,
                    binding.includeViewToolBar.toolbar,
                    helpBubbleX,
                    helpBubbleY,
                    HelpBubbleView.Position.TOP_RIGHT,
                    null,
                    getString(R.string.help_bubble_cooking_overflow_menu),
                    getString(R.string.help_bubble_close_button),
                    { saveMenuBubbleDismiss() },
                    false,
                    object : PopupWindowWithDismiss.PopupCallback {
                        override fun onPopupDismiss(shouldOnlyDismiss: Boolean) {
                            dismissCallbackOverflowMenuBubble(shouldOnlyDismiss)
                        }
                    })
            }
        }
    }

    private fun saveMenuBubbleDismiss() {
        // The close button marks the bubble as displayed, then dismisses the popup.
        cookingBubblesViewModel.setOverflowMenuBubbleAsDisplayed()
        overflowMenuBubblePopup?.dismiss()
    }

    private fun dismissCallbackOverflowMenuBubble(shouldOnlyDismiss: Boolean) {
        // The popup reports true when dismissed through hideOverflowBubble's dismiss(true). In
        // that case the bubble is not marked as displayed, so it can be offered again. The
        // reference is cleared in both cases so a later show can create a new popup.
        if (shouldOnlyDismiss.not()) {
            cookingBubblesViewModel.setOverflowMenuBubbleAsDisplayed()
        }

        overflowMenuBubblePopup = null
    }

    private fun hideOverflowBubble() {
        overflowMenuBubblePopup?.dismiss(true)
    }

    private fun showOvenDisconnectedFragment(disconnectedOvenUiModel: DisconnectedOvenUiModel) {
        showDialog(ThermometerOvenDisconnectedFragment.newInstance(disconnectedOvenUiModel,
                object : DialogCallback {
            override fun onDialogDismiss() {
                // After the disconnected-oven dialog closes, cook events are observed again with
                // an initial delay of 5.
                cookingViewModel.observeCookEvents(5L)
            }
        }))
    }

    private fun observeCookingEvents(initialDelay: Long) {
        cookingViewModel.observeCookEvents(initialDelay)

        // Removing before observing keeps a single registration of showCookEventObserver.
        // checkSilentMode can reach this method on every ringer or connectivity broadcast, and
        // each extra registration would open the event dialog once more per event.
        cookingViewModel.showCookEventDialog.removeObserver(showCookEventObserver)
        cookingViewModel.showCookEventDialog.observe(this, showCookEventObserver)
    }

    private fun showEventDialog(it: EventDialogUiModel) {
        // Cook events that arrive while the silent-mode dialog is open are dropped, not queued.
        if (turnOffSilentModeDialogFragment == null) {
            showDialog(CookingEventDialogFragment.newInstance(it, object : DialogCallback {
                override fun onDialogDismiss() {
                    cookingBubblesViewModel.showOverflowMenuBubble(false)
                }
            }))
        }
    }

    private fun dismissFragment(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            // No-op when no fragment carries the tag. commit() is asynchronous, so the removal
            // completes on a later frame.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    // TODO: try to change this so don't need to keep indexes here for multiple thermometers
    private fun navigateToThermometerCookScreen(repeaterId: String, smoothScroll: Boolean) {
        // Every thermometer with a matching repeater id is visited. If the match is already the
        // current page, no page-change callback fires, so the id is set directly. Otherwise moving
        // the pager triggers the listener, which sets it. If nothing matches, nothing changes.
        for ((index, thermometer) in viewPagerAdapter.thermometers.withIndex()) {
            if (thermometer.repeaterId == repeaterId) {
                if (index == binding.cookFragmentPager.currentItem) {
                    cookingViewModel.currentRepeaterId = repeaterId
                } else {
                    binding.cookFragmentPager.setCurrentItem(index, smoothScroll)
                    binding.pageIndicator.setSelection(index)
                }
            }
        }
    }

    private fun navigateToMockThermometerScreen(repeaterId: String) {
        val intent = Intent(this, MockThermometerActivity::class.java)
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        startActivity(intent)
    }

    private fun stopCookingAlerts(repeaterId: String) {
        IxlevexThermometerServiceMessenger.stopAlerts(this, repeaterId)
    }

    /**
     * Back never leaves directly. It opens the cancel dialog for the page on screen, and falls
     * back to currentRepeaterId when the list is null or the pager index is out of range.
     */
    override fun onBackPressed() {
        val activeThermometers = cookingViewModel.activeThermometers.value as? List<Thermometer>
        val currentRepeaterId = activeThermometers?.getOrNull(binding.cookFragmentPager.currentItem)?.repeaterId ?: cookingViewModel.currentRepeaterId
        navigateToCancelFragment(currentRepeaterId)
    }

    override fun navigateToCancelFragment(repeaterId: String) {
        showDialog(CancelCookingDialogFragment.newInstance(repeaterId))
    }

    override fun showTurnOffOvenDialog(turnOffOvenData: TurnOffOvenData) {
        // Dismissing this dialog continues to resting or ready-to-eat, according to startResting.
        val fragment = TurnOffOvenDialogFragment.newInstance(turnOffOvenData.repeaterId, turnOffOvenData.timerCanceled,
                object : DialogCallback {
            override fun onDialogDismiss() {
                navigateToPostCook(turnOffOvenData.repeaterId, turnOffOvenData.startResting)
            }
        })
        // If a dialog with this class-name tag is already attached, the new instance is dropped
        // and the existing one stays.
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            showDialog(fragment)
        }
    }

    override fun finishCook(repeaterId: String) {
        // Subscriptions are disposed and list observers removed before the service is told and the
        // activity finishes. This stops late thermometer updates from reaching the pager during
        // shutdown.
        cookingViewModel.currentThermometerDisposables.dispose()
        cookingViewModel.activeThermometers.removeObservers(this)
        IxlevexThermometerServiceMessenger.finishCook(this, repeaterId)
        navigateBackTaskStack()
    }

    override fun navigateToRestingFragment(repeaterId: String) {
        IxlevexThermometerServiceMessenger.restCook(this, repeaterId)
    }

    override fun navigateToReadyToEatFragment(repeaterId: String) {
        // This is the only place the keep-screen-on flag set in configureScreen is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        IxlevexThermometerServiceMessenger.readyToEat(this, repeaterId)
    }

    override fun navigateBackTaskStack() {
        // As task root, the activity opens the bottom navigation on the connected-appliances tab
        // with CLEAR_TOP. Otherwise it returns RESULT_OK to its caller. It finishes in both cases.
        if (isTaskRoot) {
            val bottomNavIntent = Intent(this, BottomNavActivity::class.java)
            bottomNavIntent.putExtra("intentTabToSelect", BottomNavTab.CONNECTED_APPLIANCES.index)
            bottomNavIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(bottomNavIntent)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun checkKeepThermometerOutOfDock(repeaterId: String, startResting: Boolean) {
        cookingViewModel.checkKeepThermometerOutOfDock(repeaterId, startResting)
    }

    override fun navigateToPostCook(repeaterId: String, startResting: Boolean) {
        // true sends the service a rest command, and false sends a ready-to-eat command.
        if (startResting) {
            navigateToRestingFragment(repeaterId)
        } else {
            navigateToReadyToEatFragment(repeaterId)
        }
    }

    private fun navigateToCookingTimeOutFragment(repeaterId: String, skipResting: Boolean) {
        showDialog(CookingTimeOutDialogFragment.newInstance(repeaterId, skipResting, object : DialogCallback {
            override fun onDialogDismiss() {
                cookingBubblesViewModel.showOverflowMenuBubble(false)
            }
        }))
    }

    override fun navigateToConnectionAssistance(repeaterId: String, thermometerConnectionEntryUi: ThermometerConnectionEntryUi) {
        val connectionAssistance = Intent(this, HelpSlidesActivity::class.java)
        // The entry model is passed as a Serializable extra. The cooking status is passed as a
        // string resource id, not as text.
        connectionAssistance.putExtra("connection_entry_extra_key", thermometerConnectionEntryUi as Serializable)
        connectionAssistance.putExtra("current_cooking_status_extra_key", R.string.cooking)
        connectionAssistance.putExtra("is_thermometer_cooking_extra_key", true)
        connectionAssistance.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        startActivity(connectionAssistance)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only request code 1074 with RESULT_OK finishes this screen with RESULT_OK. Every
            // other result goes to the superclass.
            requestCode == 1074
                    && resultCode == RESULT_OK -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Kept as one instance in a field so that removeObserver in observeCookingEvents can find and
     * replace the same registration.
     */
    private val showCookEventObserver = Observer<EventDialogUiModel> {
        showEventDialog(it)
    }

    private fun showTurnOffSilentModeDialog() {
        // At most one silent-mode dialog exists. Its dismissal clears the field, offers the
        // overflow bubble again, and resumes cook events with a delay of 5.
        if (turnOffSilentModeDialogFragment == null) {
            turnOffSilentModeDialogFragment = TurnOffSilentModeDialogFragment.newInstance(object : DialogCallback {
                override fun onDialogDismiss() {
                    turnOffSilentModeDialogFragment = null
                    cookingBubblesViewModel.showOverflowMenuBubble(false)
                    observeCookingEvents(5L)
                }
            })
            turnOffSilentModeDialogFragment?.let { showDialog(it) }
        }
    }

    private fun checkSilentMode() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        // The dialog appears only when the user has not dismissed it earlier and the ringer is in
        // silent mode. Vibrate mode does not count, and a null AudioManager gives a null
        // ringerMode, which is not silent. Otherwise any open silent-mode dialog is closed and
        // cook events resume with no delay.
        if ((cookingViewModel.isTurnOffSilentModeDismissed.value ?: false).not()
                && audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            showTurnOffSilentModeDialog()
        } else {
            val fragment = turnOffSilentModeDialogFragment
            if (fragment != null) {
                fragment.dismiss()
                turnOffSilentModeDialogFragment = null
                observeCookingEvents(0)
            } else {
                observeCookingEvents(0)
            }
        }
    }

    private fun showDialog(fragment: DialogFragment) {
        // Removes the five cooking dialog types by class-name tag. The silent-mode and
        // keep-out-of-dock dialogs are not in this list, so they stay open when another dialog is
        // shown.
        dismissFragment(CookingEventDialogFragment::class.java.simpleName)
        dismissFragment(CookingTimeOutDialogFragment::class.java.simpleName)
        dismissFragment(CancelCookingDialogFragment::class.java.simpleName)
        dismissFragment(ThermometerOvenDisconnectedFragment::class.java.simpleName)
        dismissFragment(TurnOffOvenDialogFragment::class.java.simpleName)

        cookingBubblesViewModel.hideAmbientTemperatureBubble()
        cookingBubblesViewModel.hideOverflowMenuBubble()

        // The tag is the class simple name, which is what dismissFragment and
        // showTurnOffOvenDialog look up.
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    }

    private fun initBluetoothChangesReceiver(repeaterId: String) {
        bluetoothStateChangesReceiver = BluetoothStateChangesReceiver(
            enableBluetoothWithResultLauncher,
            repeaterId,
            120
        )
        // Listens only for Bluetooth adapter on/off state changes.
        bluetoothChangesFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    }

    /**
     * An inner class, so it can call checkSilentMode. Every received broadcast triggers the check,
     * whatever the intent contains.
     */
    inner class RingerModeChangedBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkSilentMode()
        }
    }

    private fun showKeepThermometerOutOfDockDialog(repeaterId: String, thermometerName: String, startResting: Boolean) {
        showDialog(
            KeepThermometerOutOfDockDialogFragment.newInstance(
                thermometerName,
                object : DialogCallback {
                    override fun onDialogDismiss() {
                        // After the dialog closes, the oven check runs for the same cook and cook
                        // events resume with a delay of 5.
                        turnOffOvenViewModel.checkThermometerOven(repeaterId, startResting)
                        cookingViewModel.observeCookEvents(5L)
                    }
                }
            )
        )
    }

    companion object {
        private const val TAG = "CookingActivity"
    }
}
