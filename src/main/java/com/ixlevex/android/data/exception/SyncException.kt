/*
 * Unchecked exception that wraps a reason in a fixed sync-failure message.
 */
package com.ixlevex.android.data.exception

class SyncException(errorMessage: String) : RuntimeException(
        "The repository request failed due to sync mechanism;  reason: $errorMessage")
