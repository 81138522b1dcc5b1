package com.ixlevex.android.ABTesting;

import android.text.TextUtils;

import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

public class AbTestingHelper {

    /**
     * True only for exactly "bottom". Any other value, including null, gives false.
     */
    public static boolean shouldAddIngredientsCTABottom() {
        return TextUtils.equals(MixpanelTweaks.addAllIngredientsToSLPlacement.get(), "bottom");
    }
}
