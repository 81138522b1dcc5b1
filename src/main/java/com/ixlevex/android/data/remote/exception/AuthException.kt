package com.ixlevex.android.data.remote.exception

/**
 * Exception thrown if an authentication error occurs
 *
 * @param errorMessage the error message
 */
class AuthException(errorMessage: String) : RuntimeException(errorMessage)
