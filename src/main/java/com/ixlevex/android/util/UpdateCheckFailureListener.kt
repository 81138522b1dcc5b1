/*
 * Failure listener for the update check task; reports false to the optional callback and ignores
 * the exception.
 */
package com.ixlevex.android.util

import com.google.android.play.core.tasks.OnFailureListener

internal class UpdateCheckFailureListener(private val result: ((Boolean) -> Unit)?) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        result?.invoke(false)
    }

}
