/*
 * Analytics event recorded when the ingredient recognition feature opens. It carries the event
 * type fixed by the constructor and the caller's view type. An optional entry point can be set
 * afterwards.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class IngredientRecognitionOpenEvent extends AnalyticsEvent {

    /**
     * Each constant's toString returns its label, such as "Try it out", rather than its constant
     * name.
     */
    public enum EntryPoint {
        CAMERA("Camera"),
        TRY_IT_OUT("Try it out");

        private String string;

        EntryPoint(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Stays null until setEntryPoint is called, because the constructor never sets it.
     */
    private EntryPoint entryPoint;

    public IngredientRecognitionOpenEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionOpen, viewType);
    }

    public EntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }
}
