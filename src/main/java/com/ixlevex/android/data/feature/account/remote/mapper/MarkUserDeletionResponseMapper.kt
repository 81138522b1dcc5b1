/*
 * Converts the mark-for-deletion API response into a MarkUserDeletion, as an RxJava Function so it
 * can be passed straight to a stream's map. The status string picks the DeletionStatus and
 * gracePeriod is carried over unchanged, while any status other than the two known keys throws
 * ApiException instead of returning a result.
 */
package com.ixlevex.android.data.feature.account.remote.mapper

import com.ixlevex.android.data.feature.account.model.DeletionStatus
import com.ixlevex.android.data.feature.account.model.MarkUserDeletion
import com.ixlevex.android.data.feature.account.remote.model.MarkUserDeletionResponseDto
import com.ixlevex.android.data.remote.exception.ApiException

import io.reactivex.functions.Function

/**
 * Mapper of mark user for deletion API response.
 */
class MarkUserDeletionResponseMapper public constructor() : Function<MarkUserDeletionResponseDto, MarkUserDeletion> {

    public override fun apply(model: MarkUserDeletionResponseDto): MarkUserDeletion {
        // Matching is exact and case-sensitive, so "success" gives SUCCESS and "repeat" gives
        // REPEAT, but a value such as "Success" reaches the else branch and throws.
        val deletionStatus: DeletionStatus = when (model.status) {
            /* First delete attempt success */
            KEY_GDPR_STATUS_SUCCESS -> DeletionStatus.SUCCESS
            /* Already marked for deletion */
            KEY_GDPR_STATUS_REPEAT -> DeletionStatus.REPEAT
            /* Unsupported status throw an exception */
            else -> throw ApiException(
                    ("Unsupported response state for marking user for deletion, "
                            + "unsupported status: "
                            + model.status))
        }
        return MarkUserDeletion(deletionStatus, model.gracePeriod)
    }

    public companion object {

        private val KEY_GDPR_STATUS_SUCCESS: String = "success"
        private val KEY_GDPR_STATUS_REPEAT: String = "repeat"
    }
}
