package com.ixlevex.android.abtesting;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.account.model.WelcomeStepExperiment;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

public class AbTestingHelper {

    /**
     * True only for exactly "bottom". Any other value, including null, gives false.
     */
    public static boolean shouldAddIngredientsCTABottom() {
        return TextUtils.equals(MixpanelTweaks.addAllIngredientsToSLPlacement.get(), "bottom");
    }

    /**
     * True when the meal planner upsell uses its own layout. Read once, when the class loads.
     */
    public static final boolean upsellLayoutType = MixpanelTweaks.upsellMealPlannerLayout.get();

    /**
     * The welcome screen variant; an unknown tweak value gives SIMPLE.
     */
    public static WelcomeStepExperiment getWelcomeState() {
        return WelcomeStepExperiment.Companion.mapMixpanelToEnum(MixpanelTweaks.welcomeScreenExperiment.get());
    }
}
