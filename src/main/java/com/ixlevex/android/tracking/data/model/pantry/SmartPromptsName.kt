/*
 * Maps each smart prompt kind, covering first-usage and item-state prompts, to the name reported
 * with analytics.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class SmartPromptsName(val promptName: String) {
    ShoppingListFirstUsage("Shopping List First Usage"),
    VirtualPantryFirstUsage("Virtual Pantry First Usage"),
    SLCheckedItem("SL Checked Item"),
    Expired("Expired"),
    RunningLow("Running Low")
}
