/*
 * Lists the four pantry states, each with two fixed labels: a title-case form with spaces and a
 * lower-case form with underscores.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class VirtualPantryCategory(val categoryMixpanel: String, val categoryDDE2: String) {
    RUNNING_LOW(categoryMixpanel = "Running Low", categoryDDE2 ="running_low"),
    EXPIRED(categoryMixpanel ="Expired", categoryDDE2 = "expired"),
    EXPIRING_SOON(categoryMixpanel = "Expiring Soon", categoryDDE2 = "expiring_soon"),
    FRESH(categoryMixpanel ="Fresh", categoryDDE2 = "fresh")
}
