/*
 * Declares the Retrofit call that posts a JSON request body to the ota-update endpoint and emits
 * the parsed OTAUpdateDto once.
 */
package com.ixlevex.android.dynamicthermometer.remote

import com.google.gson.JsonObject
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OTAApi {
    @Headers("Content-Type: application/json")
    @POST("ota-update")
    fun checkOTAUpdate(@Body body: JsonObject): Single<OTAUpdateDto>
}
