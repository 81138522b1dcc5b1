/*
 * Declares a Retrofit DELETE on users/{email}, passing the key as the api_key query parameter and
 * ignoring any response body.
 */
package com.ixlevex.android.data.remote.rest

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

interface IterableApi {
    @DELETE("users/{email}")
    fun deleteIterableForUser(
        @Path("email") email: String,
        @Query("api_key") api_key: String
    ):  Completable
}
