/*
 * Immutable holder for one ingredient choice, given as its checked state, id and name.
 */
package com.ixlevex.android.data.feature.onboarding.model;

public class IngredientItem {

    public final boolean isChecked;
    public final String id;
    public final String name;

    public IngredientItem(boolean isChecked, String id, String name) {
        this.isChecked = isChecked;
        this.id = id;
        this.name = name;
    }
}
