package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if a http code 401 is returned by the response
 */
class AuthReconnectException : RuntimeException("HTTP 401")
