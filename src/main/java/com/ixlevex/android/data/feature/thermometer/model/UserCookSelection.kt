/*
 * Records the chosen meat, cut and appliance; empty() starts all three blank.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class UserCookSelection(
    val meat: String,
    val cut: String,
    val appliance: String,
) {
    companion object {
        fun empty() = UserCookSelection("", "", "")
    }
}
