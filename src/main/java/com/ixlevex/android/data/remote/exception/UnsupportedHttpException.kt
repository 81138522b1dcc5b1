package com.ixlevex.android.data.remote.exception

/**
 * Exception for unsupported http requests
 * @param t the original throwable
 */
class UnsupportedHttpException(t: Throwable) : RuntimeException(t)
