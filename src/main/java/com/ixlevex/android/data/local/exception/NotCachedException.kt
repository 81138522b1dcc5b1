/*
 * Thrown when the local store lacks a requested resource.
 */
package com.ixlevex.android.data.local.exception

class NotCachedException(errorMessage: String) :
    RuntimeException("The local store does not have the requested resource: $errorMessage")
