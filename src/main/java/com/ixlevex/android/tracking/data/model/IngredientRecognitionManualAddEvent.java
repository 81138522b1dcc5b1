/*
 * Records an ingredient added by hand in ingredient recognition, under the fixed
 * EventIngredientRecognitionManualAdd type. It holds the ingredient name, its ingredient type and
 * the scan type, each set through a setter.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class IngredientRecognitionManualAddEvent extends AnalyticsEvent {

    private String ingredient;
    /**
     * Kept as AnalyticsConstants enums, unlike the ingredient name, and null until set.
     */
    private AnalyticsConstants.IngredientType ingredientType;
    /**
     * Same fields as the scan event; only the event type passed to the superclass tells them
     * apart.
     */
    private AnalyticsConstants.ScanType scanType;

    public IngredientRecognitionManualAddEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionManualAdd, sourceView);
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
