/*
 * Cook stages; each constant passes its own trackingValue, so the "not_set" default is never used.
 */
package com.ixlevex.android.data.feature.thermometer.model

enum class CookStage(val trackingValue: String = "not_set") {
    PRE_COOKING("pre_cooking"),
    COOKING("cooking"),
    RESTING("resting"),
    POST_RESTING("post_resting"),
    NOT_SET("not_set");

}
