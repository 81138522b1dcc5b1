/*
 * Holds the battery widget state for one repeater: a visibility flag and the repeater and probe
 * battery levels, each exposed as LiveData. Both levels start with the unknown text and icon. The
 * subscription opened in init then replaces them whenever the repository reports a changed pair of
 * levels for that repeater. That subscription is kept in a composite disposable and released when
 * the ViewModel is cleared.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.mapper.BatteryMapper
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BatteryWidgetViewModel(
    thermometerRepo: ThermometerRepo,
    repeaterId: String
) : ViewModel() {
    val batteryWidgetVisible = MutableLiveData(false)
    val probeBattery: MutableLiveData<BatteryUiModel> = MutableLiveData(
        BatteryUiModel(
            batteryLevel = R.string.battery_level_unknown,
            imageRes = R.drawable.ic_battery_unknown
        )
    )
    val repeaterBattery: MutableLiveData<BatteryUiModel> = MutableLiveData(
        BatteryUiModel(
            batteryLevel = R.string.battery_level_unknown,
            imageRes = R.drawable.ic_battery_unknown
        )
    )
    private val disposables = CompositeDisposable()

    fun onCloseClicked() {
        batteryWidgetVisible.value = false
    }

    fun toggleVisibility() {
        // If the flag is null, it is set to false rather than flipped.
        batteryWidgetVisible.value = batteryWidgetVisible.value?.not() ?: false
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * This block must stay below the disposables declaration, because init blocks and property
     * initializers run in source order.
     */
    init {
        // distinctUntilChanged compares whole BatteryData values, so a change in either level
        // updates both LiveData fields. Identical consecutive readings are skipped.
        disposables.add(thermometerRepo.loadThermometerObservable(repeaterId)
            .map { BatteryData(it.repeaterBatteryLevel, it.probeBatteryLevel) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Loading runs on the io scheduler, but delivery happens on the main thread, which
                // setting a LiveData value requires.
                repeaterBattery.value = BatteryMapper.getBatteryViewModel(it.repeaterBatteryLevel)
                probeBattery.value = BatteryMapper.getBatteryViewModel(it.probeBatteryLevel)
            }
        )
    }
}
