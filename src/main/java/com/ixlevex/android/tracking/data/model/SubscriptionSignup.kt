/*
 * Lists three signup button placements, each with a trial label, a subscription label, an optional
 * position and a module id.
 */
package com.ixlevex.android.tracking.data.model

enum class SubscriptionSignup(
        val trialName: String,
        val subscriptionName: String,
        val moduleOrder: String?,
        val moduleId: String) {
    /**
     * The floating button has no place in the order, so its moduleOrder is null.
     */
    FloatingButton(trialName = "Trial Signup Button Floating",
            subscriptionName = "Subscription Signup Button Floating",
            moduleOrder = null, moduleId = "floating"),
    FirstButton(trialName = "Trial Signup Button",
            subscriptionName = "Subscription Signup Button",
            moduleOrder = "1/2", moduleId = "header"),
    SecondButton(trialName = "Trial Signup Button",
            subscriptionName = "Subscription Signup Button",
            moduleOrder = "2/2", moduleId = "footer")
}
