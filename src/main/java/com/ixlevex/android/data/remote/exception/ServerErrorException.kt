package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if a server error http code is returned by the response
 */
class ServerErrorException(val code: Int) : RuntimeException("Server error: $code")
