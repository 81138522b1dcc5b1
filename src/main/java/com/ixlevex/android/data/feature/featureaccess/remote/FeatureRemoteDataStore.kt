/*
 * Fetches the feature-access list from the remote API as a Single, subscribing to the request on
 * the IO scheduler.
 */
package com.ixlevex.android.data.feature.featureaccess.remote

import com.ixlevex.android.data.feature.featureaccess.remote.model.FeaturesAccessDto
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeatureRemoteDataStore(
    private val api: IxlevexApi
) {
    /**
     * The flag defaults to false and is passed to the API unchanged.
     */
    fun getFeaturesAccess(
        isWhirlpoolUser: Boolean = false
    ): Single<FeaturesAccessDto> {
        return api.getFeaturesAccess(isWhirlpoolUser)
            .subscribeOn(Schedulers.io())
    }
}
