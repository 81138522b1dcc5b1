/*
 * Records a scanned ingredient under the fixed EventIngredientRecognitionScan type, with the
 * ingredient name, its ingredient type and the scan type, each set after construction.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class IngredientRecognitionScanEvent extends AnalyticsEvent {

    private String ingredient;
    /**
     * Enum fields stay null if their setters are never called.
     */
    private AnalyticsConstants.IngredientType ingredientType;
    /**
     * Same three fields as the manual-add event; only the event type passed to the superclass
     * tells the two apart.
     */
    private AnalyticsConstants.ScanType scanType;

    public IngredientRecognitionScanEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionScan, sourceView);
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
