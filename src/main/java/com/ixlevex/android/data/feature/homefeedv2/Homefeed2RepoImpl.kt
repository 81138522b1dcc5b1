/*
 * Exposes the home feed as a Single that reads the bundled JSON through HomeFeed2LocalDataStore on
 * the IO scheduler. Nothing is read until subscription, and each subscription reads the file
 * again.
 */
package com.ixlevex.android.data.feature.homefeedv2

import com.ixlevex.android.data.Homefeed2Repo
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore
import com.ixlevex.android.data.feature.homefeedv2.model.HomefeedV2Dto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class Homefeed2RepoImpl(private val homeFeed2LocalDataStore: HomeFeed2LocalDataStore) :
    Homefeed2Repo {
    override fun fetchHomeFeed2(): Single<HomefeedV2Dto> =
        Single.fromCallable { homeFeed2LocalDataStore.homefeedItemsJson }
            .subscribeOn(Schedulers.io())
}
