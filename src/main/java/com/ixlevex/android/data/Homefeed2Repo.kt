/*
 * Declares a single one-shot home feed fetch that returns a Single.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.homefeedv2.model.HomefeedV2Dto
import io.reactivex.Single

interface Homefeed2Repo {

    fun fetchHomeFeed2(): Single<HomefeedV2Dto>
}
