/*
 * Records how the ingredient recognition feature was opened, under the fixed
 * EventIngredientRecognitionOpen type, with the entry point chosen from a nested enum.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class IngredientRecognitionOpenEvent extends AnalyticsEvent {
    
    public enum EntryPoint {
        CAMERA("Camera"),
        TRY_IT_OUT("Try it out"),
        PROMO_CARD("HF Promo Card"),
        SHOPPING_LIST_ADD("Shopping List Add"),
        VIRTUAL_PANTRY_ADD("Virtual Pantry Add");

        private String string;

        EntryPoint(String string) {
            this.string = string;
        }

        /**
         * Returns the label passed to the constant instead of its name, so CAMERA prints as
         * "Camera" and PROMO_CARD as "HF Promo Card".
         */
        @Override
        public String toString() {
            return this.string;
        }
    }

    private EntryPoint entryPoint;

    public IngredientRecognitionOpenEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionOpen, sourceView);
    }

    public EntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }
}
