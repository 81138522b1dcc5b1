/*
 * Turns transport failures and non-success HTTP status codes into the app's exception types.
 * mapConnectivityException classifies a Throwable by its class, and isNetworkError recognises
 * every type it produces except ApiException. mapHttpCode picks an exception by status code and,
 * for most 4xx codes, parses the body into an ErrorDto.
 */
package com.ixlevex.android.data.remote.rest

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.ixlevex.android.data.remote.exception.ApiException
import com.ixlevex.android.data.remote.exception.AuthException
import com.ixlevex.android.data.remote.exception.AuthReconnectException
import com.ixlevex.android.data.remote.exception.ConnectivityException
import com.ixlevex.android.data.remote.exception.NotModifiedException
import com.ixlevex.android.data.remote.exception.ServerErrorException
import com.ixlevex.android.data.remote.exception.ServerTimeoutException
import com.ixlevex.android.data.remote.exception.TimeoutException
import com.ixlevex.android.data.remote.exception.UnsupportedHttpCodeException
import com.ixlevex.android.data.remote.exception.UnsupportedHttpException
import com.ixlevex.android.data.remote.model.ErrorDto
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody

internal class HttpErrorMapper {

    fun mapConnectivityException(t: Throwable): RuntimeException {
        // Anything other than a timeout, unknown host or encoding failure falls into
        // UnsupportedHttpException, which isNetworkError still counts as a network error.
        return when (t) {
            is SocketTimeoutException -> TimeoutException(
                t
            )
            is UnknownHostException -> ConnectivityException(
                t
            )
            is UnsupportedEncodingException -> ApiException(
                t
            )
            else -> UnsupportedHttpException(
                t
            )
        }
    }

    fun isNetworkError(t: Throwable): Boolean {
        return t is TimeoutException
                || t is ConnectivityException
                || t is UnsupportedHttpException
    }

    fun mapHttpCode(httpCode: Int, body: ResponseBody?): RuntimeException {
        // Specific codes are checked before the ranges, so 401, 403 and 408 never reach body
        // parsing. Example: 404 falls into 400..499, 503 into 500..599, and 302 into the else
        // branch.
        return when (httpCode) {
            403 -> AuthException("HTTP $httpCode")
            401 -> AuthReconnectException()
            304 -> NotModifiedException()
            408 -> ServerTimeoutException()
            in 400..499 -> {
                val errorDto = try {
                    val gson = GsonBuilder().create()
                    // string() reads the body to its end, so it can be read only once. A null body
                    // or empty text yields ErrorDto(null).
                    val error = body?.string() ?: ""
                    if (body != null && error.isNotEmpty()) {
                        gson.fromJson(error, ErrorDto::class.java)
                    } else {
                        ErrorDto(null)
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    ErrorDto(null)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ErrorDto(null)
                }
                ApiException(errorDto, httpCode)
            }
            in 500..599 -> ServerErrorException(httpCode)
            else -> UnsupportedHttpCodeException(httpCode)
        }
    }
}
