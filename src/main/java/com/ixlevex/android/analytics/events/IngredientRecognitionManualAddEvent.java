/*
 * Builds an EventIngredientRecognitionManualAdd event carrying a scan type, an ingredient string
 * and an ingredient type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class IngredientRecognitionManualAddEvent extends AnalyticsEvent {

    /**
     * Both enum fields are kept as enums, unlike events here that store an enum's toString text,
     * so readers get the constant itself; each stays null until set.
     */
    private AnalyticsConstants.ScanType scanType;
    private String ingredient;
    private AnalyticsConstants.IngredientType ingredientType;


    public IngredientRecognitionManualAddEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionManualAdd, viewType);
    }

    public AnalyticsConstants.ScanType getScanType() {
        return scanType;
    }

    public void setScanType(AnalyticsConstants.ScanType scanType) {
        this.scanType = scanType;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public AnalyticsConstants.IngredientType getIngredientType() {
        return ingredientType;
    }

    public void setIngredientType(AnalyticsConstants.IngredientType ingredientType) {
        this.ingredientType = ingredientType;
    }
}
