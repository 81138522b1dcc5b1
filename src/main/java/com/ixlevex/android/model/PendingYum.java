/*
 * Holds a Recipe together with its TrackingData and a flag for whether the yum came from a
 * checkbox; the values are set once in the constructor and have no setters.
 */
package com.ixlevex.android.model;

import com.ixlevex.android.tracking.data.model.TrackingData;

public class PendingYum {
    private Recipe pendingYumRecipe;
    private TrackingData pendingYumTrackingData;
    private boolean pendingYumFromCheckbox;

    /**
     * Arguments are stored as given, without null checks.
     */
    public PendingYum(Recipe pendingYumRecipe, TrackingData pendingYumTrackingData, boolean pendingYumFromCheckbox) {
        this.pendingYumRecipe = pendingYumRecipe;
        this.pendingYumTrackingData = pendingYumTrackingData;
        this.pendingYumFromCheckbox = pendingYumFromCheckbox;
    }

    public Recipe getPendingYumRecipe() {
        return pendingYumRecipe;
    }

    public TrackingData getPendingYumTrackingData() {
        return pendingYumTrackingData;
    }

    public boolean isPendingYumFromCheckbox() {
        return pendingYumFromCheckbox;
    }

}
