/*
 * Provides a static debug-tooling hook that Java callers can invoke as a plain static method.
 */
package com.ixlevex.android.data.devtools

import kotlin.jvm.JvmStatic

object DebugTools {

  @JvmStatic
  fun initDebugTooling() {

  }
}
