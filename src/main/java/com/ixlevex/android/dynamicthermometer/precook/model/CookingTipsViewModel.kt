/*
 * Loads cooking tips for the precook thermometer: it loads the thermometer by repeater id, uses
 * its food and cut type to request tips for the oven tool, and writes each emitted tip into the
 * image, title, body and fallback image LiveData. Work runs on the io scheduler and results arrive
 * on the main thread. The one subscription is kept so onCleared can dispose it. onContinueClicked
 * only fires a navigation event.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CookingTipsViewModel(val ovenPrecookData: OvenPrecookData,
                           val thermometerRepo: ThermometerRepo,
                           val cookOptionRepository: CookOptionRepository) : ViewModel() {

    val cookingTipsImage = MutableLiveData<String>()
    val cookingTipsFallbackImage = MutableLiveData<String>()
    val cookingTipsTitle = MutableLiveData<String>()
    val cookingTipsBody = MutableLiveData<String>()

    val navigateToProbeInsertion = SingleLiveEvent<Void>()

    private var disposable: Disposable? = null

    init {

        val observable = thermometerRepo
                .loadThermometer(ovenPrecookData.repeaterId)
                .flatMapObservable {
                    // flatMapObservable turns the single thermometer load into the tip stream, so
                    // every later emission also updates the view until disposal.
                    cookOptionRepository.getCookingTip(it.foodType, it.cutType, OVEN_COOK_TOOL)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        this.disposable = observable.subscribeBy(onNext = { cookingTips ->
            cookingTipsImage.value = cookingTips.image
            cookingTipsTitle.value = cookingTips.heading
            cookingTipsBody.value = cookingTips.tipHtml
            cookingTipsFallbackImage.value = cookingTips.fallbackImage
        })
    }

    fun onContinueClicked() {
        navigateToProbeInsertion.call()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
