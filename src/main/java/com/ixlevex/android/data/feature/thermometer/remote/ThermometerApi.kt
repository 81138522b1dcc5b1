/*
 * Declares the Retrofit endpoints for thermometer metadata. Each one returns an RxJava Single that
 * emits one parsed response or fails.
 */
package com.ixlevex.android.data.feature.thermometer.remote

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.feature.thermometer.model.CookingTipsDto
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationsDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ThermometerApi {
    @GET("/mapi/v21/thermometer/categories")
    fun fetchCookOptions(
        @Query("probeSku")
        probeModelNumber: String?
    ): Single<List<CookOptionDto>>

    @GET("/mapi/v21/thermometer/cookingtips")
    fun fetchCookingTips(): Single<List<CookingTipsDto>>

    @GET("/mapi/v21/thermometer/recmodes")
    fun getOvenCookRecommendations(): Single<OvenCookRecommendationsDto>
}
