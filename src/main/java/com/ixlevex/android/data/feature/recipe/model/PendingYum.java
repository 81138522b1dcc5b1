/*
 * Holds a recipe, its tracking data and a checkbox flag, all set once in the constructor and read
 * through getters. There are no setters, so a caller that needs different values builds a new
 * instance.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.ixlevex.android.tracking.data.model.TrackingData;

public class PendingYum {

    private Recipe pendingYumRecipe;
    private TrackingData pendingYumTrackingData;
    private boolean pendingYumFromCheckbox;

    public PendingYum(final Recipe recipe, final TrackingData trackingData, final boolean pendingYumFromCheckbox) {
        this.pendingYumRecipe = recipe;
        this.pendingYumTrackingData = trackingData;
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
