/*
 * Identifies which pantry screen an event came from, with its analytics label.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class VPScreenType(val screenName: String) {
    AddToList("Add to List"),
    EmptyState("Empty State"),
    VirtualPantry("Virtual Pantry"),
    Onboarding("Onboarding"),
    ShoppingList("Shopping List")
}
