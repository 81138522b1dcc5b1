/*
 * Drives a reminder screen telling the user to keep the dock close. It exposes fixed title, detail
 * and image resources, a do-not-remind checkbox whose state is written to the settings repo, and a
 * next button that starts disabled and is enabled half a second after construction. On next, it
 * loads the thermometer for repeaterId on the io scheduler, records an analytics event with its
 * cook, food and cut types, then raises nextClicked on the main thread. Every subscription is held
 * in disposables, which onCleared clears.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class KeepDockCloseReminderViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val thermometerSettingsRepo: ThermometerSettingsRepo,
    private val repeaterId: String
) : ViewModel() {

    companion object {
        private const val ENABLE_NEXT_BUTTON_DELAY_MILLIS = 500L
        private const val TAG = "KeepDockCloseReminderViewModel"
    }

    val reminderTitle = MutableLiveData<Int>(R.string.keep_the_dock_close_title)

    val reminderDetail = MutableLiveData<Int>(R.string.keep_the_dock_close_detail)

    val reminderImage = MutableLiveData<Int>(R.drawable.ic_keep_dock_close)

    val doNotRemindAgainChecked = MutableLiveData<Boolean>(false)

    val disposables = CompositeDisposable()
    val nextClicked = SingleLiveEvent<Void>()
    val nextButtonEnabled = MutableLiveData<Boolean>(false)

    init {
        delayEnableNextButton()
    }

    /**
     * Completable.timer emits on RxJava's computation scheduler by default, so this callback runs
     * off the main thread and has to use postValue rather than setting value directly.
     */
    private fun delayEnableNextButton() {
        val disposable = Completable.timer(ENABLE_NEXT_BUTTON_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .onErrorComplete()
            .subscribe {
                nextButtonEnabled.postValue(true)
            }
        disposables.add(disposable)
    }

    fun onNextClicked() {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ThermometerAnalytics.trackCookDockReminder(
                    AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                    it.cookType,
                    it.foodType,
                    it.cutType,
                    it
                )
                nextClicked.call()
            }, {
                // A failed load still raises nextClicked, so the user can move on; only the
                // analytics event is skipped.
                YLog.debug(TAG, "Unable to find thermometer.")
                nextClicked.call()
            })
        disposables.add(disposable)
    }

    fun onDoNotRemindAgainClicked() {
        // Flips the flag, so false becomes true and true becomes false; a null value would stay
        // null.
        doNotRemindAgainChecked.value = doNotRemindAgainChecked.value?.not()
        // Stores the inverse, so checking the box saves false for showing the reminder; a null
        // flag counts as unchecked and saves true.
        thermometerSettingsRepo.setShowKeepDockCloseReminder(!(doNotRemindAgainChecked.value ?: false))
    }

    fun isDoNotRemindAgainChecked(): Boolean {
        return doNotRemindAgainChecked.value == true
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }
}
