/*
 * Lists where a user can enter the Virtual Pantry from, each with its analytics label; some labels
 * differ from the constant names, such as Navigation reporting "Nav".
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class VPEntryPoint(val entryName: String) {
    Home("Home"),
    Recipe("Recipe"),
    SearchResult("Search Results"),
    ShoppingList("Shopping List"),
    Navigation("Nav"),
    WhatsNewScreens("What's New Screens"),
    Filters("Filters"),
    Onboarding("Onboarding"),
    PantrySearchPrompt("Pantry-Search Ingredients Limit Prompt"),
    HomefeedPromoCard("Homefeed Promo Card")
}
