package com.ixlevex.android.data

/**
 * State of User interaction with cooking screen
 */
interface CookingInteractor {
    /**
     * Read-only snapshot; this interface offers no change notification.
     */
    val isCookingInProgress: Boolean
}
