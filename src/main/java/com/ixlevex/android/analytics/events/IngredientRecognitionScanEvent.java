/*
 * Analytics event for one ingredient recognition scan. The event type is fixed by the constructor,
 * and the view type comes from the caller. The scan type, the ingredient text and the ingredient
 * type are filled in afterwards through setters.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class IngredientRecognitionScanEvent extends AnalyticsEvent {
    /**
     * This field and the two below stay null until their setters run, since the constructor
     * assigns none of them; any reader must allow for a null.
     */
    private AnalyticsConstants.ScanType scanType;
    private String ingredient;
    private AnalyticsConstants.IngredientType ingredientType;

    public IngredientRecognitionScanEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionScan, viewType);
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
