package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if the request exceeds the time allowed to complete
 * @param t the original throwable
 */
class TimeoutException(t: Throwable) : RuntimeException(t)
