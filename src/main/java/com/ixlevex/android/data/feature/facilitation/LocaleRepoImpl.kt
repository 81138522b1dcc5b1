/*
 * Exposes the stored locale country name and code, and refreshes country metadata from a remote
 * store. updateMetadataForCountry reads the current country code, fetches metadata for it, saves
 * the result in the local store and then sends an analytics event carrying the email-opting flag.
 * Errors are only logged.
 */
package com.ixlevex.android.data.feature.facilitation

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.LocaleRepo
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore
import com.ixlevex.android.data.feature.account.remote.GdprRemoteDataStore
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.GdprDataUpdatedEvent

class LocaleRepoImpl(private val localeLocalDS: LocaleLocalDataStore,
                     private val remoteDataStore: GdprRemoteDataStore)
    : LocaleRepo {

    companion object {
        private val TAG = LocaleRepoImpl::class.java.name
    }

    /**
     * Both getters read from the local store on every access rather than caching, so they always
     * return what the store holds at that moment.
     */
    override val localeCountryName: String get() {
        return localeLocalDS.getLocaleCountryName()
    }

    override val localeCountryCode: String get() {
        return localeLocalDS.getLocaleCountryCode()
    }

    override fun updateMetadataForCountry() {
        YLog.debug(TAG, "updateMetadataForCountry: ${localeLocalDS.getLocaleCountryCode()}")
        // The request runs without blocking: the method returns before it completes, and the
        // subscription is not kept, so it cannot be cancelled from here.
        remoteDataStore.getMetadataForCountry(localeLocalDS.getLocaleCountryCode())
            .doOnSuccess { metadataDto ->
                YLog.debug(TAG, "updateMetadataForCountry doOnSuccess - isEmailOptingNeeded: ${metadataDto.isEmailOptingNeeded}")
                // Saving comes before tracking, so if storing throws, the event is skipped and the
                // error reaches the onError logger below.
                localeLocalDS.setLocaleSettings(metadataDto)
                Analytics.trackEvent(
                        GdprDataUpdatedEvent(metadataDto.isEmailOptingNeeded))
            }.subscribe({ YLog.debug(TAG, "updateMetadataForCountry - onSuccess") },
                { e -> YLog.error(TAG, "updateMetadataForCountry - onError ", e) })
    }
}
