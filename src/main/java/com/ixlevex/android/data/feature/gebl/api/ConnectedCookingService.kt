/*
 * Declares the Retrofit HTTP API that posts one capability command to a single appliance unit,
 * plus the factory that builds it. create() points Retrofit at EndpointUtil.cookingAPIServerHost,
 * uses Gson to turn the CapabilityDto body into JSON, and returns each call as an RxJava2
 * Observable.
 */
package com.ixlevex.android.data.feature.gebl.api

import com.ixlevex.android.data.feature.gebl.model.CapabilityDto
import com.ixlevex.android.data.util.EndpointUtil
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ConnectedCookingService {

    /**
     * The thingId fills the path segment. The call returns the raw Response, so callers read the
     * status and body themselves, and the request is sent only when the Observable is subscribed.
     */
    @POST("/v1/cc/appliance-unit/{thingId}/capability")
    fun setCapability(
        @Header("x-vendor-authorization") accessToken: String,
        @Path("thingId") thingId: String,
        @Body capabilityDto: CapabilityDto
    ): Observable<Response<ResponseBody>>

    companion object {
        // Each call builds a new Retrofit instance; the leading slash in the path resolves from
        // the host root, dropping any path on the base URL.
        fun create(): ConnectedCookingService {
            return Retrofit.Builder()
                .baseUrl(EndpointUtil.cookingAPIServerHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ConnectedCookingService::class.java)
        }
    }
}
