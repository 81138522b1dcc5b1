/*
 * Receives the cuisine item view model that the user selected.
 */
package com.ixlevex.android.feature.onboarding.listener;

import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;

public interface CuisineClickHandler {
    void cuisineSelected(CuisineItemViewModel vm);
}
