/*
 * Single-method callback receiving the chosen ingredient as a String.
 */
package com.ixlevex.android.feature.settings.listener;

public interface OnDislikedIngredientSelected {

    void onItemSelected(String selectedDietItem);

}
