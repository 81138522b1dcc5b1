/*
 * Remote data source that hands cook-option requests to ThermometerApi and returns its Single as
 * is, with no mapping, caching or error handling.
 */
package com.ixlevex.android.dynamicthermometer.data.remote

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import io.reactivex.Single

class ThermometerCookOptionRemoteDataStore(private val thermometerApi: ThermometerApi) {


  fun fetchCookOptions(probeModelNumber: String): Single<List<CookOptionDto>> =
      thermometerApi.fetchCookOptions(probeModelNumber)
}
