/*
 * Backs a bottom sheet for one thermometer, made of a repeater (dock) and a probe. At construction
 * it subscribes to the repository's stream for repeaterId and maps each changed record into
 * ApplianceBottomSheetData. From that it fills the LiveData fields that the view binds: battery,
 * firmware text and visibility flags. User actions post one-shot SingleLiveEvents, and disconnect,
 * edit-name and FAQ also send overflow-menu analytics first. Copying puts text on the system
 * clipboard and briefly labels the firmware line. A timer kept in the same CompositeDisposable
 * that onCleared clears then restores the line.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.data.util.StringUtils
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.local.model.DeviceData
import com.ixlevex.android.dynamicthermometer.data.mapper.BatteryMapper
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerCookOverflowMenuOption
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * repeaterId picks which thermometer the stream and every load refer to. screenType and
 * disconnectEntryUi are used only when tracking a manual disconnect.
 */
class ApplianceBottomSheetViewModel(
    private val app: Application,
    private val thermometerRepo: ThermometerRepo,
    val repeaterId: String,
    private val screenType: AnalyticsConstants.ViewType,
    private val disconnectEntryUi: ThermometerDisconnectEntryUi,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
) : AndroidViewModel(app) {

    /**
     * Latest mapped data, null until the first emission; the copy handlers read it through safe
     * calls.
     */
    private var applianceData: ApplianceBottomSheetData? = null

    /**
     * Unknown-battery placeholder shown until the stream delivers the first record.
     */
    val probeBattery = MutableLiveData(
        BatteryUiModel(
            R.string.battery_level_unknown,
            R.drawable.ic_battery_unknown
        )
    )
    val repeaterBattery = MutableLiveData(
        BatteryUiModel(
            R.string.battery_level_unknown,
            R.drawable.ic_battery_unknown
        )
    )
    val probeBatteryVisibility = MutableLiveData(true)
    val repeaterBatteryVisibility = MutableLiveData(true)
    val editNameVisibility = MutableLiveData(false)
    /**
     * Placeholder text until the first record arrives; updateCopyButton may later append the
     * copied label here.
     */
    val probeFirmware = MutableLiveData(SpannableString("..."))
    val repeaterFirmware = MutableLiveData(SpannableString("..."))
    val probeCopyVisibility = MutableLiveData(true)
    val repeaterCopyVisibility = MutableLiveData(true)
    /**
     * One-shot events for the view; disconnectThermometer and stopCooking carry the repeater ID.
     */
    val navigateToFAQ = SingleLiveEvent<Void?>()
    val navigateToEditThermometerName = SingleLiveEvent<String>()
    val closeClicked = SingleLiveEvent<Void?>()
    val dismissBottomSheet = SingleLiveEvent<Void?>()
    val disconnectThermometer = SingleLiveEvent<String>()
    val stopCooking = SingleLiveEvent<String>()
    private val disposables = CompositeDisposable()
    private val clipboardManager =
        app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Label appended after a copy; updateCopyButton searches for it, ignoring case, to tell
     * whether the line is already labeled.
     */
    private var copiedText = app.getString(R.string.firmware_version_copied_label)

    init {
        // Only the listed fields are compared, so an emission that differs only in other fields,
        // such as the device IDs, is dropped and the sheet keeps its previous
        // data.
        val applianceDataSubscription =
            thermometerRepo.loadThermometerObservable(repeaterId).distinctUntilChanged { t1, t2 ->
                             t1.repeaterFirmwareVersion == t2.repeaterFirmwareVersion &&
                             t1.probeFirmwareVersion == t2.probeFirmwareVersion &&
                             t1.repeaterName == t2.repeaterName && t1.probeName == t2.probeName &&
                             t1.repeaterModelNumber == t2.repeaterModelNumber &&
                             t1.probeModelNumber == t2.probeModelNumber &&
                             t1.repeaterBatteryLevel == t2.repeaterBatteryLevel &&
                             t1.probeBatteryLevel == t2.probeBatteryLevel &&
                             t1.repeaterConnected == t2.repeaterConnected &&
                             t1.probeConnected == t2.probeConnected &&
                             t1.isActiveCooking == t2.isActiveCooking
            }
            .map {
                // The probe only counts as connected while its repeater is connected too
                val probeConnected = it.repeaterConnected && it.probeConnected
                // The later distinctUntilChanged compares these mapped objects with equals. Where
                // that is value equality, two records that differ only in probeConnected while the
                // repeater is down both map to false, so the second is dropped.
                ApplianceBottomSheetData(
                    repeaterData = DeviceData(
                        it.repeaterId,
                        it.repeaterName,
                        it.repeaterFirmwareVersion,
                        it.repeaterModelNumber,
                        it.repeaterConnected
                    ),
                    probeData = DeviceData(
                        it.probeId,
                        it.probeName,
                        it.probeFirmwareVersion,
                        it.probeModelNumber,
                        probeConnected
                    ),
                    batteryData = BatteryData(it.repeaterBatteryLevel, it.probeBatteryLevel),
                    editNameAllowed = !it.isActiveCooking
                )
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applianceData ->
                this.applianceData = applianceData
                repeaterBattery.value = BatteryMapper.getBatteryViewModel(applianceData.batteryData.repeaterBatteryLevel)
                // Display format is firmware, a space, the name, an underscore, then whatever
                // getLastFourCharsOfDeviceMAC returns for the device ID; onCopyDockVersion builds
                // its own text from applianceData instead.
                repeaterFirmware.value =
                    SpannableString(applianceData.repeaterData.deviceFirmwareVersion + " " + applianceData.repeaterData.deviceName + "_" + StringUtils.getLastFourCharsOfDeviceMAC(applianceData.repeaterData.deviceId))
                probeBattery.value = BatteryMapper.getBatteryViewModel(applianceData.batteryData.probeBatteryLevel)
                probeFirmware.value =
                    SpannableString(applianceData.probeData.deviceFirmwareVersion + " " + applianceData.probeData.deviceName + "_" + StringUtils.getLastFourCharsOfDeviceMAC(applianceData.probeData.deviceId))
                // Battery rows are hidden for a disconnected device; the probe flag already
                // includes the repeater's state from the map step.
                probeBatteryVisibility.value = applianceData.probeData.deviceConnected
                repeaterBatteryVisibility.value = applianceData.repeaterData.deviceConnected
                // Name editing is offered only while no cook is active.
                editNameVisibility.value=applianceData.editNameAllowed
            }
        disposables.add(applianceDataSubscription)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository subscription, any disconnect load and any pending copy-label
        // timers.
        disposables.clear()
    }

    /**
     * Loads the thermometer once. During an active cook it asks the view to stop cooking instead
     * of disconnecting, and only the plain disconnect branch tracks a manual disconnect. Both
     * branches dismiss the sheet; on a load error it only logs, and the sheet stays open.
     */
    fun disconnectThermometer() {
        // Analytics runs as its own subscription, so it neither delays nor blocks the load below.
        trackOverflowMenuSelection(ThermometerCookOverflowMenuOption.DISCONNECT_THERMOMETER).subscribe()
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ thermometer ->
                    if (thermometer.isActiveCooking) {
                        stopCooking.value = thermometer.repeaterId
                    } else {
                        trackDisconnectManual(thermometer)
                        disconnectThermometer.value = thermometer.repeaterId
                    }
                    dismissBottomSheet.call()
                }, { e ->
                    YLog.debug(TAG, "disconnectThermometer:", e)
                })
        )
    }

    fun showEditThermometerDialog() {
        trackOverflowMenuSelection(ThermometerCookOverflowMenuOption.EDIT_THERMOMETER_NAME).subscribe()
        // The view receives the repeater ID to open the rename dialog for.
        navigateToEditThermometerName.value = repeaterId
    }

    fun showThermometerFAQ() {
        trackOverflowMenuSelection(ThermometerCookOverflowMenuOption.SMART_THERMOMETER_FAQ).subscribe()
        navigateToFAQ.call()
    }

    fun onCloseClicked() {
        closeClicked.call()
    }

    /**
     * Copies the dock's firmware line and then marks the displayed line as copied.
     */
    fun onCopyDockVersion() {
        if (repeaterFirmware.value != null) {
            // The clipboard gets the full device ID with colons stripped, e.g. AA:BB:CC:DD:EE:FF
            // becomes AABBCCDDEEFF.
            val content = "${applianceData?.repeaterData?.deviceFirmwareVersion} ${applianceData?.repeaterData?.deviceName}_${applianceData?.repeaterData?.deviceId?.replace(":","")}"
            copyToClipboard(
                app.getString(R.string.dock_firmware_version),
                content
            )
            updateCopyButton(repeaterCopyVisibility, repeaterFirmware)
        }
    }

    fun onCopyThermometerVersion() {
        if (probeFirmware.value != null) {
            // Same format as the dock copy, built from the probe's data.
            val content = "${applianceData?.probeData?.deviceFirmwareVersion} ${applianceData?.probeData?.deviceName}_${applianceData?.probeData?.deviceId?.replace(":","")}"
            copyToClipboard(
                app.getString(R.string.thermometer_firmware_version),
                content
            )
            updateCopyButton(probeCopyVisibility, probeFirmware)
        }
    }

    private fun copyToClipboard(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * Appends the copied label to the shown text, hides the copy button, and after two seconds
     * shows the button again and removes the label.
     */
    private fun updateCopyButton(
        isCopyVisible: MutableLiveData<Boolean>,
        liveData: MutableLiveData<SpannableString>
    ) {
        val currentValue = liveData.value
        // A second tap while the label shows still copies to the clipboard, but it neither appends
        // the label again nor starts another timer.
        if (currentValue.toString().contains(copiedText, true)) return
        // The span starts at the old text's length, so it colors the space and the label. For
        // example, with 13 characters of text and a 6-character label, it covers positions 13 to
        // 20.
        val labeled = SpannableString("$currentValue $copiedText").apply {
            setSpan(
                ForegroundColorSpan(app.getColor(R.color.teal)),
                currentValue?.length ?: 0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        liveData.value = labeled
        // Hiding the button is what the timer undoes, so the button reappears even if the text
        // changed meanwhile.
        isCopyVisible.value = false
        // timer fires once after 2 seconds; it restores the button and, unless the text has
        // changed since, the captured text.
        val disposable = Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isCopyVisible.value = true
                // An identity check, so a newer value posted by the stream during the two seconds
                // is left in place and not overwritten by the older text.
                if (liveData.value === labeled) liveData.value = currentValue!!
            }
        // Added so that onCleared cancels a timer still pending when the sheet goes away.
        disposables.add(disposable)
    }

    /**
     * Records a manual disconnect using the injected screen type and entry point along with the
     * thermometer's super properties.
     */
    private fun trackDisconnectManual(thermometer: Thermometer) {
        val thermometerSuperProperties =
            ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
        ThermometerAnalytics.trackDisconnectManual(
            screenType, disconnectEntryUi, thermometerSuperProperties
        )
    }

    /**
     * Returns a cold Completable, so nothing is tracked until it is subscribed. It always reports
     * CONNECTED_KITCHEN as the view type, not screenType. onErrorComplete turns load or tracking
     * errors into plain completion, so callers never see a failure.
     */
    private fun trackOverflowMenuSelection(overflowMenuOption: ThermometerCookOverflowMenuOption): Completable {
        return thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                Completable.fromAction {
                    ThermometerAnalytics.trackThermometerCookOverflowMenuSelect(
                        thermometer,
                        cookSessionLocalDataStore.cookScreenMode,
                        overflowMenuOption,
                        AnalyticsConstants.ViewType.CONNECTED_KITCHEN
                    )
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * Tag used when logging disconnect errors.
         */
        private val TAG = "ApplianceBottomSheetViewModel"
    }
}
