/*
 * Answers oven questions from the first list of thermometer ovens the local store emits, and stops
 * ovens remotely. stopThermometerOvens passes each connected oven's thingId to stopOven. stopOven
 * fetches a push token, sends a recipeCancel capability with the stored auth token, and only then
 * deletes the oven's local record.
 */
package com.ixlevex.android.data.feature.gebl

import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.gebl.model.CapabilityDto
import com.ixlevex.android.data.feature.gebl.model.ParametersDto
import com.ixlevex.android.data.feature.gebl.remote.ConnectedCookingRemoteStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import com.ixlevex.android.data.util.PushNotificationUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repository implementation, responsible for handling all operations related to GEBL
 *
 * @property connectedCookingRemoteStore connected cooking remote data store
 * @property ovenLocalDataStore thermometer oven local data store
 * @property authLocalDataStore auth local data store, source of the Whirlpool token
 */
class GeblDataRepoImpl(
    private val connectedCookingRemoteStore: ConnectedCookingRemoteStore,
    private val ovenLocalDataStore: ThermometerOvenLocalDataStore,
    private val authLocalDataStore: AuthLocalDataStore
) : GeblDataRepo {

    override fun stopThermometerOvens(): Single<Boolean> {
        // Only the first emitted list is used; if the store completes without emitting,
        // flatMapSingle signals NoSuchElementException.
        return ovenLocalDataStore.getThermometerOvens()
            .firstElement()
            .flatMapSingle { thermometerOvens ->
                if (thermometerOvens.isEmpty()) {
                    Single.just(false)
                } else {
                    // Every connected oven is stopped via flatMapCompletable before true is
                    // emitted. Errors also become true, and so does a list with no connected
                    // ovens: three stored ovens, none connected, give true with no remote calls.
                    Observable.fromIterable(thermometerOvens)
                        .filter { it.ovenConnected }
                        .flatMapCompletable { stopOven(it.thingId) }
                        .andThen(Single.just(true))
                        .onErrorResumeNext(Single.just(true))
                }
            }
    }

    override fun hasThermometerOvens(): Single<Boolean> {
        // Emits true when the first list is non-empty; toSingle signals NoSuchElementException if
        // no list is emitted.
        return ovenLocalDataStore
            .getThermometerOvens()
            .firstElement()
            .map { it.isNotEmpty() }
            .toSingle()
    }


    private fun stopOven(thingId: String): Completable {
        return PushNotificationUtils.getFirebaseToken()
            .flatMapCompletable {
                val capabilityDto =
                    CapabilityDto(
                        name = "recipeCancel",
                        ParametersDto(
                            pushNotificationPlatform = PUSH_NOTIFICATION_PLATFORM,
                            pushNotificationToken = it
                        )
                    )
                // Read when the push token arrives, not when stopOven is called.
                val whirlpoolToken = authLocalDataStore.whirlpoolToken
                // The local record is deleted only after this call completes, so a token or
                // capability failure leaves the record in place.
                connectedCookingRemoteStore.capability(thingId, capabilityDto, whirlpoolToken)
            }.andThen(ovenLocalDataStore.deleteThermometerOvenWithThingId(thingId))
    }

    companion object {
        /**
         * Sent with the push token in every recipeCancel request.
         */
        private const val PUSH_NOTIFICATION_PLATFORM = "FCM"
    }
}
