/*
 * Passes thermometer metadata requests straight through to ThermometerApi and returns its Singles
 * unchanged, except that oven recommendations are subscribed on the IO scheduler.
 */
package com.ixlevex.android.data.feature.thermometer.remote

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.feature.thermometer.model.CookingTipsDto
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationsDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ThermometerMetaRemoteDataStore(private val thermometerApi: ThermometerApi) {

    fun fetchCookOptions(probeModelNumber: String): Single<List<CookOptionDto>> {
        return thermometerApi.fetchCookOptions(probeModelNumber)
    }

    fun getOvenCookRecommendations(): Single<OvenCookRecommendationsDto> {
        // Only this method sets a scheduler; the other two leave threading to whoever subscribes.
        return thermometerApi.getOvenCookRecommendations()
            .subscribeOn(Schedulers.io())
    }

    fun fetchCookingTips(): Single<List<CookingTipsDto>> {
        return thermometerApi.fetchCookingTips()
    }
}
