/*
 * Drives the probe insertion guide screen. At creation it loads the thermometer for the repeater
 * id, looks up cut-type details for its cook option and cut type, and publishes an HTML body, a
 * photo URL and a fallback image name through LiveData. It publishes defaults when a lookup fails.
 * onNextClicked reloads the thermometer for analytics and then fires nextClicked. One
 * CompositeDisposable holds every subscription and is cleared in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AssistedProbeInsertionViewModel(app: Application,
                                      private val thermometerRepo: ThermometerRepo,
                                      private val thermometerSettingsRepo: ThermometerSettingsRepo,
                                      private val cookOptionRepository: CookOptionRepository,
                                      val ovenPrecookData: OvenPrecookData) : AndroidViewModel(app) {

    /**
     * Carries the names read from the thermometer; cutType stays null until the lookup finds a
     * match, and data class equality ignores it because it sits outside the constructor.
     */
    data class InsertionGuideData(val cookOptionName: String, val cutTypeName: String) {
        var cutType: CutType? = null
    }

    private val TAG = "AssistedProbeInsertionViewModel"

    /**
     * The title is fixed from resources at construction, unlike the fields filled by
     * setInsertionGuideDetails.
     */
    val insertTitle = MutableLiveData<String>(app.getString(R.string.insert_guide_title))
    val insertBody = MutableLiveData<Spanned>()
    val insertImage = MutableLiveData<String>()
    val insertFallbackImage = MutableLiveData<String>()
    val nextClicked = SingleLiveEvent<Void>()

    val disposables  = CompositeDisposable()

    init {
        val disposable = thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .map { InsertionGuideData(it.cookOption, it.cutType) }
            .flatMap { getCutType(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setInsertionGuideDetails(it)
            }, {
                // On any load or lookup error the view still gets content: null makes every field
                // fall back to the default text and empty names.
                setInsertionGuideDetails(null)
            })
        disposables.add(disposable)
    }

    /**
     * If the lookup completes with nothing, the same object is emitted with cutType still null
     * rather than ending empty, so the subscriber always receives a value.
     */
    private fun getCutType(insertionGuideData: InsertionGuideData): Single<InsertionGuideData> {
        return cookOptionRepository.getCutTypeDetails(insertionGuideData.cookOptionName,
                insertionGuideData.cutTypeName)
                .map { cutType ->
                    insertionGuideData.apply {
                        this.cutType = cutType
                    }
                }
                .switchIfEmpty(Single.just(insertionGuideData))
    }

    private fun setInsertionGuideDetails(insertionGuideData: InsertionGuideData?) {

        // Blank or missing text, including a null guide or cut type, falls back to the generic
        // resource string, so insertionText is never null below.
        val insertionText: String? = when {
            insertionGuideData?.cutType?.insertionText.isNullOrBlank() ->
                getApplication<Application>()
                        .getString(R.string.insert_the_thermometer_detail)
            else -> insertionGuideData?.cutType?.insertionText
        }
        this.insertBody.value =
            when {
                // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the
                // deprecated one-argument overload.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                    Html.fromHtml(insertionText, Html.FROM_HTML_MODE_LEGACY)
                else -> @Suppress("DEPRECATION") Html.fromHtml(insertionText)
            }

        // Empty when no photo is known, which leaves the fallback image name as the only usable
        // image.
        val insertionPhoto: String = insertionGuideData?.cutType?.insertionPhoto.orEmpty()

        // insertImage is LiveData<URL_String> , insertionPhoto is URL string.
        this.insertImage.value = insertionPhoto

        // insertFallbackImage is LiveData<Image_name_string> , we need to fallback image name.
        // currently we have cook option and cut type name only. CookOptionMapper maps those to
        // image name.
        this.insertFallbackImage.value =
                CookOptionMapper().mapCookOptionCutTypeImageName(
                    insertionGuideData?.cookOptionName.orEmpty(),
                    insertionGuideData?.cutTypeName.orEmpty())

    }

    /**
     * The thermometer is reloaded only to attach it to the analytics event; nextClicked fires in
     * both branches, so a failed load never blocks navigation.
     */
    fun onNextClicked() {
        val disposable = thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    ThermometerAnalytics.trackCookInsertGuide(AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                        it)
                nextClicked.call()
            }, {
                YLog.debug(TAG, "Unable to find thermometer.")
                nextClicked.call()
            })
        disposables.add(disposable)
    }

    fun shouldShowKeepDockCloseReminder(): Boolean {
        return thermometerSettingsRepo.shouldShowKeepDockCloseReminder()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the init load and any pending onNextClicked loads so none writes LiveData after
        // clearing.
        disposables.clear()
    }
}
