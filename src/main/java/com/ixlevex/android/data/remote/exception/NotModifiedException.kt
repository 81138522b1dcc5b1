package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if a http code 304 is returned by the response
 */
class NotModifiedException : RuntimeException("HTTP 304")
