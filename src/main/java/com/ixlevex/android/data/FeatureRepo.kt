package com.ixlevex.android.data

import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Feature flags management repository
 */
interface FeatureRepo {

    /**
     * Synchronous read; getFeaturesAccess and getFeaturesAccessObservable deliver the same
     * FeaturesAccess type reactively.
     */
    val featuresAccessModel: FeaturesAccess

    /**
     * Features Access Flag
     */
    fun sync(): Completable

    /**
     * This func. should tell           interested clients what is the current access for feature flags
     */
    fun getFeaturesAccess(): Single<FeaturesAccess>

    /**
     * This func. should get information from whatever db or share pref
     *
     * @return observable which is updated every time features access updated in DB.
     */
    fun getFeaturesAccessObservable(): Flowable<FeaturesAccess>
    /**
     * Returns a Completable, unlike AuthRepo.onLogout, so callers must subscribe to observe
     * completion.
     */
    fun onLogout(): Completable
}
