/*
 * Groups intents, components to exclude and one default intent into one immutable value.
 */
package com.ixlevex.android.feature.share

import android.content.ComponentName
import android.content.Intent

data class TargetIntentsData(
    val initialIntents: List<Intent>,
    val excludedComponents: List<ComponentName>,
    val defaultIntent: Intent
)
