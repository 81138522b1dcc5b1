/*
 * Backs a rename dialog for the thermometer identified by repeaterId. On creation it loads the
 * stored name in the background, keeps the part before the first slash, publishes it to
 * thermometerName and remembers it as previousName. Text edits overwrite thermometerName. saveName
 * either persists a changed, non-empty name, records an analytics event and then closes the
 * dialog, or closes it at once. All Rx work sits in one CompositeDisposable, which is cleared with
 * the ViewModel.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class EditApplianceNameViewModel(
    app: Application,
    private val repeaterId: String,
    private val thermometerRepo: ThermometerRepo,
    private val thermometerNamingUseCase: ThermometerNamingUseCase
) : AndroidViewModel(app) {
    val closeDialog = SingleLiveEvent<Void?>()
    val thermometerName = MutableLiveData<String>()

    /**
     * Loaded name, used to spot an unchanged edit. It stays empty if loading fails, so any
     * non-empty name then counts as new.
     */
    private var previousName = ""

    private val disposables = CompositeDisposable()

    init {
        // Example: "Grill/2" becomes "Grill". postValue is used because onSuccess runs on the io
        // thread.
        disposables.add(
            thermometerRepo.getThermometerName(repeaterId)
                .map { it.split("/").first() }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error -> YLog.warning(TAG, error.message) },
                    onSuccess = { name ->
                        thermometerName.postValue(name)
                        previousName = name
                    }
                )
        )
    }

    fun closeDialog() = closeDialog.call()

    /**
     * Matches a text-watcher signature, but only the new text is used. Setting value directly
     * requires the main thread.
     */
    fun onTextChanged(newName: CharSequence, start: Int, before: Int, count: Int) {
        thermometerName.value = newName.toString()
    }

    /**
     * Does nothing while no name has been published. On success, closing is left to the tracking
     * chain; on error, closing is scheduled onto the main thread.
     */
    fun saveName() {
        thermometerName.value?.let { name ->
            if (checkNewNameIsValid(name)) {
                disposables.add(
                    thermometerNamingUseCase
                        .updateThermometerName(repeaterId, name, false)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            trackThermometerNameEdited()
                        }, { error ->
                            YLog.warning(TAG, error.message)
                            AndroidSchedulers.mainThread().scheduleDirect { closeDialog.call() }
                        })
                )
            } else {
                closeDialog.call()
            }
        }
    }

    private fun checkNewNameIsValid(newName: String): Boolean {
        return newName.isNotEmpty() && newName != previousName
    }

    private fun trackThermometerNameEdited() {
        disposables.add(
            thermometerRepo.loadThermometers()
                .doOnSuccess { thermometers ->
                    val thermometer = thermometers.find { t -> t.repeaterId == repeaterId }
                    thermometer?.let { ThermometerAnalytics.trackThermometerEditName(it, thermometers.size) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { closeDialog.call() },
                    { closeDialog.call() }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val TAG = "EditApplianceNameViewModel"
    }
}
