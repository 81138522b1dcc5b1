package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if no connectivity can be established during a request
 * @param t the original throwable
 */
class ConnectivityException(t: Throwable) : RuntimeException(t)
