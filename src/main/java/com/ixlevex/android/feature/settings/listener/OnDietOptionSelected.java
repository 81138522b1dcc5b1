/*
 * Single-method callback receiving the chosen DietItemViewModel.
 */
package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.model.DietItemViewModel;

public interface OnDietOptionSelected {
    void onItemSelected(DietItemViewModel selectedDiet);
}
