package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if a http code 408 is returned by the response
 */
class ServerTimeoutException : RuntimeException("The server did not respond in the timeout window, HTTP 408")
