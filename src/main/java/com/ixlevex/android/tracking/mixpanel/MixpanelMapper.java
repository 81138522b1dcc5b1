/*
 * Maps an onboarding page constant to its display label.
 */
package com.ixlevex.android.tracking.mixpanel;

import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;

final class MixpanelMapper {
    static String getOnBoardingScreenType(OnBoardingPages onBoardingScreen) {
        // Stays null for any page without a case, so callers can receive null. A null argument
        // throws NullPointerException at the switch.
        String screenType = null;
        switch (onBoardingScreen) {
            case CUISINE_PREFERENCE:
                screenType = "Cuisines";
                break;
            case ALLERGY_DIET_PREFERENCE:
                screenType = "Allergies and Diets";
                break;
            case DISLIKED_INGREDIENTS:
                screenType = "Disliked Ingredients";
                break;
            case COOKING_SKILL:
                screenType = "Cooking Skill";
                break;
            case YUMS:
                screenType = "Yum";
                break;
            case PANTRY:
                screenType = "Virtual Pantry";
                break;
            case UPSELL:
                screenType = "Subscription Upsell";
                break;
            case PRO:
                screenType = "Pro Collections";
                break;
        }
        return screenType;
    }
}
