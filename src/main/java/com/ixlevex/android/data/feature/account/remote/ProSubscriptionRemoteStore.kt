/*
 * Wraps IxlevexApi's pro-subscription endpoints and runs every call on the io scheduler. getStatus
 * and submitSubscription also turn network and HTTP errors into account-specific exceptions. With
 * these, callers can tell apart a user who never subscribed, a purchase the server rejected, and a
 * submit worth retrying. The other three methods pass the API's streams and errors through
 * unchanged.
 */
package com.ixlevex.android.data.feature.account.remote

import com.ixlevex.android.data.feature.account.exception.InvalidPurchaseException
import com.ixlevex.android.data.feature.account.exception.ProNotFoundException
import com.ixlevex.android.data.feature.account.exception.RetrySubmitPurchaseException
import com.ixlevex.android.data.feature.account.remote.model.ProChefDto
import com.ixlevex.android.data.feature.account.remote.model.ProStatusDto
import com.ixlevex.android.data.feature.account.remote.model.SubscriptionPlanDto
import com.ixlevex.android.data.remote.exception.ApiException
import com.ixlevex.android.data.remote.exception.ConnectivityException
import com.ixlevex.android.data.remote.exception.ServerErrorException
import com.ixlevex.android.data.remote.exception.ServerTimeoutException
import com.ixlevex.android.data.remote.exception.TimeoutException
import com.ixlevex.android.data.remote.exception.UnsupportedHttpCodeException
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProSubscriptionRemoteStore constructor(private val api: IxlevexApi) {

    fun getStatus(): Single<ProStatusDto> {
        return api.getUserProStatus()
            .onErrorResumeNext { e ->
                if (e is ApiException && e.httpCode == 404)
                    return@onErrorResumeNext Single.error(ProNotFoundException("404 for user status, means he never subscribed for pro"))
                return@onErrorResumeNext Single.error(e)
            }
            .subscribeOn(Schedulers.io())
    }

    fun getPlans(): Single<Array<SubscriptionPlanDto>> {
        return api.getProSubscriptionPlans().subscribeOn(Schedulers.io())
    }

    fun getChefsCollection(): Single<List<ProChefDto>> {
        return api.getProChefsCollection().subscribeOn(Schedulers.io())
    }

    /**
     * Sends the plan id together with the purchase token. Success simply completes, and failures
     * are sorted into two kinds by the branches below.
     */
    fun submitSubscription(planId: String, googlePurchaseToken: String): Completable {
        return api.postProSubscription(planId, googlePurchaseToken)
                .onErrorResumeNext {
                    // The branches are tested in order, so an error that matches both lists ends
                    // up as InvalidPurchaseException. The original message is carried into the new
                    // exception.
                    if (it is UnsupportedHttpCodeException || it is ServerErrorException || it is ApiException) {
                        Completable.error(InvalidPurchaseException(it.message))
                    } else if (it is ConnectivityException || it is TimeoutException || it is ServerTimeoutException) {
                        // Connectivity and timeout failures map to RetrySubmitPurchaseException,
                        // which leaves the choice to resubmit to the caller.
                        Completable.error(RetrySubmitPurchaseException(it.message))
                    } else {
                        // Any other error type is passed on unchanged.
                        Completable.error(it)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    fun resetProSubscription(): Completable {
        return api.resetProSubscription()
                .subscribeOn(Schedulers.io())
    }

}
