package com.ixlevex.android.data.remote.rest

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets successful responses through and turns any other response into the exception that
 * HttpErrorMapper builds for its code.
 */
class HttpSuccessInterceptor : Interceptor {

    private val errorMapper = HttpErrorMapper()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            throw errorMapper.mapHttpCode(response.code, response.body)
        }
        return response
    }
}
