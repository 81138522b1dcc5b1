/*
 * Onboarding screen identifiers, used by the onboarding events and Dde2WizardData to tag the page.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

public enum OnBoardingPages {
    CUISINE_PREFERENCE,
    ALLERGY_DIET_PREFERENCE,
    DISLIKED_INGREDIENTS,
    COOKING_SKILL,
    YUMS,
    PRO,
    PANTRY,
    UPSELL
}
