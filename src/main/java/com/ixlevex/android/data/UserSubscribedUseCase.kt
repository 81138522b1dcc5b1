/*
 * Declares one hook, onUserSubscribed, with no input and no result.
 */
package com.ixlevex.android.data

interface UserSubscribedUseCase {
    fun onUserSubscribed()
}
