/*
 * Fetches the category lists from the REST API and subscribes on the RxJava io scheduler, so the
 * request runs off the caller's thread.
 */
package com.ixlevex.android.data.feature.category.remote

import com.ixlevex.android.data.feature.category.remote.model.CategoriesResponseDto
import com.ixlevex.android.data.remote.rest.IxlevexApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoriesRemoteDataStore(private val ixlevexApi: IxlevexApi) {

    fun getCategories(): Single<CategoriesResponseDto> =
        ixlevexApi.getCategories().subscribeOn(Schedulers.io())

}
