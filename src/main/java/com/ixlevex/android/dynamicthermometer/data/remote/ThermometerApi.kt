/*
 * Retrofit endpoint that fetches the cook options for a probe model as an RxJava Single list.
 */
package com.ixlevex.android.dynamicthermometer.data.remote

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ThermometerApi {


  /**
   * The probe model number is sent as the probeSku query parameter.
   */
  @GET("/mapi/v17/thermometer/categories")
  fun fetchCookOptions(@Query("probeSku") probeModelNumber: String): Single<List<CookOptionDto>>
}
