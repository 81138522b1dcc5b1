/*
 * Calls the account-deletion, email-category, country-metadata and sample-user endpoints of
 * IxlevexApi. The first three return the API's Rx types with only the io scheduler added, so no
 * request starts until the caller subscribes. createTestUserForDeletion instead sends a form body
 * through a call object, waits for the reply on the calling thread, and only logs the outcome.
 */
package com.ixlevex.android.data.feature.account.remote

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.remote.model.GdprLocaleResponseDto
import com.ixlevex.android.data.feature.account.remote.model.MarkUserDeletionResponseDto
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Wraps IxlevexApi for account-deletion and email-preference calls. Each Rx call is subscribed on
 * the io scheduler, so callers may subscribe from any thread.
 */
class GdprRemoteDataStore constructor(private val ixlevexApi: IxlevexApi) {

    fun markUserForDeletion(): Single<MarkUserDeletionResponseDto> {
        YLog.debug(TAG, "markUserForDeletion()")
        return ixlevexApi.markUserForDeletion()
            .subscribeOn(Schedulers.io())
    }

    fun subscribeUserToCategories(emailPreferences: List<String>): Completable {
        return ixlevexApi.subscribeUserToCategories(emailPreferences)
            .subscribeOn(Schedulers.io())
    }

    fun getMetadataForCountry(countryCode: String): Single<GdprLocaleResponseDto> {
        return ixlevexApi.getMetadataForCountry(countryCode)
                .subscribeOn(Schedulers.io())
    }

    fun createTestUserForDeletion(
        accountType: String,
        emailAddress: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        // Joins the five arguments into one form-urlencoded string exactly as given, for example
        // type=a&email-address=b&password=c&first-name=d&last-name=e.
        val query = "type=$accountType&email-address=$emailAddress&password=$password&first-name=$firstName&last-name=$lastName"

        val call = ixlevexApi.createSampleUser(query.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
        try {
            // execute() blocks the current thread until the response arrives, so this method must
            // not run on Android's main thread.
            val response = call.execute()
            // Only code 200 logs the body. Any other code, even another 2xx, logs the error body
            // instead.
            if (response.code() == 200) {
                val responseMap = response.body()
                YLog.debug(TAG, responseMap?.toString())
            } else {
                val responseErrorMsgMap = response.errorBody()
                YLog.debug(TAG, responseErrorMsgMap?.string())
            }

        } catch (e: IOException) {
            // An IOException is printed and swallowed, so the method returns normally and the
            // caller cannot tell success from failure. Other exceptions propagate.
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = GdprRemoteDataStore::class.java.getName()
    }

}
