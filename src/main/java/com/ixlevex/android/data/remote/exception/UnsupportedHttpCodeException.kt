package com.ixlevex.android.data.remote.exception

/**
 * Exception when an non handled http code is returned.
 * @param httpCode the http code received.
 */
class UnsupportedHttpCodeException(httpCode: Int) : RuntimeException("Unsupported Http Code: $httpCode")
