/*
 * Maps each cook screen mode to its lowercase tracking name.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerCookScreenMode(val trackingName: String) {
    EASY_MODE("easy"), EXPERT_MODE("expert")
}
