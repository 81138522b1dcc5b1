/*
 * Int annotation for profile event types, retained at runtime, with network-error and success
 * codes as companion constants.
 */
package com.ixlevex.android.feature.profile.model.event

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileEventType {
  companion object {
    const val NETWORK_ERROR: Int = 1
    const val SUCCESS_RESPONSE: Int = 2
  }
}
