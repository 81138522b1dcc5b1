/*
 * Names where a pantry management web page was opened from, for analytics.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class VPManagementWebSource(val from: String) {
    GiveFeedbackMenu("Give Feedback Menu"),
    GiveFeedbackPantry("Give Feedback Pantry"),
    Help("Help")
}
