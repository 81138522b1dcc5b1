/*
 * Result of marking a user for deletion: a status plus an integer grace period.
 */
package com.ixlevex.android.data.feature.account.model

data class MarkUserDeletion(val status: DeletionStatus, val gracePeriod: Int)
