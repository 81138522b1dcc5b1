/*
 * Declares one no-argument callback, checkAdImpression, for implementers to provide.
 */
package com.ixlevex.android.analytics

interface CheckAdImpression {
    fun checkAdImpression()
}
