/*
 * Gives each way of adding pantry items two labels, one in mixpanelAddType and one in dde2AddType,
 * so each tracker gets its own wording.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class VPAddType(val mixpanelAddType: String, val dde2AddType: String) {
    SuggestedIngredientsSelection("Suggested Ingredients Selection", "recommended"),
    IngredientSearchManual("Ingredient Search Manual", "manual"),
    IngredientSearchAutoComplete("Ingredient Search Auto-Complete", "manual"),
    IngredientRecognition("Ingredient Recognition", "ingredient_recognition_scan"),
    /**
     * Refresh has an empty mixpanelAddType, so only its dde2AddType label is meaningful.
     */
    Refresh("", "refresh"),

    /**
     * Onboarding variants reuse the regular mixpanelAddType labels but share the dde2AddType
     * "onboarding", so only dde2AddType tells them apart from regular adds.
     */
    OnboardingSuggestedIngredientsSelection("Suggested Ingredients Selection", "onboarding"),
    OnboardingIngredientSearchManual("Ingredient Search Manual", "onboarding"),
    OnboardingIngredientSearchAutoComplete("Ingredient Search Auto-Complete", "onboarding")
}
