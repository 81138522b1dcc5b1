/*
 * Drives a troubleshooting slideshow shown while a thermometer (a dock, called a repeater here,
 * plus a probe) is not connected, and keeps a toolbar connection indicator current. At
 * construction the view model reads the last known connection status, builds the ordered set of
 * help pages for that status and starts connecting. It then follows live status updates filtered
 * to one repeater, and each update feeds analytics, the toolbar model, the "got it" button and
 * one-shot jumps to reset pages. The view reads pages, toolbar state and navigation events from
 * LiveData fields and reports clicks and lifecycle events back through public methods. Rx
 * subscriptions share one composite, cleared in onCleared; two tracking subscriptions are tied to
 * resume and pause instead.
 */
package com.ixlevex.android.dynamicthermometer.help

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatusUnknown
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel
import com.ixlevex.android.dynamicthermometer.usecase.BluetoothConnectionUseCase
import com.ixlevex.android.dynamicthermometer.view.CenterAlignedImageSpan
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenMode
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.ui.CustomTypeFaceSpan

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds the connection state machine for the help screen; it also acts as a lifecycle observer
 * (onResume and onPause) and as the toolbar click listener, so the view must register it in both
 * roles for those callbacks to run.
 */
class HelpSlideshowViewModel(
    val app: Application,
    val thermometerRepo: ThermometerRepo,
    val connectionInteractor: ThermometerConnectionInteractor,
    val connectionEntryUi: ThermometerConnectionEntryUi,
    private val currentCookingStatus: Int,
    var repeaterId: String?,
    val cookSessionLocalDataStore: CookSessionLocalDataStore?,
    private val bluetoothConnectionUseCase: BluetoothConnectionUseCase,
    val isThermometerCooking: Boolean,
    private val batteryStatusMapper: BatteryStatusMapper,
) : AndroidViewModel(app), LifecycleObserver, OnToolBarClickListener {

    /**
     * Navigation requests the view receives through helpSlideNextAction; NONE is the initial
     * value, so no action is pending before any click or automatic jump.
     */
    enum class NextAction {
        NONE,
        NEXT,
        GOTIT,
        SUPPORT,
        DOCK_RESET,
        BLUETOOTH_RESET
    }

    val TAG = javaClass.simpleName
    /**
     * Owns every Rx subscription made by this view model except the resume-scoped tracking ones;
     * onCleared clears it, which disposes all of them at once.
     */
    private val disposables = CompositeDisposable()
    private var connectionDisposables = CompositeDisposable()
    private var scanningTracingDisposable: Disposable? = null
    private var lowBatteryDisposable: Disposable? = null
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Timeout passed to every connect, reconnect and pair call; a cooking session gets the longer
     * value (120 instead of 30), and the value is fixed for the life of the view model.
     */
    private val connectionTimeout: Long = if (isThermometerCooking) 120L else 30L

    /**
     * Set by the next, got-it and support buttons and by autoScrollToHelpPage; because it is plain
     * MutableLiveData and not a single event, the last value is replayed to a newly attached
     * observer.
     */
    val helpSlideNextAction = MutableLiveData(NextAction.NONE)
    /**
     * Help pages keyed by page name; each builder posts a map that keeps insertion order, so the
     * order in which pairs are listed is the order a consumer iterating the map sees them.
     */
    val helpSlideshowUiModels =
        NonNullLiveData<Map<HelpPageNames, HelpSlideshowUIModel>>(emptyMap())
    /**
     * One-shot event carrying the id of the help article a clicked link should open.
     */
    val linkAction = SingleLiveEvent<Long>()
    val updateAppAction = SingleLiveEvent<Void>()
    val navigateToMockThermometerScreen = SingleLiveEvent<String>()
    /**
     * Tracks whether the current status is Connected, but only while isLastPage is false; on the
     * last page it keeps its previous value.
     */
    val showGotItBtn = MutableLiveData<Boolean>()
    /**
     * Only read in this class: when it is true, handleNewConnectionStatus leaves showGotItBtn
     * alone.
     */
    val isLastPage = MutableLiveData(false)
    /**
     * The same model instance is mutated in place and then reassigned, so observers fire on every
     * reassignment even though the object identity never changes.
     */
    val thermometerToolBarUiModel: NonNullLiveData<ThermometerToolBarUiModel>

    /**
     * Last status handled; checkEventsToTrack reads it as the previous state before
     * handleNewConnectionStatus overwrites it, and restartSearchingIfNeeded uses it to choose how
     * to reconnect.
     */
    var connectionStatus: ConnectionStatus
    /**
     * One-shot guard: after the first automatic jump to a reset page it turns false and later
     * Bluetooth errors no longer move the slideshow.
     */
    private var isAutoScrollAllowed: Boolean
    /**
     * Page the user is viewing; restartSearchingIfNeeded only retries for a searching status when
     * this is DOCK_RESET_REQUIRED.
     */
    var currentPage: HelpPageNames? = null

    companion object {
        /**
         * Animation asset path used by the optional cook-session-interrupted page in place of a
         * drawable, which is why that page's image is 0.
         */
        private const val LOTTIE_ANIMATION_COOK_SESSION_INTERRUPTED =
            "lottie/cook_session_interrupted.zip"
    }

    /**
     * Order matters here: the toolbar model must exist before setToolBarTitle and the observers
     * mutate it, and connectionStatus must be assigned before the page setup and the initial
     * connect use it.
     */
    init {
        // Starting toolbar state is the disconnected look: red dot, "disconnected" text,
        // down-arrow menu and clickable status.
        val thermometerToolBarModel = ThermometerToolBarUiModel(
            app.getString(R.string.connect_thermometer),
            R.color.black,
            R.color.grey_3,
            app.getString(R.string.alert_disconnected),
            R.drawable.ic_thermo_red_dot,
            0,
            true,
            R.drawable.ic_down_arrow,
            8
        )
        thermometerToolBarUiModel = NonNullLiveData(thermometerToolBarModel)
        // A null repeaterId is looked up under the literal "no_repeater_id", but the repeaterId
        // property itself stays null.
        connectionStatus =
            connectionInteractor.getLastKnownConnectionStatus(repeaterId = repeaterId ?: "no_repeater_id")
        isAutoScrollAllowed = true

        // The pages are chosen once from the starting status; later status changes update the
        // toolbar and may jump pages but never rebuild this map.
        setUpUiModels(connectionStatus = connectionStatus)
        setToolBarTitle()
        observeConnectionStatus(currentStatus = connectionStatus)
        observeLowBattery()
    }

    /**
     * Maps a status onto the shared toolbar model in three groups: connected, disconnected or
     * Bluetooth problem, and searching. Any other status only logs, yet the model is still
     * reassigned, which re-notifies observers without changing it.
     */
    private fun renderToolbarConnection(connection: ConnectionStatus) {
        val model = thermometerToolBarUiModel.value
        when (connection) {
            is Connected -> {
                // currentCookingStatus is a string resource id supplied by the caller and shown as
                // the connected status text.
                model.status = app.getString(currentCookingStatus)
                model.statusImage = R.drawable.ic_thermo_green_dot
                model.clickableEnabled = false
                model.menuImage = R.drawable.ic_down_arrow
                // This branch leaves extendedStatusVisible untouched, so the battery notice set by
                // observeLowBattery survives the switch to Connected.
                model.searchProgressVisibility = View.GONE
            }
            is ProbeDisconnected, is BluetoothIssues, is RepeaterDisconnected -> {
                model.status = app.getString(R.string.alert_disconnected)
                model.statusImage = R.drawable.ic_thermo_red_dot
                model.clickableEnabled = true
                model.menuImage = R.drawable.ic_renew
                model.searchProgressVisibility = View.GONE
                // Clears any battery notice, because the battery levels shown for a disconnected
                // device would be stale.
                model.extendedStatusVisible = false
            }
            is BluetoothSearching, is ConnectingRepeater, is ConnectingProbe -> {
                model.status = app.getString(R.string.searching)
                model.clickableEnabled = false
                // Status and menu icons use a transparent drawable rather than being hidden, so
                // the layout keeps their space while the progress indicator shows.
                model.menuImage = com.ixlevex.android.R.drawable.transparent
                model.searchProgressVisibility = View.VISIBLE
                model.statusImage = com.ixlevex.android.R.drawable.transparent
                model.extendedStatusVisible = false
            }
            else -> YLog.debug(TAG, "Connection status unknown")
        }
        thermometerToolBarUiModel.value = model
    }

    /**
     * Tracking subscriptions live only between resume and pause; each resume creates fresh ones
     * that replace the references disposed at the last pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        subscribeSDKStatusTracking()
        subscribeScannedDocksTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()
    }

    /**
     * Chooses which page set to post from the starting status and the thermometer count. The
     * callback has no observeOn, so the builders it calls use postValue, which is safe from any
     * thread. Example: ConnectingRepeater with count 3 builds the repeater-not-found pages
     * including the cook-session-interrupted page; with count 1, or on error, that page is left
     * out.
     */
    private fun setUpUiModels(connectionStatus: ConnectionStatus) {
        val disposable = thermometerRepo.getThermometerCount().subscribe { count, throwable ->
            // On error, assume the user has a single thermometer.
            val isMultiUnit = (throwable == null) && (count > 1)

            // Probe states win first: the probe pages do not depend on pairing or on how many
            // thermometers exist.
            if (connectionStatus is ConnectingProbe || connectionStatus is ProbeDisconnected) {
                initProbeNotFound()
                return@subscribe
            }

            if (connectionStatus is ConnectingRepeater) {
                initRepeaterNotFound(
                    isAlreadyPaired = connectionStatus.isAlreadyPaired,
                    isMultiUnit = isMultiUnit
                )
                return@subscribe
            }

            if (connectionStatus is RepeaterDisconnected) {
                initRepeaterNotFound(
                    isAlreadyPaired = connectionStatus.isAlreadyPaired,
                    isMultiUnit = isMultiUnit
                )
                return@subscribe
            }

            // For BluetoothIssues the paired flag comes from compassConnected rather than
            // isAlreadyPaired.
            if (connectionStatus is BluetoothIssues) {
                initResetRequired(
                    isAlreadyPaired = connectionStatus.compassConnected,
                    bluetoothErrors = connectionStatus.bluetoothError,
                    isMultiUnit = isMultiUnit
                )
                return@subscribe
            }

            if (connectionStatus is BluetoothSearching) {
                initResetRequired(
                    isAlreadyPaired = connectionStatus.isAlreadyPaired,
                    bluetoothErrors = connectionStatus.bluetoothError,
                    isMultiUnit = isMultiUnit
                )
                return@subscribe
            }

            // Fallback for any other status, such as Connected or unknown, is the unpaired
            // repeater-not-found page set.
            initRepeaterNotFound(isAlreadyPaired = false, isMultiUnit = isMultiUnit)
        }

        disposables.add(disposable)
    }

    /**
     * Replaces the default toolbar title with the stored name of this repeater; with a null
     * repeaterId the title from init stays, and a failed load is only logged.
     */
    private fun setToolBarTitle() {
        repeaterId?.let {
            val disposable = thermometerRepo.getThermometerName(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { title ->
                        val model = thermometerToolBarUiModel.value
                        model.title = title
                        thermometerToolBarUiModel.value = model
                    },
                    { error ->
                        YLog.error(TAG, "loadThermometer with $repeaterId failed: ", error)
                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Loads the saved thermometers once, then follows live status updates for the repeater this
     * screen is about. The filter passes a status when: repeaterId is set and matches it;
     * repeaterId is "no_repeater_id" and the status's repeater is not saved yet; or repeaterId is
     * null and the repeater is not saved. Example: saved ["A"] with repeaterId null drops updates
     * for A and passes updates for B. distinctUntilChanged drops consecutive equal statuses, so
     * handleNewConnectionStatus runs only on a real change.
     */
    private fun observeConnectionStatus(currentStatus: ConnectionStatus) {
        val disposable = thermometerRepo.loadThermometers()
            .map { thermometers -> thermometers.map { it.repeaterId } }
            .flatMapPublisher { alreadyConnectedThermometers ->
                connectionInteractor
                    .subscribeConnectionStatus(true)
                    .filter {
                        repeaterId?.let { currentRepeaterId ->
                            it.repeaterId == currentRepeaterId || currentRepeaterId == "no_repeater_id" && !alreadyConnectedThermometers.contains(
                                it.repeaterId
                            )
                        } ?: !alreadyConnectedThermometers.contains(it.repeaterId)
                    }
                    .distinctUntilChanged()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { handleInitialConnectionStatus(currentStatus) }
            .subscribe(
                { connection -> handleNewConnectionStatus(connection) },
                { error -> YLog.error(TAG, "getThermometerConnectionStatus failed: ", error) }
            )

        disposables.add(disposable)
    }

    /**
     * Starts a connect for the starting status. Only a manual search or an unknown status is
     * flagged as manual. For an unknown status with a null repeaterId, isAlreadyPaired is false,
     * so connectRepeater pairs a new thermometer and the empty id is never sent on. Connected and
     * connecting statuses start nothing.
     */
    private fun handleInitialConnectionStatus(currentStatus: ConnectionStatus) {
        when (currentStatus) {
            is BluetoothSearching -> {
                connectRepeater(
                    repeaterId = currentStatus.repeaterId,
                    isAlreadyPaired = currentStatus.isAlreadyPaired,
                    isManualConnect = currentStatus.isManualConnect
                )
            }
            is RepeaterDisconnected ->
                connectRepeater(
                    repeaterId = currentStatus.repeaterId,
                    isAlreadyPaired = currentStatus.isAlreadyPaired,
                    isManualConnect = false
                )

            is ProbeDisconnected -> {
                // A lost probe only needs the probe reconnected, so no pairing decision is made
                // here.
                connectionInteractor.reconnectToProbe(
                    repeaterId = currentStatus.repeaterId,
                    connectionTimeout = connectionTimeout,
                    isManualConnect = false
                )
            }

            is BluetoothIssues -> {
                connectRepeater(
                    repeaterId = currentStatus.repeaterId,
                    isAlreadyPaired = currentStatus.compassConnected,
                    isManualConnect = false
                )
            }

            is ConnectionStatusUnknown -> {
                connectRepeater(
                    repeaterId = repeaterId ?: "",
                    isAlreadyPaired = repeaterId != null,
                    isManualConnect = true
                )
            }

            else -> {}
        }
    }

    /**
     * Analytics must run before connectionStatus is overwritten, because checkEventsToTrack
     * compares the stored previous status with the new one.
     */
    private fun handleNewConnectionStatus(connection: ConnectionStatus) {
        checkEventsToTrack(connection)
        // Adopts the repeater id carried by the status unless the screen was opened with the
        // "no_repeater_id" value, which stays fixed. A null repeaterId is replaced, which lets
        // later battery, title and tracking calls run.
        if (repeaterId != "no_repeater_id") {
            repeaterId = connection.repeaterId
        }

        when (connection) {
            is BluetoothIssues -> autoScrollToHelpPage(bluetoothErrors = connection.bluetoothError)
            is BluetoothSearching -> autoScrollToHelpPage(bluetoothErrors = connection.bluetoothError)
            is Connected -> observeLowBattery()
            else -> {}
        }
        connectionStatus = connection
        renderToolbarConnection(connection)

        if (isLastPage.value == false) {
            showGotItBtn.value = connection is Connected
        }
    }

    /**
     * Shows a battery notice in the toolbar for the current repeater. Removing the old
     * subscription from the composite also disposes it, so repeated calls never leave two
     * observers updating the toolbar. Updates with unchanged dock and probe battery levels are
     * skipped.
     */
    private fun observeLowBattery() {
        repeaterId?.let { repeaterId ->
            lowBatteryDisposable?.let { disposables.remove(it) }
            val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
                .distinctUntilChanged { old, new ->
                    old.repeaterBatteryLevel == new.repeaterBatteryLevel && old.probeBatteryLevel == new.probeBatteryLevel
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    val model = thermometerToolBarUiModel.value
                    val thermometerBatteryStatus =
                        batteryStatusMapper.mapToSimplifiedBatteryStatus(thermometer)
                    // The notice shows only while both dock and probe are connected and the mapped
                    // status calls for a notice. The mapped text falls back to the current toolbar
                    // status as its default.
                    if (thermometer.repeaterConnected && thermometer.probeConnected && thermometerBatteryStatus != CardStatusAnimation.NO_ANIMATION) {
                        model.extendedStatus =
                            batteryStatusMapper.mapToStatusResList(
                                context = app,
                                batteryStatus = thermometerBatteryStatus,
                                defaultStatus = model.status
                            )
                        model.extendedStatusVisible = true
                    } else {
                        model.extendedStatusVisible = false
                    }
                    thermometerToolBarUiModel.value = model
                }
            lowBatteryDisposable = disposable
            disposables.add(disposable)
        }
    }

    /**
     * Jumps the slideshow once to the reset page that matches the error: Bluetooth reset for a
     * forget-setting error, dock reset for a dock remembering another phone. Other errors leave
     * the page as it is and keep the guard open.
     */
    private fun autoScrollToHelpPage(bluetoothErrors: BluetoothErrors) {
        if (isAutoScrollAllowed) {
            when (bluetoothErrors) {
                BluetoothErrors.PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING -> {
                    helpSlideNextAction.value = HelpSlideshowViewModel.NextAction.BLUETOOTH_RESET
                    isAutoScrollAllowed = false
                }
                BluetoothErrors.PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE -> {
                    helpSlideNextAction.value = HelpSlideshowViewModel.NextAction.DOCK_RESET
                    isAutoScrollAllowed = false
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the page set for a dock that cannot be found. listOfNotNull drops the null left when
     * isMultiUnit is false, so the interrupted page appears third only with more than one
     * thermometer. toMap keeps the listed order.
     */
    private fun initRepeaterNotFound(isAlreadyPaired: Boolean, isMultiUnit: Boolean) {
        helpSlideshowUiModels.postValue(
            listOfNotNull(
                HelpPageNames.DOCK_NEARBY to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_nearby,
                    title = R.string.dock_is_nearby,
                    details = SpannableString(app.getString(R.string.dock_is_nearby_details))
                ),
                HelpPageNames.DOCK_ON to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_on,
                    title = R.string.dock_is_on,
                    details = SpannableString(app.getString(R.string.dock_is_on_details))
                ),
                if (isMultiUnit) HelpPageNames.COOK_SESSION_INTERRUPTED to HelpSlideshowUIModel(
                    image = 0,
                    title = R.string.cook_session_interrupted,
                    details = getCookSessionInterruptedSpanned(),
                    lottieUrl = LOTTIE_ANIMATION_COOK_SESSION_INTERRUPTED
                ) else null,
                HelpPageNames.GOT_BATTERIES to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_batteries,
                    title = R.string.got_battery,
                    details = SpannableString(app.getString(R.string.got_batteries_details))
                ),
                HelpPageNames.BLUETOOTH_ON to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_bluetooth,
                    title = R.string.is_ble_on,
                    details = SpannableString(app.getString(R.string.is_ble_on_details))
                ),

                HelpPageNames.BLUETOOTH_RESET_REQUIRED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_bluetooth_reset,
                    title = R.string.bluetooth_reset_required,
                    details = getBluetoothResetSpanned()
                ),

                HelpPageNames.DOCK_RESET_REQUIRED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_dock_reset,
                    title = R.string.dock_reset_required,
                    details = if (isAlreadyPaired) {
                        // For a dock that is already paired, the reset text covers the case of it
                        // remembering another phone; otherwise it gives the general dock reset
                        // instructions.
                        getDockRemembersAnotherPhoneSpannable()
                    } else {
                        getDockResetSpanned()
                    }
                ),
                HelpPageNames.SOFTWARE_UPDATED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_software,
                    title = R.string.software_check,
                    details = getUpdateSoftwareSpanned()
                )
            ).toMap()
        )
    }

    /**
     * Probe problems get their own five-page set, with the dock reset page using a text that ends
     * in a link to the thermometer FAQ.
     */
    private fun initProbeNotFound() {
        helpSlideshowUiModels.postValue(
            mapOf(
                HelpPageNames.THERMOMETER_NEARBY to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_thermometer_nearby,
                    title = R.string.probe_is_nearby,
                    details = SpannableString(app.getString(R.string.probe_is_nearby_details))
                ),
                HelpPageNames.DOCK_RESET_PAIR_NEW_THERMOMETER to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_dock_reset,
                    title = R.string.dock_reset_required,
                    details = getDockResetPairNewThermometerSpanned()
                ),
                HelpPageNames.THERMOMETER_CHARGED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_on_thermometer,
                    title = R.string.probe_is_charged,
                    details = SpannableString(app.getString(R.string.probe_is_on_details))
                ),
                HelpPageNames.BEEN_AWAY to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_on_thermometer,
                    title = R.string.been_away,
                    details = SpannableString(app.getString(R.string.is_charged_details))
                ),
                HelpPageNames.SOFTWARE_UPDATED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_software,
                    title = R.string.software_check,
                    details = getUpdateSoftwareSpanned()
                )
            )
        )
    }

    /**
     * Routes a Bluetooth error to the page set that puts the matching reset page first; any other
     * error falls back to the repeater-not-found set, which is the only one here that can add the
     * multi-unit page.
     */
    private fun initResetRequired(
        isAlreadyPaired: Boolean,
        bluetoothErrors: BluetoothErrors,
        isMultiUnit: Boolean
    ) {
        when (bluetoothErrors) {
            BluetoothErrors.PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE -> {
                initDockResetRequired(isAlreadyPaired = isAlreadyPaired)
            }

            BluetoothErrors.PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING -> {
                initBluetoothResetRequired(isAlreadyPaired = isAlreadyPaired)
            }

            else -> {
                initRepeaterNotFound(isAlreadyPaired = isAlreadyPaired, isMultiUnit = isMultiUnit)
            }
        }
    }

    /**
     * Both branches post the same seven pages and differ in two places: the paired branch uses the
     * another-phone reset text and places the Bluetooth reset page second, while the unpaired
     * branch uses the general reset text and places it sixth.
     */
    private fun initDockResetRequired(isAlreadyPaired: Boolean) {
        if (isAlreadyPaired) {
            helpSlideshowUiModels.postValue(
                mapOf(
                    HelpPageNames.DOCK_RESET_REQUIRED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_dock_reset,
                        title = R.string.dock_reset_required,
                        details = getDockRemembersAnotherPhoneSpannable()
                    ),
                    HelpPageNames.BLUETOOTH_RESET_REQUIRED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_bluetooth_reset,
                        title = R.string.bluetooth_reset_required,
                        details = getBluetoothResetSpanned()
                    ),
                    HelpPageNames.DOCK_NEARBY to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_nearby,
                        title = R.string.dock_is_nearby,
                        details = SpannableString(app.getString(R.string.dock_is_nearby_details))
                    ),
                    HelpPageNames.DOCK_ON to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_on,
                        title = R.string.dock_is_on,
                        details = SpannableString(app.getString(R.string.dock_is_on_details))
                    ),
                    HelpPageNames.GOT_BATTERIES to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_batteries,
                        title = R.string.got_battery,
                        details = SpannableString(app.getString(R.string.got_batteries_details))
                    ),
                    HelpPageNames.BLUETOOTH_ON to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_bluetooth,
                        title = R.string.is_ble_on,
                        details = SpannableString(app.getString(R.string.is_ble_on_details))
                    ),
                    HelpPageNames.SOFTWARE_UPDATED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_software,
                        title = R.string.software_check,
                        details = getUpdateSoftwareSpanned()
                    )
                )
            )
        } else {
            helpSlideshowUiModels.postValue(
                mapOf(
                    HelpPageNames.DOCK_RESET_REQUIRED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_dock_reset,
                        title = R.string.dock_reset_required,
                        details = getDockResetSpanned()
                    ),
                    HelpPageNames.DOCK_NEARBY to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_nearby,
                        title = R.string.dock_is_nearby,
                        details = SpannableString(app.getString(R.string.dock_is_nearby_details))
                    ),
                    HelpPageNames.DOCK_ON to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_on,
                        title = R.string.dock_is_on,
                        details = SpannableString(app.getString(R.string.dock_is_on_details))
                    ),
                    HelpPageNames.GOT_BATTERIES to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_batteries,
                        title = R.string.got_battery,
                        details = SpannableString(app.getString(R.string.got_batteries_details))
                    ),
                    HelpPageNames.BLUETOOTH_ON to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_bluetooth,
                        title = R.string.is_ble_on,
                        details = SpannableString(app.getString(R.string.is_ble_on_details))
                    ),
                    HelpPageNames.BLUETOOTH_RESET_REQUIRED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_bluetooth_reset,
                        title = R.string.bluetooth_reset_required,
                        details = getBluetoothResetSpanned()
                    ),
                    HelpPageNames.SOFTWARE_UPDATED to HelpSlideshowUIModel(
                        image = R.drawable.ic_slide_software,
                        title = R.string.software_check,
                        details = getUpdateSoftwareSpanned()
                    )
                )
            )
        }
    }

    /**
     * Same seven pages as the dock reset sets, but with the Bluetooth reset page first and the
     * dock reset text chosen by pairing state.
     */
    private fun initBluetoothResetRequired(isAlreadyPaired: Boolean) {
        helpSlideshowUiModels.postValue(
            mapOf(
                HelpPageNames.BLUETOOTH_RESET_REQUIRED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_bluetooth_reset,
                    title = R.string.bluetooth_reset_required,
                    details = getBluetoothResetSpanned()
                ),

                HelpPageNames.DOCK_RESET_REQUIRED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_dock_reset,
                    title = R.string.dock_reset_required,
                    details = if (isAlreadyPaired) {
                        getDockRemembersAnotherPhoneSpannable()
                    } else {
                        getDockResetSpanned()
                    }
                ),
                HelpPageNames.DOCK_NEARBY to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_nearby,
                    title = R.string.dock_is_nearby,
                    details = SpannableString(app.getString(R.string.dock_is_nearby_details))
                ),
                HelpPageNames.DOCK_ON to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_on,
                    title = R.string.dock_is_on,
                    details = SpannableString(app.getString(R.string.dock_is_on_details))
                ),
                HelpPageNames.GOT_BATTERIES to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_batteries,
                    title = R.string.got_battery,
                    details = SpannableString(app.getString(R.string.got_batteries_details))
                ),
                HelpPageNames.BLUETOOTH_ON to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_bluetooth,
                    title = R.string.is_ble_on,
                    details = SpannableString(app.getString(R.string.is_ble_on_details))
                ),
                HelpPageNames.SOFTWARE_UPDATED to HelpSlideshowUIModel(
                    image = R.drawable.ic_slide_software,
                    title = R.string.software_check,
                    details = getUpdateSoftwareSpanned()
                )
            )
        )
    }

    /**
     * Styles two fixed character ranges of the software text as teal, bold, non-underlined links.
     * The first range opens the update article through linkAction, the second fires
     * updateAppAction. The offsets are hardcoded, so they must fall inside the localized string;
     * setSpan throws IndexOutOfBoundsException if a range runs past the text end.
     */
    private fun getUpdateSoftwareSpanned(): SpannableString {
        val software = app.getString(R.string.software_check_details)
        val details = SpannableString(software)

        details.setSpan(getClickableSpan(), 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        details.setSpan(
            ForegroundColorSpan(app.getColor(R.color.teal)),
            0,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        details.setSpan(
            CustomTypeFaceSpan(
                typeface = ResourcesCompat.getFont(app, R.font.europa_bold)
            ),
            0,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This span does not call super.updateDrawState, so the teal colour comes only from the
        // ForegroundColorSpan set below it.
        details.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                updateAppAction.call()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 64, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        details.setSpan(
            ForegroundColorSpan(app.getColor(R.color.teal)),
            64,
            75,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        details.setSpan(
            CustomTypeFaceSpan(
                typeface = ResourcesCompat.getFont(app, R.font.europa_bold)
            ),
            64,
            75,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return details
    }

    /**
     * Puts a centered settings icon over the single character in the first range and bolds two
     * more ranges. All offsets are fixed and must match the length and layout of the localized
     * text.
     */
    private fun getBluetoothResetSpanned(): SpannableString {
        val bluetoothReset = app.getString(R.string.bluetooth_reset_required_details)
        val interactive = SpannableString(bluetoothReset)
        interactive.setSpan(
            CenterAlignedImageSpan(app, R.drawable.ic_settings),
            90,
            91,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        interactive.setSpan(StyleSpan(Typeface.BOLD), 101, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        interactive.setSpan(StyleSpan(Typeface.BOLD), 111, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return interactive
    }

    private fun getDockResetSpanned(): SpannableString {
        val dockDetails = app.getString(R.string.dock_reset_required_details)
        val interactive = SpannableString(dockDetails)
        // Bolds a fixed range of the reset text; the bounds must lie within the string.
        interactive.setSpan(StyleSpan(Typeface.BOLD), 85, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return interactive
    }

    private fun getDockRemembersAnotherPhoneSpannable(): SpannableString {
        val dockDetails =
            app.getString(R.string.dock_reset_required_paired_to_another_phone)
        val interactive = SpannableString(dockDetails)
        // Same idea as getDockResetSpanned, with its own fixed bounds for the another-phone text.
        interactive.setSpan(StyleSpan(Typeface.BOLD), 94, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return interactive
    }

    /**
     * Appends a blank line and then the FAQ link. SpannableStringBuilder.append copies the link's
     * spans, so the click and bold styling apply only to the appended part.
     */
    private fun getDockResetPairNewThermometerSpanned(): Spannable {
        val dockResetPairNewThermometerSubHeader = app.getString(
            R.string.dock_reset_required_pair_new_thermometer
        )
        val dockResetPairNewThermometerSubHeaderString =
            SpannableString(dockResetPairNewThermometerSubHeader)

        return SpannableStringBuilder(dockResetPairNewThermometerSubHeaderString)
            .append('\n')
            .append('\n')
            .append(getSmartThermometerFaqSpanned())
    }

    private fun getCookSessionInterruptedSpanned(): Spannable {
        val cookSessionInterruptedSubHeader = app.getString(
            R.string.cook_session_interrupted_details
        )
        val cookSessionInterruptedSubHeaderString =
            SpannableString(cookSessionInterruptedSubHeader)

        return SpannableStringBuilder(cookSessionInterruptedSubHeaderString)
            .append('\n')
            .append('\n')
            .append(getSmartThermometerFaqSpanned())
    }

    /**
     * Builds the FAQ link text, where the whole string is clickable and bold. The click emits 0L
     * on linkAction, unlike getClickableSpan, which emits the update article id.
     */
    private fun getSmartThermometerFaqSpanned(): SpannableString {
        val smartThermometerFaqClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAction.value = 0L
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Sets the colour in the paint directly after the default styling, so this link is
                // teal without a separate colour span.
                ds.color = app.getColor(R.color.teal)
            }
        }

        val smartThermometerFaqClickSpannable =
            SpannableString(app.getString(R.string.smart_thermometer_faq))

        smartThermometerFaqClickSpannable.setSpan(
            smartThermometerFaqClickSpan,
            0,
            smartThermometerFaqClickSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        smartThermometerFaqClickSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            smartThermometerFaqClickSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return smartThermometerFaqClickSpannable
    }

    /**
     * Creates a fresh span on each call because a span object should be attached to only one text.
     */
    private fun getClickableSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                linkAction.value = ThermometerFAQActivity.UPDATE_ANDROID_APP_ARTICLE_ID
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }

    fun onNextClicked() {
        helpSlideNextAction.value = HelpSlideshowViewModel.NextAction.NEXT
    }

    /**
     * Retries the connection for the stored status. Explicit casts are used because
     * connectionStatus is a mutable property, which Kotlin cannot smart-cast. A searching status
     * is retried only on the dock reset page and only for a dock remembering another phone; it
     * reconnects when paired and pairs a new thermometer otherwise.
     */
    fun restartSearchingIfNeeded() {
        when (connectionStatus) {
            is BluetoothIssues -> {
                val status = connectionStatus as BluetoothIssues
                connectRepeater(
                    repeaterId = status.repeaterId,
                    isAlreadyPaired = status.compassConnected,
                    isManualConnect = true
                )
            }
            is RepeaterDisconnected -> {
                val status = connectionStatus as RepeaterDisconnected
                connectRepeater(
                    repeaterId = status.repeaterId,
                    isAlreadyPaired = status.isAlreadyPaired,
                    isManualConnect = true
                )
            }
            is ProbeDisconnected -> connectProbe()
            is BluetoothSearching -> {
                val status = connectionStatus as BluetoothSearching
                if (currentPage == HelpPageNames.DOCK_RESET_REQUIRED && BluetoothErrors.PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE == status.bluetoothError) {
                    if (status.isAlreadyPaired) {
                        connectionInteractor.reconnectToRepeater(
                            repeaterId = status.repeaterId,
                            connectionTimeout = connectionTimeout,
                            isManualConnect = false
                        )
                    } else {
                        connectionInteractor.pairAndConnectThermometer(connectionTimeout = connectionTimeout)
                    }
                }
            }
            else -> YLog.debug(TAG, "onNextClicked, with connectionStatus: $connectionStatus")
        }
    }

    /**
     * A paired dock is reconnected by id; an unpaired one goes through pairing, which takes no id.
     * Example: isAlreadyPaired false with repeaterId "X" ignores "X" and starts pairing.
     */
    private fun connectRepeater(
        repeaterId: String,
        isAlreadyPaired: Boolean,
        isManualConnect: Boolean
    ) {
        if (isAlreadyPaired) {
            connectionInteractor.reconnectToRepeater(
                repeaterId = repeaterId,
                connectionTimeout = connectionTimeout,
                isManualConnect = isManualConnect
            )
        } else {
            connectionInteractor.pairAndConnectThermometer(connectionTimeout = connectionTimeout)
        }
    }

    /**
     * Reconnects the probe of whichever repeater the stored status refers to, and always as a
     * non-manual attempt.
     */
    private fun connectProbe() {
        connectionInteractor.reconnectToProbe(
            repeaterId = connectionStatus.repeaterId,
            connectionTimeout = connectionTimeout,
            isManualConnect = false
        )
    }

    fun onSupportButtonClicked() {
        helpSlideNextAction.value = HelpSlideshowViewModel.NextAction.SUPPORT
    }

    fun onGotItClicked() {
        helpSlideNextAction.value = HelpSlideshowViewModel.NextAction.GOTIT
    }

    /**
     * Disposes the composite subscriptions when the view model is destroyed; the resume-scoped
     * tracking subscriptions are disposed in onPause instead.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectionDisposables.clear()
    }

    override fun onNavigationClicked() {
        // Do Nothing
    }

    /**
     * Tapping the toolbar status retries the connection for the current status.
     */
    override fun onStatusInfoClicked() {
        restartSearchingIfNeeded()
    }

    /**
     * Long-pressing the toolbar emits the current repeater id for navigation and does nothing
     * while the id is null.
     */
    override fun onToolbarLongClick() {
        repeaterId?.let {
            navigateToMockThermometerScreen.value = it
        }
    }

    /**
     * Chooses the analytics event from the previous status (the stored field) and the new one (the
     * parameter). From ConnectingRepeater: Connected tracks DOCK_SUCCESS, RepeaterDisconnected
     * tracks DOCK_TIMEOUT, anything else tracks DOCK_SEARCH. From ConnectingProbe the same pattern
     * gives CONNECT_SUCCESS, PROBE_TIMEOUT or PROBE_SEARCH. Any other previous status tracks
     * nothing.
     */
    private fun checkEventsToTrack(it: ConnectionStatus) {
        when (connectionStatus) {
            is ConnectingRepeater -> {
                if (it is Connected) {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.DOCK_SUCCESS,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                } else if (it is RepeaterDisconnected) {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.DOCK_TIMEOUT,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                } else {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.DOCK_SEARCH,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                }
            }
            is ConnectingProbe -> {
                if (it is Connected) {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.CONNECT_SUCCESS,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                } else if (it is ProbeDisconnected) {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.PROBE_TIMEOUT,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                } else {
                    trackWithSuperAndCommonProperties { superProperties, properties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.PROBE_SEARCH,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = properties
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Entry points AUTO_CONNECT, PAIRING and MANUAL_CONNECT count as the connected-kitchen view;
     * any other entry point counts as cooking. For cooking, a timeout also records a cook
     * disconnect and a search also records a reconnect try, while a success adds nothing extra.
     * The screen mode falls back to EASY_MODE when no store or mode is available. The connect
     * event is then always sent.
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        var viewType = AnalyticsConstants.ViewType.CONNECTED_KITCHEN
        if (connectionEntryUi != ThermometerConnectionEntryUi.AUTO_CONNECT &&
            connectionEntryUi != ThermometerConnectionEntryUi.PAIRING &&
            connectionEntryUi != ThermometerConnectionEntryUi.MANUAL_CONNECT
        ) {
            viewType = AnalyticsConstants.ViewType.THERMOMETER_COOKING
            if (trackType != ThermometerConnectionTrackType.DOCK_TIMEOUT &&
                trackType != ThermometerConnectionTrackType.PROBE_TIMEOUT
            ) {
                if (trackType == ThermometerConnectionTrackType.DOCK_SEARCH ||
                    trackType == ThermometerConnectionTrackType.PROBE_SEARCH
                ) {
                    ThermometerAnalytics.trackCookReconnectTry(
                        thermometerSuperProperties,
                        thermometerCookingCommonProperties,
                        cookSessionLocalDataStore?.getCookScreenMode()
                            ?: ThermometerCookScreenMode.EASY_MODE
                    )
                }
            } else {
                ThermometerAnalytics.trackCookDisconnected(
                    thermometerSuperProperties,
                    thermometerCookingCommonProperties,
                    cookSessionLocalDataStore?.getCookScreenMode()
                        ?: ThermometerCookScreenMode.EASY_MODE
                )
            }
        }

        val mixpanelData = ThermometerConnectEvent.MixpanelEventData(false)
        ThermometerAnalytics.trackConnectByType(
            trackType = trackType,
            viewType = viewType,
            connectionEntryUi = connectionEntryUi,
            mixpanelEventData = mixpanelData,
            thermometerSuperProperties = thermometerSuperProperties
        )
    }

    /**
     * Loads the current thermometer and passes its analytics properties to trackFunction. Nothing
     * is tracked while repeaterId is null. The callback runs on the io scheduler, since there is
     * no observeOn, so trackFunction must not touch LiveData with setValue.
     */
    private fun trackWithSuperAndCommonProperties(
        trackFunction: (ThermometerSuperProperties, ThermometerCookingCommonProperties?) -> Unit
    ) {
        repeaterId?.let {
            val disposable = thermometerRepo.loadThermometer(it)
                .subscribeOn(Schedulers.io())
                .subscribe { thermometer, throwable ->
                    if (throwable != null) {
                        YLog.error(
                            TAG,
                            "Error loading thermometer: ${throwable.localizedMessage}"
                        )
                    }

                    val thermometerSuperProperties =
                        ThermometerAnalytics.extractThermometerSuperProperties(
                            thermometer = thermometer
                        )
                    val thermometerCookingCommonProperties =
                        ThermometerAnalytics.extractThermometerCookingCommonProperties(
                            thermometer = thermometer
                        )

                    trackFunction(thermometerSuperProperties, thermometerCookingCommonProperties)
                }
            disposables.add(disposable)
        }
    }

    /**
     * The repository returns the subscription; keeping it lets onPause dispose it.
     */
    private fun subscribeSDKStatusTracking() {
        sdkStatusTrackingDisposable =
            thermometerRepo.subscribeSDKOperationsStatus(
                viewType = AnalyticsConstants.ViewType.CONNECT_TOOL
            )
    }

    /**
     * Kept so onPause can stop observing scanned devices.
     */
    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable =
            connectionInteractor.observeScannedDevices(
                viewType = AnalyticsConstants.ViewType.CONNECTED_KITCHEN
            )
    }

    /**
     * Manual reconnect request for the known repeater, passed as non-manual; it does nothing while
     * repeaterId is null.
     */
    fun reconnectCurrentThermometer() {
        repeaterId?.let { repeaterId ->
            connectionInteractor.reconnectToRepeater(
                repeaterId = repeaterId,
                connectionTimeout = connectionTimeout,
                isManualConnect = false
            )
        }
    }

    /**
     * Delegates to the use case with the current repeater id, which may be null, and the cooking
     * flag; the launcher lets it request that Bluetooth be turned on.
     */
    fun ensureBluetoothConnection(enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent>) {
        bluetoothConnectionUseCase.ensureBluetoothConnection(
            enableBluetoothWithResultLauncher,
            repeaterId,
            isThermometerCooking
        )
    }
}
