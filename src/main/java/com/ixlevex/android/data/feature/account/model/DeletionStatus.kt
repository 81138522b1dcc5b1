/*
 * Either SUCCESS or REPEAT, used as the status in MarkUserDeletion.
 */
package com.ixlevex.android.data.feature.account.model

enum class DeletionStatus {
    SUCCESS,
    REPEAT
}
