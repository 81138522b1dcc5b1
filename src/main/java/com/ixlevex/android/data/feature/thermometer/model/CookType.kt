/*
 * Manual or assisted cook mode, each with a tracking string.
 */
package com.ixlevex.android.data.feature.thermometer.model

enum class CookType(val trackingValue: String = "not_set") {
    MANUAL("manual"),
    ASSISTED("assisted"),
    NOT_SET("not_set");

}
