/*
 * Fetches the cook options for a probe model number, passing the possibly null number straight to
 * the thermometer API and returning its single emission.
 */
package com.ixlevex.android.data.feature.thermometer.remote

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import io.reactivex.Single

class CookOptionRemoteDataStore(private val thermometerApi: ThermometerApi) {

    fun fetchCookOptions(probeModelNumber: String?): Single<List<CookOptionDto>> {
        return thermometerApi.fetchCookOptions(probeModelNumber)
    }
}
