/*
 * Backs a cooking bottom sheet for one repeater. On construction it subscribes to the repository's
 * battery and flip-reminder streams on the io scheduler and pushes their results into LiveData on
 * the main thread. Menu actions go through trackOverflowMenuSelection, which loads the
 * thermometer, records an analytics event and then runs the action in doFinally, so the action
 * happens even if loading or tracking fails. One-shot UI actions leave through SingleLiveEvent
 * fields, and flipReminderOn mirrors the last reminder state to decide which toggle to send.
 * Subscriptions kept in the CompositeDisposable are cleared in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.mapper.BatteryMapper
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerCookOverflowMenuOption
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CookingBottomSheetViewModel(
    private val thermometerRepo: ThermometerRepo,
    val repeaterId: String,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel() {

    companion object {
        private val TAG: String = "CookingBottomSheetViewModel"
    }

    /**
     * Cached copy of the last value from isRemindToFlipChecked; onFlipReminderClicked reads it to
     * pick both the analytics option and the new setting. It stays false until the stream emits or
     * if the stream fails.
     */
    private var flipReminderOn = false

    val connected = MutableLiveData(false)
    /**
     * Starts in the same unknown state that observeBatteryChange falls back to on error, so the UI
     * shows unknown until the first battery emission arrives.
     */
    val repeaterBatteryUiModel = MutableLiveData(
        BatteryUiModel(
            R.string.battery_level_unknown,
            R.drawable.ic_battery_unknown,
            false
        )
    )
    val probeBatteryUiModel = MutableLiveData(
        BatteryUiModel(
            R.string.battery_level_unknown,
            R.drawable.ic_battery_unknown,
            false
        )
    )
    val closeClicked = SingleLiveEvent<Void>()
    val stopCookingClicked = SingleLiveEvent<String>()
    val changeTargetTemperatureClicked = SingleLiveEvent<Void>()
    /**
     * Holds the label for the toggle, not the state itself: the "turn off" text is shown while the
     * reminder is on. observeFlipReminder replaces it once the stream emits.
     */
    val flipReminderText = MutableLiveData(R.string.turn_off_flip_food_reminder)
    val faqClicked = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    /**
     * Both subscriptions start at construction, so repeaterId must already identify the repeater
     * when the ViewModel is created.
     */
    init {
        observeBatteryChange(repeaterId)
        observeFlipReminder(repeaterId)
    }

    private fun observeFlipReminder(repeaterId: String) {
        // distinctUntilChanged drops repeated equal values, so the label is only rewritten on a
        // real change. On error the reminder is treated as off and the stream ends, so no later
        // updates arrive.
        val disposable = thermometerRepo.isRemindToFlipChecked(repeaterId)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyToFlip ->
                flipReminderOn = notifyToFlip
                flipReminderText.value =
                    if (notifyToFlip) R.string.turn_off_flip_food_reminder else R.string.turn_on_flip_food_reminder
            }, {
                flipReminderOn = false
                flipReminderText.value = R.string.turn_on_flip_food_reminder
            })
        disposables.add(disposable)
    }

    private fun observeBatteryChange(repeaterId: String) {
        // Each emission maps both battery levels through BatteryMapper; on error both fields
        // revert to unknown and the subscription ends.
        val disposable = thermometerRepo.getBatteryInfo(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ batteryData ->
                repeaterBatteryUiModel.value =
                    BatteryMapper.getBatteryViewModel(batteryData.repeaterBatteryLevel)
                probeBatteryUiModel.value =
                    BatteryMapper.getBatteryViewModel(batteryData.probeBatteryLevel)
            }, {
                repeaterBatteryUiModel.value = BatteryUiModel(
                    R.string.battery_level_unknown,
                    R.drawable.ic_battery_unknown,
                    false
                )
                probeBatteryUiModel.value = BatteryUiModel(
                    R.string.battery_level_unknown,
                    R.drawable.ic_battery_unknown,
                    false
                )
            })
        disposables.add(disposable)
    }

    fun onCloseClicked() {
        closeClicked.call()
    }

    fun onStopCookingClicked() {
        trackOverflowMenuSelection(
            ThermometerCookOverflowMenuOption.STOP_COOKING,
            {
                // Emits repeaterId as the payload so the observer knows which repeater to stop.
                stopCookingClicked.value = repeaterId
            }
        )
    }

    fun onChangeTargetTemperatureClicked() {
        trackOverflowMenuSelection(
            ThermometerCookOverflowMenuOption.CHANGE_DONENESS,
            {
                changeTargetTemperatureClicked.call()
            }
        )
    }

    fun onFlipReminderClicked() {
        // The option names the action about to happen: with the reminder currently on, the click
        // turns it off.
        val flipReminderButtonOption = if (flipReminderOn) {
            ThermometerCookOverflowMenuOption.TURN_OFF_FLIP_FOOD_REMINDER
        } else {
            ThermometerCookOverflowMenuOption.TURN_ON_FLIP_FOOD_REMINDER
        }
        trackOverflowMenuSelection(
            flipReminderButtonOption,
            {
                // Writes the inverse of the cached state; flipReminderOn and the label change only
                // when isRemindToFlipChecked emits the new value, not here.
                thermometerRepo
                    .setNotifyToFlip(repeaterId, !flipReminderOn)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        )
    }

    fun onFaqClicked() {
        trackOverflowMenuSelection(
            ThermometerCookOverflowMenuOption.SMART_THERMOMETER_FAQ,
            {
                faqClicked.call()
            }
        )
    }

    fun onConnected() {
        connected.value = true
    }

    fun onDisconnected() {
        connected.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to disposables, ending battery and reminder updates
        // and any tracking still in flight.
        disposables.clear()
    }

    // The follow-up action runs once tracking finishes, whether it succeeded or not.
    private fun trackOverflowMenuSelection(
        overflowMenuOption: ThermometerCookOverflowMenuOption,
        continueActionAfterTracking: () -> Unit
    ) {
        // The loaded thermometer and the current cook screen mode feed the analytics call on io.
        // doFinally sits after observeOn, so the follow-up action runs on the main thread, where
        // the LiveData and SingleLiveEvent values it sets may be assigned.
        val disposable = thermometerRepo
            .loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                Completable.fromAction {
                    ThermometerAnalytics.trackThermometerCookOverflowMenuSelect(
                        thermometer,
                        cookSessionLocalDataStore.getCookScreenMode(),
                        overflowMenuOption,
                        AnalyticsConstants.ViewType.THERMOMETER_COOKING
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                continueActionAfterTracking()
            }
            .subscribe(
                {
                    // Success and failure are only logged; the follow-up action does not depend on
                    // either outcome.
                    YLog.debug(TAG, "trackOverflowMenuSelection success")
                }, { e ->
                    YLog.error(TAG, "trackOverflowMenuSelection failed: ", e)
                }
            )
        disposables.add(disposable)
    }
}
