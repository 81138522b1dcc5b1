/*
 * One stage of a request: running, succeeded with an optional response, or failed with an error.
 * Companion helpers build each stage, and the first two return it wrapped in a single-item RxJava
 * Observable.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import io.reactivex.Observable

data class RequestStateModel<T>(
    val inProgress: Boolean = false,
    val success: Boolean = false,
    val response: T? = null,
    val throwable: Throwable? = null
) {
    companion object {
        fun <T>inProgress(): Observable<RequestStateModel<T>> {
            return Observable.just(RequestStateModel(inProgress = true))
        }

        fun <T>success(response: T? = null): Observable<RequestStateModel<T>> {
            return Observable.just(RequestStateModel(success = true, response = response))
        }

        /**
         * Unlike the other two helpers, this returns the model itself rather than an Observable.
         */
        fun <T>failure(throwable: Throwable): RequestStateModel<T> {
            return RequestStateModel(
                inProgress = false,
                success = false,
                response = null,
                throwable = throwable)
        }
    }
}
