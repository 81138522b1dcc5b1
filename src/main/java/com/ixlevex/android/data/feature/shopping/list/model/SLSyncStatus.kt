/*
 * Sync states: in progress, success, or an error holding either a message or a throwable.
 */
package com.ixlevex.android.data.feature.shopping.list.model

sealed class SLSyncStatus {
    object InProgress : SLSyncStatus()
    object Success : SLSyncStatus()
    data class Error(val message: String?) : SLSyncStatus() {
        var throwable: Throwable? = null

        constructor(throwable: Throwable) : this(null) {
            this.throwable = throwable
        }
    }
}
