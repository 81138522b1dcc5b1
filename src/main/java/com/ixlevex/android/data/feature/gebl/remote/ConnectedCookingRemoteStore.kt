/*
 * Sends one capability update for a thing to the connected cooking service and exposes it as a
 * Completable that subscribes on the IO scheduler.
 */
package com.ixlevex.android.data.feature.gebl.remote

import com.ixlevex.android.data.feature.gebl.api.ConnectedCookingService
import com.ixlevex.android.data.feature.gebl.model.CapabilityDto
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ConnectedCookingRemoteStore(private val connectedCookingService: ConnectedCookingService) {
    /**
     * The token gets a "wcloud bearer " prefix, and a non-successful response makes the
     * Completable fail with an exception carrying the status code and error body text.
     */
    fun capability(
        thingId: String,
        capabilityDto: CapabilityDto,
        whirlpoolToken: String
    ): Completable = connectedCookingService.setCapability("wcloud bearer $whirlpoolToken", thingId, capabilityDto)
        .doOnNext { if (!it.isSuccessful) throw Exception("${it.code()} - ${it.errorBody()?.string()}") }
        .ignoreElements()
        .subscribeOn(Schedulers.io())
}
